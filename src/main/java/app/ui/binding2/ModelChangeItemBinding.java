/*
 * Binds one item layout with a ConstraintLayout root, holding a SimpleDraweeView avatar, a name
 * GTextView, a RoundView badge, an AppCompatImageView icon and a label GTextView. The fields are
 * final and only the constructor sets them.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ui_standard.roundview.RoundView;

import androidx.viewbinding.ViewBinding;

public final class ModelChangeItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final GTextView nameText;

  @NonNull
  public final RoundView badgeView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final GTextView labelText;

  /**
   * nameText and labelText are both GTextView and come second and fifth after the root. Swapping
   * them at a call site compiles but binds each field to the other's view.
   */
  public ModelChangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull GTextView nameText,
      @NonNull RoundView badgeView, @NonNull AppCompatImageView iconImage,
      @NonNull GTextView labelText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeView = badgeView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
