/*
 * Supplies a tooltip anchor by adjusting a caller-supplied Rect in place. Its top is raised to at
 * least topOffset dp. A zero or too-small bottom is replaced by the screen height minus
 * bottomOffset dp minus the navigation bar height.
 */
package com.ss.android.business.web.tooltips;

import android.graphics.Rect;

import com.bytedance.common.utility.UIUtils;
import com.ss.android.common.utility.context.BaseApplication;
import com.ss.android.common.utility.utils.ScreenUtils;

import app.display.DisplayUtils;

import org.jetbrains.annotations.NotNull;

public final class DefaultTooltipAnchor implements TooltipAnchorProvider {
    /**
     * getAnchorRect changes this Rect and returns the same instance, so anyone holding it sees the
     * adjusted edges.
     */
    public final Rect bounds;
    public final int topOffset;
    public final int bottomOffset;

    public DefaultTooltipAnchor(int topOffset, int bottomOffset, Rect bounds) {
        this.bounds = bounds;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
    }

    @Override
    @NotNull
    public final Rect getAnchorRect() {
        // Example: topOffset 20 dp at density 3 is 60 px, so a top of 0 or 45 becomes 60, while a
        // top of 120 is kept.
        if (bounds.top == 0 || bounds.top < (int) UIUtils.dip2Px(BaseApplication.Companion.getAppContext(), topOffset)) {
            bounds.top = (int) UIUtils.dip2Px(BaseApplication.Companion.getAppContext(), topOffset);
        }
        if (bounds.bottom == 0 || bounds.bottom < bottomOffset) {
            // Example: a screen height of 2000 px, bottomOffset 50 dp at density 2 (100 px) and an
            // 80 px navigation bar give a bottom of 1820.
            bounds.bottom = DisplayUtils.INSTANCE.getScreenSize(BaseApplication.Companion.getAppContext())[1] - ((int) UIUtils.dip2Px(BaseApplication.Companion.getAppContext(), bottomOffset)) - ScreenUtils.getNavigationBarHeight(BaseApplication.Companion.getAppContext());
        }
        return bounds;
    }
}
