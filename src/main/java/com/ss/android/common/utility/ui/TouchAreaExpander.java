/*
 * Enlarges the touchable area of a child view by installing a touch delegate on one of its
 * ancestors. A caller builds the expander with a child and an ancestor, or with the child alone to
 * use its direct parent, and then calls expand or expandTouchArea with margins in dp. expand
 * checks that the ancestor really is on the child's parent chain, converts the margins to pixels
 * and registers a PreDrawTouchDelegate on the ancestor's view tree observer. On the next pre-draw
 * pass that listener removes itself and works out the child's offset inside the ancestor. It then
 * adds an ExpandedTouchDelegate for the enlarged Rect to the ancestor's TouchDelegateGroup,
 * creating the group if needed. Both objects clear their view fields afterwards, so each instance
 * performs at most one expansion.
 */
package com.ss.android.common.utility.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;

public final class TouchAreaExpander {
    public static TouchAreaExpander instance;
    public View ancestor;
    public View child;

    public final class PreDrawTouchDelegate implements ViewTreeObserver.OnPreDrawListener {
        public View child;
        public View ancestor;
        public final int left;    //触摸向左扩大的像素
        public final int top;    //触摸向上扩大的像素
        public final int right;    //触摸向右扩大的像素
        public final int bottom;    //触摸向下扩大的像素

        /**
         * Returns true on every path so the current frame still draws. A null ancestor, as left
         * after a successful run, makes the call a no-op.
         */
        @Override
        public final boolean onPreDraw() {
            if (ancestor == null) {
                return true;
            }
            // Removes itself first, because pre-draw fires on every frame and the delegate must be
            // installed only once.
            ancestor.getViewTreeObserver().removeOnPreDrawListener(this);
            // child 相对于 ancestor 的位置（扣除中间各层的滚动偏移）
            int[] ints;
            if (child != null && ancestor != null) {
                ints = new int[2];
                float[] position = {0.0F, 0.0F};
                // Example: a child at left 10 inside a parent scrolled by 30 that sits at left 5
                // in the ancestor gives 10 - 30 + 5 = -15. The ancestor's own scroll is never
                // subtracted, because the loop stops when it reaches the ancestor.
                position[0] += (float) child.getLeft();
                position[1] += (float) child.getTop();
                ViewParent parent = child.getParent();
                boolean found;
                while (true) {
                    // The chain ended at a non-View parent without meeting the ancestor, so
                    // nothing is installed.
                    if (!(parent instanceof View)) {
                        found = false;
                        break;
                    }
                    View parentView = (View) parent;
                    if (parent == ancestor) {
                        found = true;
                        break;
                    }
                    position[0] -= (float) parentView.getScrollX();
                    position[1] -= (float) parentView.getScrollY();
                    position[0] += (float) parentView.getLeft();
                    position[1] += (float) parentView.getTop();
                    parent = parentView.getParent();
                }
                if (found) {
                    ints[0] = (int) (position[0] + 0.5F);
                    ints[1] = (int) (position[1] + 0.5F);
                } else {
                    Logger.alertErrorInfo("ancestorView:" + ancestor + " is not the ancestor of child : " + child);
                    ints = null;
                }
            } else {
                Logger.alertErrorInfo("invalid params: child:" + child + ",ancestor:" + ancestor);
                ints = null;
            }
            if (ints == null) {
                return true;
            }
            Rect rect = new Rect();
            // Grows the child's bounds by each margin. For example, a child at (20,40) of size
            // 100x50 with 10 px margins gives Rect(10,30,130,100).
            rect.left = ints[0] - left;
            rect.top = ints[1] - top;
            rect.right = ints[0] + child.getWidth() + right;
            rect.bottom = ints[1] + child.getHeight() + bottom;
            ExpandedTouchDelegate touchDelegate = new ExpandedTouchDelegate(child, rect);
            // Reusing an existing group lets several children under one ancestor each keep their
            // own enlarged area. Any other kind of delegate already set on the ancestor is
            // replaced by a new group.
            if (ancestor.getTouchDelegate() instanceof TouchDelegateGroup) {
                TouchDelegateGroup touchDelegateGroup = (TouchDelegateGroup) ancestor.getTouchDelegate();
                touchDelegateGroup.addDelegate(touchDelegate);
            } else {
                TouchDelegateGroup touchDelegateGroup = new TouchDelegateGroup(ancestor);
                touchDelegateGroup.addDelegate(touchDelegate);
                ancestor.setTouchDelegate(touchDelegateGroup);
            }
            // Drops the view references so the listener no longer holds any views after installing
            // the delegate.
            ancestor = null;
            child = null;
            return true;
        }

        public PreDrawTouchDelegate(View child, View ancestor, int left, int top, int right, int bottom) {
            this.child = child;
            this.ancestor = ancestor;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Returns the direct parent only when it is a View; a null view or a non-View parent gives
     * null.
     */
    public static View getParentView(View view) {
        if (view == null) {
            return null;
        }
        if (view.getParent() instanceof View) {
            return (View) view.getParent();
        }
        return null;
    }

    /**
     * Applies the same dp margin to all four sides.
     */
    public final void expandTouchArea(float px) {
        expand(px, px, px, px);
    }

    /** As expandTouchArea, with each side's dp of its own. */
    public final void expand(float left, float top, float right, float bottom) {
        // With a null child or ancestor nothing is registered, but the fields are still cleared at
        // the end.
        if (child != null && ancestor != null) {
            // ancestor 必须在 child 的父视图链上
            boolean isAncestor;
            View view = child;
            while (true) {
                ViewParent parent = view.getParent();
                // Starts from the child's parent, so the child never counts as its own ancestor.
                // The walk stops at the ancestor or where the View hierarchy ends.
                if (parent == ancestor) {
                    isAncestor = true;
                    break;
                }
                if (!(parent instanceof View)) {
                    isAncestor = false;
                    break;
                }
                view = (View) parent;
            }
            if (isAncestor) {
                Context context = child.getContext();
                // The int casts truncate the pixel values returned by dip2Px toward zero.
                int L = (int) UIUtils.dip2Px(context, left);
                int T = (int) UIUtils.dip2Px(context, top);
                int R = (int) UIUtils.dip2Px(context, right);
                int B = (int) UIUtils.dip2Px(context, bottom);
                // The rectangle is computed in a pre-draw listener so that the child's laid-out
                // position is known when it is built.
                ViewTreeObserver viewTree = ancestor.getViewTreeObserver();
                ViewTreeObserver.OnPreDrawListener onPreDrawListener = new PreDrawTouchDelegate(child, ancestor, L, T, R, B);
                viewTree.addOnPreDrawListener(onPreDrawListener);
            }
        }
        // Cleared whether or not a listener was registered, so a second expand on the same
        // instance does nothing.
        ancestor = null;
        child = null;
    }

    /**
     * If the direct parent is not a View, the ancestor is null and expand becomes a no-op.
     */
    public TouchAreaExpander(View view) {
        child = view;
        ancestor = getParentView(view);
    }

    public TouchAreaExpander(View child, View ancestor) {
        this.child = child;
        this.ancestor = ancestor;
    }

}
