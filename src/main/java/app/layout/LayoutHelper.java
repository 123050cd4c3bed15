/*
 * Wraps a LinearLayoutManager. It also offers a shared static MarginLayoutParams with match-parent
 * width and height and zero margins, and a recursive check for running layout transitions.
 */
package app.layout;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutHelper {

    /**
     * One static instance shared by all callers, so changing its margins or size affects everyone
     * who uses it.
     */
    public static final ViewGroup.MarginLayoutParams MATCH_PARENT_MARGINS;

    static {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, used for both width and height.
        MATCH_PARENT_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);
        MATCH_PARENT_MARGINS.setMargins(0, 0, 0, 0);
    }

    public final LinearLayoutManager layoutManager;

    public LayoutHelper(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // True if the view or any of its descendants is running a layout transition.
    public static boolean isLayoutChanging(View view) {
        // Depth-first search that stops at the first ViewGroup whose transition is changing
        // layout. A plain View ends its branch with false.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            LayoutTransition layoutTransition = group.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }

            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i ++) {
                if (isLayoutChanging(group.getChildAt(i))) {
                    return true;
                }
            }
        }

        return false;
    }

}
