package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;

/**
 * Holds the send views: sendIcon is a plain View and sendView a GTextView. getRoot returns
 * rootView.
 */
public final class ViewTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View sendIcon;

    @NonNull
    public final GTextView sendView;

    public ViewTextBinding(@NonNull ConstraintLayout rootView, @NonNull View sendIcon,
            @NonNull GTextView sendView) {
        this.rootView = rootView;
        this.sendIcon = sendIcon;
        this.sendView = sendView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
