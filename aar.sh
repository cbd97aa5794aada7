#!/bin/sh
# Run by pom.xml: $1 the AAR files, $2 the android-all jar.
set -e
mkdir -p target/aar target/gen target/classes
res=""; pkgs=""
for a in $1; do
    d=target/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d target/classes; fi
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    if [ -s "$d/R.txt" ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
aapt package -f -m -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res $res -A src/main/assets --auto-add-overlay --extra-packages "${pkgs#:}" -J target/gen -F target/app.apk
javac -nowarn -d target/classes -cp "$2" $(find target/gen stubs -name '*.java')
