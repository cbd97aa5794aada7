package com.ixvomex.angelwingsphotoeditor.adapter;

import android.content.Context;

import java.util.ArrayList;

public class DataAdapterframe extends DataAdapteroverlay {

    public DataAdapterframe(Context context, ArrayList<String> list) {
        super(context, list, "frame");
    }
}
