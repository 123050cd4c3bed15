/*
 * Relays ViewPager2 page selections to the guide activity: the index is stored on it, then the
 * matching page, index and page count are reported.
 */
package com.ss.android.business.guide;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public final class GuidePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final NewUserGuideActivity activity;
    public final List<StaticGuidePage> pages;

    public GuidePageChangeListener(NewUserGuideActivity newUserGuideActivity, List<StaticGuidePage> list) {

        this.activity = newUserGuideActivity;
        this.pages = list;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        NewUserGuideActivity newUserGuideActivity = this.activity;
        newUserGuideActivity.currentPageIndex = i;
        // get throws if the pager has more positions than this list has pages.
        newUserGuideActivity.onGuidePageSelected(this.pages.get(i), i, this.pages.size());
    }
}
