/*
 * Lets a navigation bar position its close view, icon and title. The nested helper builds
 * FrameLayout.LayoutParams for each one, converting fixed dp margins and sizes to pixels through
 * UIUtils.dip2Px with the application context. It then passes the view and its params to the
 * matching abstract method, and the implementation decides how to apply them.
 */
package com.bytedance.android.ehi.ui.view.navigation;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.icon.PressImageView;
import com.bytedance.common.utility.UIUtils;
import com.ss.android.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;

public interface NavigationLayouter {

    public static final class NavigationLayouterHelper {
        public static void layoutClose(NavigationLayouter navigationLayouter, View view) {
            // -2 is WRAP_CONTENT in both directions, so the close view keeps its own size and only
            // gets a 16dp end margin.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            BaseApplication baseApplication = BaseApplication.instance;
            layoutParams.setMarginEnd((int) UIUtils.dip2Px(BaseApplication.Companion.getAppContext(), 16));
            navigationLayouter.layoutClose(view, layoutParams);
        }

        public static void layoutIcon(NavigationLayouter navigationLayouter, PressImageView pressImageView) {
            BaseApplication baseApplication = BaseApplication.instance;
            // The icon is a fixed 24dp square; the float from dip2Px is cast to int, which drops
            // the fraction, so 40.5 becomes 40.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) UIUtils.dip2Px(BaseApplication.Companion.getAppContext(), 24), (int) UIUtils.dip2Px(BaseApplication.Companion.getAppContext(), 24));
            layoutParams.setMarginStart((int) UIUtils.dip2Px(BaseApplication.Companion.getAppContext(), 16));
            navigationLayouter.layoutIcon(pressImageView, layoutParams);
        }

        public static void layoutTitle(NavigationLayouter navigationLayouter, GTextView gTextView) {
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height; the title then gets 9dp top
            // and bottom margins and 16dp start and end margins.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            BaseApplication baseApplication = BaseApplication.instance;
            layoutParams.topMargin = (int) UIUtils.dip2Px(BaseApplication.Companion.getAppContext(), 9);
            layoutParams.bottomMargin = (int) UIUtils.dip2Px(BaseApplication.Companion.getAppContext(), 9);
            layoutParams.setMarginStart((int) UIUtils.dip2Px(BaseApplication.Companion.getAppContext(), 16));
            layoutParams.setMarginEnd((int) UIUtils.dip2Px(BaseApplication.Companion.getAppContext(), 16));
            navigationLayouter.layoutTitle(gTextView, layoutParams);
        }
    }

    /**
     * Implementations receive params already built by the helper and only need to attach them to
     * the view.
     */
    void layoutClose(@NotNull View view, @NotNull FrameLayout.LayoutParams layoutParams);

    void layoutIcon(@NotNull View view, @NotNull FrameLayout.LayoutParams layoutParams);

    void layoutTitle(@NotNull View view, @NotNull FrameLayout.LayoutParams layoutParams);
}
