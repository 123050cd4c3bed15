/*
 * Holds the bottom area's root layout and six child views, each stored directly from the matching
 * constructor argument, and getRoot returns the root layout. Nothing is looked up or checked here,
 * so the caller must pass views that are already found.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorBottomView;
import com.ss.android.ui_standard.animate.SafeLottieView;

/**
 * Holds the bottom area views. aiVoiceLottie and recordBackgroundLottie are both SafeLottieView, and rootView and
 * teachContainer both ConstraintLayout, so constructor argument order matters. bottomView is a
 * ElsaZoTutorBottomView.
 */
public final class BottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SafeLottieView aiVoiceLottie;

    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final FrameLayout blackBoardArea;

    @NonNull
    public final ElsaZoTutorBottomView bottomView;

    @NonNull
    public final SafeLottieView recordBackgroundLottie;

    /**
     * A second ConstraintLayout field; getRoot returns rootView, never this one.
     */
    @NonNull
    public final ConstraintLayout teachContainer;

    public BottomBinding(@NonNull ConstraintLayout rootView, @NonNull SafeLottieView aiVoiceLottie,
            @NonNull View backgroundView, @NonNull FrameLayout blackBoardArea,
            @NonNull ElsaZoTutorBottomView bottomView, @NonNull SafeLottieView recordBackgroundLottie,
            @NonNull ConstraintLayout teachContainer) {
        this.rootView = rootView;
        this.aiVoiceLottie = aiVoiceLottie;
        this.backgroundView = backgroundView;
        this.blackBoardArea = blackBoardArea;
        this.bottomView = bottomView;
        this.recordBackgroundLottie = recordBackgroundLottie;
        this.teachContainer = teachContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
