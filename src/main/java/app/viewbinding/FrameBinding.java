/*
 * Holds a root ConstraintLayout and the flFeedBack FrameLayout, both stored directly from the
 * constructor, and getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flFeedBack;

    public FrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flFeedBack) {
        this.rootView = rootView;
        this.flFeedBack = flFeedBack;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
