/*
 * Stores typed references to a card layout with a ConstraintLayout root: an AppCompatImageView
 * badge, a plain ImageView icon, a SimpleDraweeView, a GradientConstraintLayout, a SafeLottieView
 * and a GTextView title. The constructor only assigns final fields, and getRoot returns the root
 * passed in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ui_standard.animate.SafeLottieView;

import androidx.viewbinding.ViewBinding;

public final class LottieCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final GradientConstraintLayout gradientLayout;

  @NonNull
  public final SafeLottieView lottieView;

  @NonNull
  public final GTextView titleText;

  /**
   * badgeImage and iconImage are both ImageViews, since AppCompatImageView extends ImageView.
   * Passing them in the wrong order still compiles, so the order must follow the parameter list.
   */
  public LottieCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView badgeImage, @NonNull ImageView iconImage,
      @NonNull SimpleDraweeView avatarView, @NonNull GradientConstraintLayout gradientLayout,
      @NonNull SafeLottieView lottieView, @NonNull GTextView titleText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.avatarView = avatarView;
    this.gradientLayout = gradientLayout;
    this.lottieView = lottieView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
