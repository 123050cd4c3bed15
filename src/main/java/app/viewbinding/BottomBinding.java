package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorBottomView;
import com.ss.android.ui_standard.animate.SafeLottieView;

/** Holds the views of the live tutor's teach layout ({@code ppl_layout_g_live_tutor_teach}). */
public final class BottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SafeLottieView aiVoiceLottie;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final FrameLayout blackBoardArea;

    @NonNull
    public final ElsaZoTutorBottomView bottomView;

    @NonNull
    public final SafeLottieView recordBackgroundLottie;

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
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
