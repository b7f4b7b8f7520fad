/*
 * Builds every item view up front, with no recycling, and puts them in one horizontal LinearLayout
 * inside the scroll view. Each item's click listener reports that item's position and adapter id
 * to the one stored OnItemClickListener.
 */
package com.raldarix.debus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows its adapter's views in one scrolling row; a tap on one calls the item click listener with
 * that item's position.
 */
public class Locket_PF_HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;
    private AdapterView.OnItemClickListener onItemClickListener;

    public Locket_PF_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row is the scroll view's only direct child, since a HorizontalScrollView may hold
        // just one. All items go into this row.
        row = new LinearLayout(context);
        addView(row);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAdapter(final ListAdapter adapter) {
        // Old items are cleared first, so a second setAdapter call replaces the row instead of
        // appending to it.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(position, null, row);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No AdapterView is passed, only the tapped view. setOnItemClickListener must
                    // be called before the first tap, because the field is used without a check.
                    onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                }
            });
            row.addView(item);
        }
    }
}
