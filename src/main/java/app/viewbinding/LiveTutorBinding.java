/*
 * Gathers the live tutor screen's root layout and its parts: two animation views, the guide,
 * loading, plan, title bar and use-limit views, and the nested bottom binding. Each is stored
 * directly from a constructor argument, and getRoot returns the root layout. Nothing is inflated
 * or looked up here, so the caller must build teachBinding and find every view before
 * construction.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorGuideView;
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorLoadingView;
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorPlanView;
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorTitleBarView;
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorUseLimitView;
import com.ss.android.ui_standard.animate.SafeLottieView;

/**
 * Holds the live tutor views. planContainer is a ElsaZoTutorPlanView,
 * titleContainer a ElsaZoTutorTitleBarView, and teachBinding a nested BottomBinding, not a view.
 */
public final class LiveTutorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SafeLottieView backgroundEdgeLottie;

    @NonNull
    public final ElsaZoTutorGuideView guideContainer;

    @NonNull
    public final ElsaZoTutorLoadingView loadingView;

    @NonNull
    public final ElsaZoTutorPlanView planContainer;

    /**
     * A BottomBinding kept whole, so the bottom area's root and children are reached through its
     * public fields, such as teachBinding.bottomView.
     */
    @NonNull
    public final BottomBinding teachBinding;

    @NonNull
    public final ElsaZoTutorTitleBarView titleContainer;

    @NonNull
    public final SafeLottieView transitionLottie;

    @NonNull
    public final ElsaZoTutorUseLimitView useLimitView;

    /**
     * backgroundEdgeLottie and transitionLottie are both SafeLottieView, so their argument order matters.
     */
    public LiveTutorBinding(@NonNull ConstraintLayout rootView,
            @NonNull SafeLottieView backgroundEdgeLottie, @NonNull ElsaZoTutorGuideView guideContainer,
            @NonNull ElsaZoTutorLoadingView loadingView, @NonNull ElsaZoTutorPlanView planContainer,
            @NonNull BottomBinding teachBinding, @NonNull ElsaZoTutorTitleBarView titleContainer,
            @NonNull SafeLottieView transitionLottie, @NonNull ElsaZoTutorUseLimitView useLimitView) {
        this.rootView = rootView;
        this.backgroundEdgeLottie = backgroundEdgeLottie;
        this.guideContainer = guideContainer;
        this.loadingView = loadingView;
        this.planContainer = planContainer;
        this.teachBinding = teachBinding;
        this.titleContainer = titleContainer;
        this.transitionLottie = transitionLottie;
        this.useLimitView = useLimitView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns this screen's root layout; the bottom area's own root is teachBinding.rootView.
        return rootView;
    }
}
