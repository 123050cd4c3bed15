package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.button.GButton;

public final class ButtonItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The button argument is not stored; only the root is kept and returned by getRoot.
     */
    public ButtonItemBinding(@NonNull ConstraintLayout root, @NonNull GButton button) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
