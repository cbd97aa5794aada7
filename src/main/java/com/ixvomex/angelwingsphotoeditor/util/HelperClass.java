package com.ixvomex.angelwingsphotoeditor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HelperClass {

    /** Writes the bitmap as a new PNG file in the app's pictures folder and tells the user. */
    public static void SaveImage(Context context, Bitmap bitmap) {
        try {
            File file = File.createTempFile("image_", ".png", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(context, "Saved " + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Closes a stream once it is read; one that failed to open is null. */
    public static void close(InputStream in) {
        try {
            if (in != null) in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
