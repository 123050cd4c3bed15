/*
 * Follows paging in the home fragment's ViewPager2. While a page is dragged, it recolors the title
 * bar and tab widget from the scroll offset. When a different page is selected, it animates the
 * tab widget, calls selectTab on HomeFragment and publishes the index to photo search. Both
 * callbacks ignore events unless the fragment's viewPager is still this listener's pager.
 */
package com.ss.android.business.main;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.viewpager2.adapter.MainFragmentTAB;
import androidx.viewpager2.widget.ViewPager2;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.business.widgets.MainFragmentTabWidget;
import com.ss.android.business.widgets.TabLogger;
import com.ss.android.common.utility.extension.CommonExtKt;
import com.ss.android.common.utility.extension.ListExtKt;
import com.ss.android.common.utility.extension.ResourceExtKt;

import logging.Logger;

import photo.question.PhotoSearchServiceProxy;

public final class HomeTabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment homeFragment;
    public final ViewPager2 pager;
    public final MainFragmentTabWidget tabWidget;

    public HomeTabPageChangeListener(HomeFragment homeFragment, MainFragmentTabWidget tabWidget, ViewPager2 pager) {
        this.homeFragment = homeFragment;
        this.pager = pager;
        this.tabWidget = tabWidget;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The reference check keeps a listener attached to any other pager from changing the
        // current fragment's UI.
        if (homeFragment.viewPager != pager) {
            return;
        }
        // Only mid-scroll offsets are handled; at exactly 0 or 1 the colors stay as they are.
        if (positionOffset > 0.0f && positionOffset < 1.0f) {
            // Title bar changes are skipped when the second tab is LANGUAGE. With fewer than two
            // tabs, getOrNull yields null and the changes still run.
            if (ListExtKt.getOrNull(homeFragment.tabs, 1) != MainFragmentTAB.LANGUAGE) {
                if (homeFragment.tabs.contains(MainFragmentTAB.SEARCH)
                        || homeFragment.tabs.contains(MainFragmentTAB.LANGUAGE)) {
                    int headerColor = HomeFragment.blendColor(positionOffset,
                            ResourceExtKt.getColor(R.color.ui_standard_color_white),
                            ResourceExtKt.getColor(R.color.ui_standard_color_3B486B));
                    View headerView = homeFragment.titleBarParent;
                    if (headerView != null) {
                        Drawable background = headerView.getBackground();
                        if (background != null) {
                            background.setTint(headerColor);
                        }
                    }
                } else if (homeFragment.titleBarParent != null) {
                    // Without SEARCH or LANGUAGE tabs, the title bar fades instead of being
                    // tinted; for example, offset 0.25 gives alpha 0.75.
                    homeFragment.titleBarParent.setAlpha(1 - positionOffset);
                }
            }
            int tabColor = HomeFragment.blendColor(positionOffset,
                    ResourceExtKt.getColor(R.color.ui_standard_color_66FFFFFF),
                    ResourceExtKt.getColor(R.color.ui_standard_color_143C48A7));
            GradientConstraintLayout tabBackground = tabWidget;
            if (tabBackground != null) {
                tabBackground.getDelegate().getGdDrawable().setColor(tabColor);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (homeFragment.viewPager != pager) {
            return;
        }
        // Selecting the already selected index does nothing, so the animation, selectTab call and
        // live data update do not repeat.
        if (position != homeFragment.selectedTabIndex) {
            Logger.INSTANCE.info(
                    "LangTabAnim",
                    "onPageSelected position=" + position + " use tabSelectChange animation");
            if (tabWidget != null) {
                TabLogger.INSTANCE.logDebug("tabSelectChange index " + position + " curSelectTabIndex " + tabWidget.getSelectedTabIndex());
                // The animation runs only when the widget's own selected index differs from the
                // new position.
                if (position != tabWidget.getSelectedTabIndex()) {
                    tabWidget.startTabAnimation();
                }
            }
            homeFragment.selectTab(position);
            CommonExtKt.setValueSafely(
                    PhotoSearchServiceProxy.Companion.getInstance().getInnerTabIndexLiveData(),
                    position);
        }
    }
}
