/*
 * Wraps a ConstraintLayout root and a divider view. getRoot returns the root that the caller
 * places into its parent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.button.GButton;

public final class ButtonListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Of the four arguments, only the first and third are stored, as rootLayout and divider.
     */
    public ButtonListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull GButton gButton, @NonNull View view, @NonNull RecyclerView recyclerView) {
        this.rootLayout = constraintLayout;
        this.divider = view;
    }
}
