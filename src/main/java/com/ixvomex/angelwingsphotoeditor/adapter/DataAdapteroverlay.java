/*
 * Shows each name in its list as a 64 dp square ImageView filled from the asset file folder/name.
 * The one-argument constructor uses the overlay folder, and the frame adapters and the sticker
 * screen pass their own folder. Every bind reopens and decodes the asset, with no cache.
 */
package com.ixvomex.angelwingsphotoeditor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Shows each named file of an asset folder as a square thumbnail. */
public class DataAdapteroverlay extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> list;
    private final String folder;

    public DataAdapteroverlay(Context context, List<String> list) {
        this(context, list, "overlay");
    }

    public DataAdapteroverlay(Context context, List<String> list, String folder) {
        this.context = context;
        this.list = list;
        this.folder = folder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 64 dp in pixels, so at density 2 an item is 128 px square with 16 px of padding on each
        // side.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setPadding(size / 8, size / 8, size / 8, size / 8);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the ImageView
        // itself is the item view that onBindViewHolder casts back.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // try-with-resources closes the stream even if decoding throws. If the file cannot be
        // opened, the recycled view keeps whatever image it had.
        try (InputStream in = context.getAssets().open(folder + "/" + list.get(position))) {
            ((ImageView) holder.itemView).setImageDrawable(Drawable.createFromStream(in, null));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
