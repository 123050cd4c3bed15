/*
 * Holds typed references to a layout with a ConstraintLayout root. It contains two CardViews, a
 * ShimmerLayout, AppCompatImageViews, a FrameLayout container, a divider, a StemContainerLayout, a
 * SimpleDraweeView and a title GTextView. Only the constructor sets the final fields, and getRoot
 * returns the root so callers can attach the whole layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pribelor.business.ppl.query.view.stem.component.StemContainerLayout;
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GTextView titleText;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final StemContainerLayout stemContainer;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final CardView bottomCard;

  /**
   * Arguments are positional and several share a type: three are AppCompatImageView and two are
   * CardView. A reordered call therefore still compiles but binds the wrong views, so keep the
   * order exactly as declared.
   */
  public ShimmerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull GTextView titleText,
      @NonNull CardView topCard, @NonNull ShimmerLayout shimmerLayout,
      @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage,
      @NonNull FrameLayout frameContainer, @NonNull GradientConstraintLayout gradientLayout,
      @NonNull View dividerView, @NonNull StemContainerLayout stemContainer,
      @NonNull SimpleDraweeView avatarImage, @NonNull CardView bottomCard) {
    this.rootView = rootView;
    this.titleText = titleText;
    // topCard comes from the fourth parameter and bottomCard from the last, not from neighbouring
    // ones.
    this.topCard = topCard;
    this.shimmerLayout = shimmerLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.frameContainer = frameContainer;
    this.dividerView = dividerView;
    this.stemContainer = stemContainer;
    this.avatarImage = avatarImage;
    this.bottomCard = bottomCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
