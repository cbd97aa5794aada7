package com.ixvomex.angelwingsphotoeditor.adapter;

import android.content.Context;

import java.util.ArrayList;

public class DataAdaptercrframe extends DataAdapteroverlay {

    public DataAdaptercrframe(Context context, ArrayList<String> list) {
        super(context, list, "crframe");
    }
}
