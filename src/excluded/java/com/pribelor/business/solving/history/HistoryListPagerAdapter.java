/*
 * Feeds ViewPager2 from the activity's tab list, so the page count and each page's fragment always
 * come from the activity at call time.
 */
package com.pribelor.business.solving.history;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.jetbrains.annotations.NotNull;

public final class HistoryListPagerAdapter extends FragmentStateAdapter {
    public final HistoryListActivity activity;

    public HistoryListPagerAdapter(HistoryListActivity historyListActivity) {
        // Passes the activity's fragment manager and its d field to the FragmentStateAdapter
        // constructor.
        super(historyListActivity.getSupportFragmentManager(), historyListActivity.d);
        this.activity = historyListActivity;
    }

    @Override
    public int getItemCount() {
        return this.activity.getTabs().size();
    }

    @Override
    @NotNull
    public Fragment createFragment(int i) {
        // Returns the fragment already stored in tab i rather than building a new one.
        return this.activity.getTab(i).fragment;
    }
}
