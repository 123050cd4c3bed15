package com.ss.android.business.main.tab;

/**
 * Callbacks for bottom tab events.
 */
public interface MainTabListener {

    void onTabScrolled(int position, int positionOffsetPixels);

    void onTabSelected(int position);

    /**
     * Called when the already selected tab is chosen again.
     */
    void onTabReselected(int position);

    void onTabUnselected(int position);

    /**
     * Called on a second tap of the same tab within the double-tap timeout; listeners that keep
     * no double-tap action leave it as is.
     */
    default void onTabDoubleClicked(int position) {
    }
}
