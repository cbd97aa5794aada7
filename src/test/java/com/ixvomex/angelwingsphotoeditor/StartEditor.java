/*
 * Launches the editor under Robolectric with the photo's file URI in the "uri_Str" extra, drains
 * the main looper, then renders the decor view into a bitmap and saves it as PNG.
 */
package com.ixvomex.angelwingsphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.ixvomex.angelwingsphotoeditor.activity.ActivityEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Starts the editor on the photo of -Dphoto=PATH and writes its window to target/screenshot.png. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartEditor {

    @Test
    public void start() throws Exception {
        // Without -Dphoto, getProperty returns null and new File(null) throws
        // NullPointerException.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("uri_Str", Uri.fromFile(new File(System.getProperty("photo"))).toString());
        // setup() runs create, start, postCreate, resume and visible, so the window is attached
        // and laid out before it is drawn.
        ActivityEdit activity = Robolectric.buildActivity(ActivityEdit.class, intent).setup().get();
        // Runs the tasks queued on the main thread during startup, so their effects appear in the
        // drawing.
        shadowOf(activity.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // At w360dp-h640dp-xhdpi (2 px per dp), a full-screen decor view yields a 720x1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/screenshot.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
