/*
 * Holds a ConstraintLayout root and one button passed in by the caller; getRoot returns the root.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.button.GButton;

public final class ButtonItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final GButton btnError;

    /**
     * The button argument is stored as btnError.
     */
    public ButtonItemBinding(@NonNull ConstraintLayout root, @NonNull GButton button) {
        this.root = root;
        this.btnError = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
