/*
 * Keeps only the root ConstraintLayout passed to its constructor and returns it from getRoot;
 * rootView is its only field.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;

public final class TextPairBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull GTextView tvTitle,
            @NonNull GTextView tvEndTime, @NonNull GTextView tvTitleSecondary) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
