package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorGuideView;
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorLoadingView;
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorPlanView;
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorTitleBarView;
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorUseLimitView;
import com.ss.android.ui_standard.animate.SafeLottieView;

/**
 * Holds the live tutor views; go by type, not name. lottieHeader is a ElsaZoTutorPlanView,
 * lottieTip a ElsaZoTutorTitleBarView, and lottieLoading a nested BottomBinding, not a view.
 */
public final class LiveTutorBinding implements k3.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SafeLottieView ivBottomBg;

    @NonNull
    public final ElsaZoTutorGuideView guide;

    @NonNull
    public final ElsaZoTutorLoadingView header;

    @NonNull
    public final ElsaZoTutorPlanView lottieHeader;

    @NonNull
    public final BottomBinding lottieLoading;

    @NonNull
    public final ElsaZoTutorTitleBarView lottieTip;

    @NonNull
    public final SafeLottieView ivTopBg;

    @NonNull
    public final ElsaZoTutorUseLimitView planView;

    /**
     * ivBottomBg and ivTopBg are both SafeLottieView, so their argument order matters.
     */
    public LiveTutorBinding(@NonNull ConstraintLayout rootView,
            @NonNull SafeLottieView ivBottomBg, @NonNull ElsaZoTutorGuideView guide,
            @NonNull ElsaZoTutorLoadingView header, @NonNull ElsaZoTutorPlanView lottieHeader,
            @NonNull BottomBinding lottieLoading, @NonNull ElsaZoTutorTitleBarView lottieTip,
            @NonNull SafeLottieView ivTopBg, @NonNull ElsaZoTutorUseLimitView planView) {
        this.rootView = rootView;
        this.ivBottomBg = ivBottomBg;
        this.guide = guide;
        this.header = header;
        this.lottieHeader = lottieHeader;
        this.lottieLoading = lottieLoading;
        this.lottieTip = lottieTip;
        this.ivTopBg = ivTopBg;
        this.planView = planView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
