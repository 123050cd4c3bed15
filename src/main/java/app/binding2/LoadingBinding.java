/*
 * Holds the views of a loading layout: the root, a content container, an arrow, two gradient
 * layouts, a rotating loading indicator and two icons. The constructor only copies the given views
 * into final fields, so whoever builds it must first have found them in one inflated tree.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.loading.RotateLoadingView;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final GradientConstraintLayout gradientLayout;

  @NonNull
  public final RotateLoadingView loadingIndicator;

  @NonNull
  public final GradientConstraintLayout gradientBackground;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView arrow, @NonNull GradientConstraintLayout gradientLayout,
      @NonNull RotateLoadingView loadingIndicator,
      @NonNull GradientConstraintLayout gradientBackground, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond) {
    this.rootView = rootView;
    this.content = content;
    this.arrow = arrow;
    this.gradientLayout = gradientLayout;
    this.loadingIndicator = loadingIndicator;
    this.gradientBackground = gradientBackground;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
  }

  /**
   * Returns rootView, not content. content is a separate field that is passed as its own
   * constructor argument, so callers wanting the top view must use getRoot.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
