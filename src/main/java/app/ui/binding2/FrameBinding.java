/*
 * Gives typed access to a ConstraintLayout root that contains a FrameLayout container and a
 * divider View.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View dividerView;

  /**
   * The constructor does no lookups or checks and only stores the three views, so getRoot later
   * returns exactly the ConstraintLayout passed in.
   */
  public FrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull View dividerView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
