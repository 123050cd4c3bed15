package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.button.GButton;

/**
 * Holds the button layout views. ibClear and loadingContainer are ConstraintLayouts, and forgetPw
 * and guideView share a type, so constructor argument order matters.
 */
public final class ButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GTextView forgetPw;

    @NonNull
    public final GTextView guideView;

    @NonNull
    public final ConstraintLayout ibClear;

    @NonNull
    public final ConstraintLayout loadingContainer;

    public ButtonBinding(@NonNull ConstraintLayout rootView, @NonNull GButton actionBtn,
            @NonNull GButton exitBtn, @NonNull GTextView forgetPw, @NonNull GTextView guideView,
            @NonNull ConstraintLayout ibClear, @NonNull ConstraintLayout loadingContainer) {
        this.rootView = rootView;
        this.forgetPw = forgetPw;
        this.guideView = guideView;
        this.ibClear = ibClear;
        this.loadingContainer = loadingContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
