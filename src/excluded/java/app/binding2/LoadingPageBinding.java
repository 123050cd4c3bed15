/*
 * Holds twelve view references for a loading page whose root is a gradient constraint layout. They
 * include a height-animating container, a logo, three animation views, two fade containers, a
 * shimmer wrapper, a title, a step list and a footer frame. There is no `inflate` or `bind`, so
 * the caller builds the binding through the constructor from views it has already found. `getRoot`
 * exposes the gradient root for attaching.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.FadeInOutWidthConstraintLayoutV2;
import com.ss.android.ui_standard.animate.SafeLottieView;
import com.ss.android.ui_standard.fadeinoutlayout.AnimNextHeightChangeContainer;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayoutV2;
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout;

public final class LoadingPageBinding implements ViewBinding {

    /**
     * 根约束布局。
     */
    @NonNull
    public final GradientConstraintLayout rootLayout;

    /**
     * A container type whose name ties it to height changes; it is kept separate from `rootLayout`
     * and is not the root.
     */
    @NonNull
    public final AnimNextHeightChangeContainer heightContainer;

    /**
     * Typed as AppCompatImageView, so image changes go through that widget's API.
     */
    @NonNull
    public final AppCompatImageView logoIcon;

    /**
     * One of three SafeLottieView fields, together with `doneAnimation` and `loadingAnimation`;
     * each is a separate view and must be driven on its own.
     */
    @NonNull
    public final SafeLottieView thinkingAnimation;

    @NonNull
    public final SafeLottieView doneAnimation;

    /**
     * A fade container distinct from `sideLayout`, whose class adds width to the fade type.
     */
    @NonNull
    public final FadeInOutConstraintLayoutV2 contentLayout;

    @NonNull
    public final FadeInOutWidthConstraintLayoutV2 sideLayout;

    /**
     * Wraps content in a shimmer effect; it is a separate view from the text and animations stored
     * beside it.
     */
    @NonNull
    public final ShimmerLayout shimmerLayout;

    @NonNull
    public final GTextView titleText;

    @NonNull
    public final SafeLottieView loadingAnimation;

    /**
     * A RecyclerView, so its rows come from whatever adapter the caller sets; the binding sets
     * none.
     */
    @NonNull
    public final RecyclerView stepList;

    /**
     * A plain FrameLayout with no typed children here, so callers add or look up its content
     * themselves.
     */
    @NonNull
    public final FrameLayout footerFrame;

    /**
     * Arguments are stored in order; the three SafeLottieView parameters are in positions four,
     * five and ten, so misordering them compiles and binds the wrong animation.
     */
    public LoadingPageBinding(@NonNull GradientConstraintLayout rootLayout,
                               @NonNull AnimNextHeightChangeContainer heightContainer,
                               @NonNull AppCompatImageView logoIcon,
                               @NonNull SafeLottieView thinkingAnimation,
                               @NonNull SafeLottieView doneAnimation,
                               @NonNull FadeInOutConstraintLayoutV2 contentLayout,
                               @NonNull FadeInOutWidthConstraintLayoutV2 sideLayout,
                               @NonNull ShimmerLayout shimmerLayout,
                               @NonNull GTextView titleText,
                               @NonNull SafeLottieView loadingAnimation,
                               @NonNull RecyclerView stepList,
                               @NonNull FrameLayout footerFrame) {
        this.rootLayout = rootLayout;
        this.heightContainer = heightContainer;
        this.logoIcon = logoIcon;
        this.thinkingAnimation = thinkingAnimation;
        this.doneAnimation = doneAnimation;
        this.contentLayout = contentLayout;
        this.sideLayout = sideLayout;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.loadingAnimation = loadingAnimation;
        this.stepList = stepList;
        this.footerFrame = footerFrame;
    }

    /**
     * Provides the root view.
     *
     * @return root view.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the gradient constraint layout passed first to the constructor.
        return rootLayout;
    }

}
