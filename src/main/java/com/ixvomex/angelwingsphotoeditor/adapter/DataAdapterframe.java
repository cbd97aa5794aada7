/*
 * Adapter over thumbnails from the frame asset folder, otherwise the same as DataAdapteroverlay.
 */
package com.ixvomex.angelwingsphotoeditor.adapter;

import android.content.Context;

import java.util.List;

public class DataAdapterframe extends DataAdapteroverlay {

    public DataAdapterframe(Context context, List<String> list) {
        super(context, list, "frame");
    }
}
