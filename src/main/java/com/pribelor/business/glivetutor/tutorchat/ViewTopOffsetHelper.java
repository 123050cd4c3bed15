/*
 * Computes a top offset for any view as the platform status bar height plus a density-scaled
 * margin, and keeps a shared static popup slot.
 */
package com.pribelor.business.glivetutor.tutorchat;

import android.view.View;
import android.widget.PopupWindow;

import org.jetbrains.annotations.NotNull;

public final class ViewTopOffsetHelper {

    public static PopupWindow popupWindow;

    @NotNull
    public static final ViewTopOffsetHelper instance = new ViewTopOffsetHelper();

    // Status bar height plus a 6dp margin.
    public static int computeStatusBarOffset(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        int resIdByName = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // At density 3, 6dp gives 18 px; if the dimen lookup returns 0, only the margin remains.
        return ((int) (density * 6.0f)) + (resIdByName > 0 ? view.getResources().getDimensionPixelSize(resIdByName) : 0);
    }
}
