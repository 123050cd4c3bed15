/*
 * Sets grid cell widths for the all-books activity's adapter. Content items take one span, and
 * every other item type takes three.
 */
package com.pribelor.business.reading.allbook;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pribelor.business.reading.itemview.ReadingListContentItem;

public final class AllBookSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ReadingAllBookActivity activity;

    public AllBookSpanSizeLookup(ReadingAllBookActivity readingAllBookActivity) {
        this.activity = readingAllBookActivity;
    }

    @Override
    public final int getSpanSize(int i) {
        // The item is read from the activity's adapter at each call, so the adapter must be set
        // and cover every position the grid requests.
        return this.activity.adapter.getItem(i) instanceof ReadingListContentItem ? 1 : 3;
    }
}
