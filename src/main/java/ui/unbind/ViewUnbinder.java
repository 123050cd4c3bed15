package ui.unbind;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Recursively unbinds views (clears background drawables, setCallback, etc.)
 * to break references to the Activity context.
 */
public final class ViewUnbinder {

    /**
     * Recursively unbind views that reference the given Activity context.
     *
     * For each view in the hierarchy:
     * 1. Clear its background drawable callback and the background
     * 2. Clear ImageView's drawable callback and drawable
     * 3. Clear TextView's compound drawables
     * 4. Recurse into children if it's a ViewGroup
     *
     * @param view     root view of the hierarchy to unbind
     * @param activity the Activity whose views should be unbound
     */
    public static void unbindViews(View view, Activity activity) {
        // A null view ends the walk here, which also covers children that getChildAt hands back as
        // null.
        if (view == null) {
            return;
        }

        // A view without a context is skipped together with its whole subtree, because the return
        // comes before the recursion below.
        if (view.getContext() == null) {
            return;
        }
        // The activity check is by identity, so a view whose context wraps the activity instead of
        // being it is left alone.
        Context context = view.getContext();

        // Only unbind if this view belongs to the Activity being unbound
        if (context == activity) {
            // Clear background drawable
            if (view.getBackground() != null) {
                // The callback is cleared first so the drawable stops pointing back at this view.
                // Any failure is swallowed so the rest of the tree is still walked.
                try {
                    view.getBackground().setCallback(null);
                    view.setBackgroundDrawable(null);
                } catch (Throwable ignored) {
                }
            }

            // ImageView: clear the Drawable reference
            if (view instanceof ImageView) {
                ImageView iv = (ImageView) view;
                Drawable drawable = iv.getDrawable();
                if (drawable != null) {
                    drawable.setCallback(null);
                }
                iv.setImageDrawable(null);
            }

            // TextView: clear compound drawables (left, top, right, bottom)
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                // getCompoundDrawables always gives four slots (left, top, right, bottom), and any
                // of them may be null.
                Drawable[] drawables = tv.getCompoundDrawables();
                for (Drawable drawable : drawables) {
                    if (drawable != null) {
                        drawable.setCallback(null);
                    }
                }
                tv.setCompoundDrawables(null, null, null, null);
            }
        }

        // Recurse into ViewGroups
        if (view instanceof android.view.ViewGroup) {
            // Recursion runs whether or not this view matched, so matching descendants under a
            // non-matching parent are still cleared. The depth equals the depth of the hierarchy.
            android.view.ViewGroup vg = (android.view.ViewGroup) view;
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                unbindViews(vg.getChildAt(i), activity);
            }
        }
    }
}
