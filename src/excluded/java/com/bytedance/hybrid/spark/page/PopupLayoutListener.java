/*
 * Global-layout listener that stores an offset and two flags at construction and passes them to
 * SparkPopup.applyLayout on every layout pass.
 */
package com.bytedance.hybrid.spark.page;

import android.view.ViewTreeObserver;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SparkPopup popup;
    public final boolean keepOpen;
    public final boolean animated;
    public final int offset;

    @Override
    public final void onGlobalLayout() {
        // The offset goes first here, although the constructor takes it last.
        popup.applyLayout(offset, keepOpen, animated);
    }

    public PopupLayoutListener(SparkPopup popup2, boolean keepOpen2, boolean animated2, int offset2) {
        super();
        this.popup = popup2;
        this.keepOpen = keepOpen2;
        this.animated = animated2;
        this.offset = offset2;
    }
}
