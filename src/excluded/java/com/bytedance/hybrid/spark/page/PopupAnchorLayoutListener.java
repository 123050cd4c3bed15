/*
 * Global-layout listener that re-measures a SparkPopup's content height on the anchor view's
 * layout passes. The first time the result differs from the stored height, it records the new
 * height, runs the popup's own layout listener and marks the height as settled.
 */
package com.bytedance.hybrid.spark.page;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PopupAnchorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SparkPopup popup;
    public final View anchorView;

    @Override
    public final void onGlobalLayout() {
        int height = SparkPopup.LayoutHelper.measureHeight(popup.getHostContext(), popup.mView, popup);
        // Once heightSettled is true this branch is skipped, so the height update and forwarding
        // happen at most once per popup, however many layout events arrive.
        if (height != popup.measuredHeight && !popup.heightSettled) {
            popup.measuredHeight = height;
            ViewTreeObserver.OnGlobalLayoutListener listener = popup.layoutListener;
            if (listener != null) {
                listener.onGlobalLayout();
            }

            popup.heightSettled = true;
            ViewTreeObserver treeObserver = anchorView.getViewTreeObserver();
            if (treeObserver != null) {
                // Detaches the popup's layout listener from the anchor's tree observer, so that
                // listener gets no further callbacks from it.
                treeObserver.removeOnGlobalLayoutListener(popup.layoutListener);
            }
        }

    }

    public PopupAnchorLayoutListener(SparkPopup popup2, View anchorView2) {
        super();
        this.popup = popup2;
        this.anchorView = anchorView2;
    }
}
