/*
 * Holds a BasePhotoCropActivity and writes each position passed to c into that activity's
 * currentPageIndex field, overwriting the previous value.
 */
package com.ss.android.business.crop;

import androidx.viewpager2.widget.ViewPager2;

public final class CropPageChangeCallback extends ViewPager2.g_2 {

    public final BasePhotoCropActivity activity;

    public CropPageChangeCallback(BasePhotoCropActivity basePhotoCropActivity) {
        this.activity = basePhotoCropActivity;
    }

    @Override
    public final void c(int position) {
        this.activity.currentPageIndex = position;
    }
}
