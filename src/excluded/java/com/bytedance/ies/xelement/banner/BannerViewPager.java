/*
 * A view pager whose swiping can be switched off with the scrollable flag. When the flag is off,
 * or the pager sits at item 0 with no children, touch interception and touch handling both return
 * false, so the pager does not consume the gesture. On attach it posts a task that refreshes the
 * adapter.
 */
package com.bytedance.ies.xelement.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import pager.BaseViewPager;

public class BannerViewPager extends BaseViewPager {
    public boolean scrollable;

    public BannerViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scrollable = true;
        // Layer type 2 is View.LAYER_TYPE_HARDWARE, so the pager is drawn into a hardware layer.
        setLayerType(2, null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting defers the adapter refresh to a later pass of the UI thread's message queue,
        // after attachment has finished; a null adapter is skipped.
        post(new Runnable() {
            @Override
            public final void run() {
                if (BannerViewPager.this.getAdapter() != null) {
                    BannerViewPager.this.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!this.scrollable) {
            return false;
        }
        // An empty pager still at the first item has nothing to swipe, so the gesture is not
        // intercepted.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.scrollable) {
            return false;
        }
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        // Errors raised by the pager while handling touches are logged and ignored.
        try {
            return super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The flag is read on every touch event, so a change takes effect from the next touch.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
