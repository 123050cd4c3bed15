/*
 * Binds one speed option item by looking up its background and label under the given root.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;

/**
 * Binding of the live tutor's speed option item (ppl_g_live_tutor_speed_option_item_layout): the
 * selected background speedOptionBg behind the label tvSpeedOption. getRoot returns rootView.
 */
public final class ViewTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View speedOptionBg;

    @NonNull
    public final GTextView tvSpeedOption;

    public ViewTextBinding(@NonNull ConstraintLayout rootView, @NonNull View speedOptionBg,
            @NonNull GTextView tvSpeedOption) {
        this.rootView = rootView;
        this.speedOptionBg = speedOptionBg;
        this.tvSpeedOption = tvSpeedOption;
    }

    @NonNull
    public static ViewTextBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException. Each field
        // comes from findViewById on that root, whose search includes the root itself. The generic
        // result is inferred from the constructor's parameter type, so a label that is not a
        // GTextView fails with ClassCastException here.
        return new ViewTextBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.speedOptionBg),
                rootView.findViewById(R.id.tvSpeedOption));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
