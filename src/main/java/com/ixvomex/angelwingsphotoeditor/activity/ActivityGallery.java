/*
 * Lists the app's external pictures folder, sorts the files by last-modified time, newest first,
 * and adds one ImageView per file to a vertically scrolling column. HelperClass.SaveImage writes
 * to the same folder, so each saved image gets one row.
 */
package com.ixvomex.angelwingsphotoeditor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/** Shows the images saved by the editor, newest first. */
public class ActivityGallery extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout lay_images = new LinearLayout(this);
        lay_images.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(lay_images);
        setContentView(scrollView);

        // Read once in onCreate; images saved later appear only when the screen is opened again.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are swapped so that later timestamps sort first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            ImageView imageView = new ImageView(this);
            // Lets each view take its image's aspect ratio.
            imageView.setAdjustViewBounds(true);
            imageView.setImageURI(Uri.fromFile(file));
            lay_images.addView(imageView);
        }
    }
}
