/*
 * View binding for an action item layout. inflate builds the layout, attaches it to the parent
 * when asked, then finds the icon and name children by ID and wraps them with the ConstraintLayout
 * root, which getRoot returns. A missing child raises an exception naming the first ID that was
 * not found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;

public final class ActionItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final GTextView name;

    public ActionItemBinding(@NonNull AppCompatImageView icon, @NonNull ConstraintLayout layout, @NonNull GTextView name) {
        this.layout = layout;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the lookups run on the new view; attachToParent then adds
        // it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.image_pre_long_press_action_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findId tracks the ID being looked up, so the exception names icon when the icon is
        // missing, or name when only the name is missing.
        int findId = R.id.icon;

        AppCompatImageView iconView = ViewBindings.findChildViewById(root, R.id.icon);
        if (iconView != null) {
            findId = R.id.name;

            GTextView ownerSize = ViewBindings.findChildViewById(root, R.id.name);
            if (ownerSize != null) {
                return new ActionItemBinding(iconView, (ConstraintLayout) root, ownerSize);
            }
        }

        String s = root.getResources().getResourceName(findId);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return layout;
    }
}
