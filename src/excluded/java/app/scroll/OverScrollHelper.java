/*
 * Supplies static helpers for over-scroll handling and serves as an Interpolator for its
 * animation. The nested checks start at a target view and descend into the child under a touch
 * point, translating the point into each child's frame and stopping at views tagged fixed.
 * canScrollUpNested thus returns true only when nothing under the point can scroll up.
 * getInterpolation either eases out quadratically in clamp mode or follows a normalized
 * viscous-fluid curve.
 */
package app.scroll;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.l_2;
import androidx.core.view.p_2;
import androidx.core.view.w_2;

import widget.ContentView;

public final class OverScrollHelper implements Interpolator {
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Scales the curve so that overshootCurve(1) maps to 1; NORM_OFFSET keeps the rounding residue
     * of that product and is added back to positive values.
     */
    public static final float OVERSHOOT_SCALE = 1f / overshootCurve(1f);
    public static final float NORM_OFFSET =
            1f - OVERSHOOT_SCALE * overshootCurve(1f);

    static final int MODE_CLAMP = 1;

    public final int mode;

    public OverScrollHelper(int mode) {
        this.mode = mode;
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5, so 28 px.
        return (int) (dp * DENSITY + 0.5f);
    }

    // Viscous fluid curve: exponential approach below 1, decay tail above.
    public static float overshootCurve(float input) {
        // Stretching by 8 moves the branch switch to input 0.125, where both branches give about
        // 0.3679; input 1 gives about 0.9994, which OVERSHOOT_SCALE lifts to 1.
        input *= 8f;
        if (input < 1f) {
            return input - (1f - (float) Math.exp(-input));
        }
        return 0.36787945f + (1f - (float) Math.exp(1f - input)) * 0.63212055f;
    }

    public static int measureViewHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is unspecified, so a MATCH_PARENT or WRAP_CONTENT width stays
        // unconstrained; a positive height is measured exactly and any other height unspecified.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int heightSpec = lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    public static boolean isPointInChild(
            @NonNull View parent, @NonNull View child, float x, float y, PointF out) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = new float[]{x, y};
        // Moves the point into the child's frame, and out receives the shift; e.g. parent scrollY
        // 50 and child top 200 give an offset y of -150.
        point[0] += parent.getScrollX() - child.getLeft();
        point[1] += parent.getScrollY() - child.getTop();
        boolean inside = point[0] >= 0f
                && point[1] >= 0f
                && point[0] < child.getWidth()
                && point[1] < child.getHeight();
        if (inside) {
            out.set(point[0] - x, point[1] - y);
        }
        return inside;
    }

    public static boolean canScrollUpNested(@NonNull View target, PointF point) {
        // A visible target that can scroll up answers false at once; otherwise the topmost child
        // under the point, found by walking children from last to first, decides, and a leaf
        // answers true.
        if (target.canScrollVertically(-1) && target.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (target instanceof ViewGroup && point != null) {
            ViewGroup group = (ViewGroup) target;
            int count = group.getChildCount();
            PointF offset = new PointF();
            while (count > 0) {
                count--;
                View child = group.getChildAt(count);
                if (isPointInChild(group, child, point.x, point.y, offset)) {
                    // Children tagged as fixed end the nested check.
                    Object tag = child.getTag();
                    if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                        return false;
                    }
                    // The point is shifted into the child's frame for the recursive call and
                    // shifted back afterwards, so the caller's PointF comes back unchanged.
                    point.offset(offset.x, offset.y);
                    boolean result = canScrollUpNested(child, point);
                    point.offset(-offset.x, -offset.y);
                    return result;
                }
            }
        }
        return true;
    }

    public static boolean canScrollDownNested(
            @NonNull View target, PointF point, boolean strict) {
        if (target.canScrollVertically(1) && target.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (target instanceof ViewGroup && point != null) {
            // Scrolling containers count as leaves, so the check never looks inside a list, scroll
            // view or web view.
            boolean scrollable = target instanceof AbsListView
                    || target instanceof ScrollView
                    || target instanceof w_2
                    || target instanceof WebView
                    || target instanceof l_2;
            if (!scrollable) {
                ViewGroup group = (ViewGroup) target;
                int count = group.getChildCount();
                PointF offset = new PointF();
                while (count > 0) {
                    count--;
                    View child = group.getChildAt(count);
                    if (isPointInChild(group, child, point.x, point.y, offset)) {
                        Object tag = child.getTag();
                        if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                            return false;
                        }
                        point.offset(offset.x, offset.y);
                        boolean result = canScrollDownNested(child, point, strict);
                        point.offset(-offset.x, -offset.y);
                        return result;
                    }
                }
            }
        }
        // With strict false, a view that can scroll neither down nor up answers false; with strict
        // true any such leaf answers true.
        return strict || target.canScrollVertically(-1);
    }

    public static boolean isScrollableContainer(View view) {
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof w_2
                || view instanceof WebView
                || view instanceof l_2
                || view instanceof ContentView
                || view instanceof p_2;
    }

    @Override
    public final float getInterpolation(float input) {
        // Clamp mode eases out quadratically; e.g. input 0.5 gives 1 - 0.25, so 0.75.
        if (mode == MODE_CLAMP) {
            float inverted = 1f - input;
            return 1f - inverted * inverted;
        }
        float curved = OVERSHOOT_SCALE * overshootCurve(input);
        // Zero and negative results skip the offset, so input 0 still maps to 0.
        return curved > 0f ? curved + NORM_OFFSET : curved;
    }
}
