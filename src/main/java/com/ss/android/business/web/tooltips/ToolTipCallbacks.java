package com.ss.android.business.web.tooltips;

/**
 * Callbacks for a tooltip being shown, hidden or dismissed, an item selected by index, and a menu
 * action.
 */
public interface ToolTipCallbacks {
    void onShow();

    void onHide();

    void onItemSelected(int i);

    void onMenuAction();

    void onDismiss();
}
