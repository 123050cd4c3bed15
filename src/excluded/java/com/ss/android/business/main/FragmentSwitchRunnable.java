package com.ss.android.business.main;

import android.view.View;

import com.ss.commonbusiness.context.BaseFragment;

public final class FragmentSwitchRunnable implements Runnable {
    public final View view;
    public final MainActivity activity;
    public final MainTabFirstFrameToken pendingTab;
    public final BaseFragment fragment;

    public FragmentSwitchRunnable(View view, MainActivity activity, MainTabFirstFrameToken pendingTab, BaseFragment fragment) {
        this.view = view;
        this.activity = activity;
        this.pendingTab = pendingTab;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Runs only for the still-pending token with the same id. Clearing it first makes any
        // later run do nothing.
        MainTabFirstFrameToken pending = activity.getColdStartPending();
        boolean validToken = pending != null && pending.getSequence() == pendingTab.getSequence();
        if (!validToken) return;
        activity.setColdStartPending(null);
        BaseFragment currentFragment = activity.getCurrentFragment();
        BaseFragment selectedFragment = fragment;
        MainTabFirstFrameTracker tracker = activity.getFirstFrameTracker();
        boolean isSelected = currentFragment == selectedFragment;
        // Report the token only if the fragment is still current; otherwise the tracker clears it
        // if it matches.
        if (isSelected) {
            tracker.reportToken(pendingTab);
        } else {
            tracker.clearIfMatches(pendingTab);
        }
    }
}
