/*
 * Adapter over thumbnails from the crframe asset folder, otherwise the same as DataAdapteroverlay.
 */
package com.ixvomex.angelwingsphotoeditor.adapter;

import android.content.Context;

import java.util.List;

public class DataAdaptercrframe extends DataAdapteroverlay {

    public DataAdaptercrframe(Context context, List<String> list) {
        super(context, list, "crframe");
    }
}
