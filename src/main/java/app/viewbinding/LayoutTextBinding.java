/*
 * Keeps only the root ConstraintLayout passed to its constructor and returns it from getRoot;
 * rootView is its only field.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;

public final class LayoutTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerCct, @NonNull ConstraintLayout leftContainer,
            @NonNull GTextView tvSumMap) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
