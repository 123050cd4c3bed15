/*
 * Keeps the root ConstraintLayout and the drag indicator view from its constructor, and getRoot
 * returns the root.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.ehi.ui.view.compoundbutton.GToggle;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View dragIndicatorView;

    public RecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView errorCardRecyclerView, @NonNull View dragIndicatorView,
            @NonNull GToggle mbToggle) {
        this.rootView = rootView;
        this.dragIndicatorView = dragIndicatorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
