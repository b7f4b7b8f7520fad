/*
 * Adapter over a caller's array of drawable ids. The count is the array length, each item is its
 * id, each item id is its position, and each view is a new padded ImageView.
 */
package com.raldarix.debus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One image a sticker drawable, for the editor's sticker row.
 */
public class Locket_PF_StickerAdapter extends BaseAdapter {
    private Context context;
    private int[] stickers;

    public Locket_PF_StickerAdapter(Context context, int[] stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        return stickers.length;
    }

    @Override
    public Object getItem(int position) {
        return stickers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is made on every call and convertView is ignored.
        // Locket_PF_HorizontalListView passes null for it anyway.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(stickers[position]);
        imageView.setPadding(8, 8, 8, 8);
        return imageView;
    }
}
