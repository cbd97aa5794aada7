/*
 * Builds one horizontal RecyclerView row for each asset folder image1, image2 and so on, and
 * stacks the rows in a scrolling column. The loop stops at the first folder number whose listing
 * has no names. A tap on a thumbnail returns the folder number as image_type and the item's
 * position in that folder's listing as Seleted_position, then closes the screen. Long presses do
 * nothing.
 */
package com.ixvomex.angelwingsphotoeditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvomex.angelwingsphotoeditor.adapter.DataAdapteroverlay;
import com.ixvomex.angelwingsphotoeditor.adapter.RecyclerItemClickListener;

import java.io.IOException;
import java.util.Arrays;

/** Shows the asset folders image1, image2, ..., a row each, and hands back the sticker tapped. */
public class ActivitySticker extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout lay_stickers = new LinearLayout(this);
        lay_stickers.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(lay_stickers);
        setContentView(scrollView);

        try {
            String[] names;
            // The listing is both the loop condition and the adapter's data, so the same array
            // decides whether a row exists and what it shows.
            for (int folder = 1; (names = getAssets().list("image" + folder)).length > 0; folder++) {
                // A final copy, so each row's listener reports its own folder number and not the
                // counter's later value.
                final int image_type = folder;
                RecyclerView rec = new RecyclerView(this);
                rec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                // The folder name is the adapter's asset prefix, so thumbnails load from
                // image<n>/<name>.
                rec.setAdapter(new DataAdapteroverlay(this, Arrays.asList(names), "image" + folder));
                rec.addOnItemTouchListener(new RecyclerItemClickListener(this, rec, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("image_type", image_type);
                        intent.putExtra("Seleted_position", position);
                        setResult(ActivityEdit.RESULT_OK_TEXT_FONT_IMAGE, intent);
                        finish();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));
                lay_stickers.addView(rec);
            }
        } catch (IOException e) {
            // A listing failure stops adding rows, and the rows already added stay.
            e.printStackTrace();
        }
    }
}
