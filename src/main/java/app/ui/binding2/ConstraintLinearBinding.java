/*
 * Pairs a ConstraintLayout root, which getRoot returns, with one LinearLayout child. Both are
 * passed in already resolved and stay fixed for the binding's life.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLinearBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public ConstraintLinearBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout) {
        this.rootLayout = constraintLayout;
        this.linearContent = linearLayout;
    }
}
