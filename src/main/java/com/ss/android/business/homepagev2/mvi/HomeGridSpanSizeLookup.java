/*
 * Grid span lookup that asks the view's current grid adapter for each position's span width, each
 * time a span is requested.
 */
package com.ss.android.business.homepagev2.mvi;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HomeGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeGridMVIView view;

    public HomeGridSpanSizeLookup(HomeGridMVIView view) {
        this.view = view;
    }

    @Override
    public final int getSpanSize(int position) {
        return this.view.gridAdapter.getItemSpan(position);
    }
}
