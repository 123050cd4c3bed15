/*
 * Holds the views of a loading state: a gradient root, a height-animating container, three Lottie
 * animation views, a shimmer, a list, fading layouts, an icon, a title and a frame.
 * QuestionPanelBinding keeps one instance as a nested field, so these views are also reached
 * through that binding. getRoot returns the gradient layout, so that is the view to show or hide
 * for the whole state.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.FadeInOutWidthConstraintLayoutV2;
import com.ss.android.ui_standard.animate.SafeLottieView;
import com.ss.android.ui_standard.fadeinoutlayout.AnimNextHeightChangeContainer;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayoutV2;
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout;

public final class LoadingStateBinding implements ViewBinding {
    @NonNull
    public final GradientConstraintLayout gradientLayout;

    @NonNull
    public final AnimNextHeightChangeContainer animContainer;

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final SafeLottieView lottieFirst;
    @NonNull
    public final SafeLottieView lottieThird;

    @NonNull
    public final SafeLottieView lottieSecond;
    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    public final ShimmerLayout shimmerLayout;

    @NonNull
    public final FadeInOutWidthConstraintLayoutV2 fadeWidthLayout;
    @NonNull
    public final FadeInOutConstraintLayoutV2 fadeLayout;

    /**
     * titleText is declared after this method, but it is still a final field assigned in the
     * constructor like the others.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return this.gradientLayout;
    }

    @NonNull
    public final GTextView titleText;

    /**
     * The three SafeLottieView arguments sit at positions 4, 5 and 10 and become lottieFirst,
     * lottieSecond and lottieThird. The two fade layouts have different types, so the compiler
     * catches mismatches there. It does not catch a swap among the Lottie views.
     */
    public LoadingStateBinding(@NonNull GradientConstraintLayout gradientConstraintLayout, @NonNull AnimNextHeightChangeContainer animNextHeightChangeContainer, @NonNull AppCompatImageView appCompatImageView, @NonNull SafeLottieView safeLottieView, @NonNull SafeLottieView safeLottieView2, @NonNull FadeInOutConstraintLayoutV2 fadeInOutConstraintLayoutV2, @NonNull FadeInOutWidthConstraintLayoutV2 fadeInOutWidthConstraintLayoutV2, @NonNull ShimmerLayout shimmerLayout2, @NonNull GTextView gTextView, @NonNull SafeLottieView safeLottieView3, @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout) {
        this.gradientLayout = gradientConstraintLayout;
        this.animContainer = animNextHeightChangeContainer;
        this.iconImage = appCompatImageView;
        this.lottieFirst = safeLottieView;
        this.lottieSecond = safeLottieView2;
        this.fadeLayout = fadeInOutConstraintLayoutV2;
        this.fadeWidthLayout = fadeInOutWidthConstraintLayoutV2;
        this.shimmerLayout = shimmerLayout2;
        this.titleText = gTextView;
        this.lottieThird = safeLottieView3;
        this.listRecycler = recyclerView;
        this.frameContainer = frameLayout;
    }
}
