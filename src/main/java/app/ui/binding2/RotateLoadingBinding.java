/*
 * Binds a loading indicator layout: a rotating loading view, a top and a bottom gradient layer,
 * and three images inside nested ConstraintLayouts. The first ConstraintLayout is the root that
 * getRoot returns, and the second is exposed as contentLayout. All references are final and set
 * once.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.loading.RotateLoadingView;

public final class RotateLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final GradientConstraintLayout gradientTop;

    @NonNull
    public final RotateLoadingView loadingView;

    @NonNull
    public final GradientConstraintLayout gradientBottom;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Same-typed arguments are separated only by position. The ConstraintLayouts at 1 and 2 become
     * root and content. The GradientConstraintLayouts at 4 and 6 become top and bottom. The
     * AppCompatImageViews at 3, 7 and 8 become iconImage, leftImage and rightImage.
     */
    public RotateLoadingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull GradientConstraintLayout gradientConstraintLayout, @NonNull RotateLoadingView rotateLoadingView, @NonNull GradientConstraintLayout gradientConstraintLayout2, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3) {
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.iconImage = appCompatImageView;
        this.gradientTop = gradientConstraintLayout;
        this.loadingView = rotateLoadingView;
        this.gradientBottom = gradientConstraintLayout2;
        this.leftImage = appCompatImageView2;
        this.rightImage = appCompatImageView3;
    }
}
