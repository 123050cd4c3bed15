/*
 * Bundles a FadeInOutConstraintLayout root with a divider View and a LinearLayout container,
 * giving typed, final references to the views of one inflated layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentBarBinding implements ViewBinding {

  @NonNull
  public final FadeInOutConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * Pass views from the same inflated tree, because getRoot hands out rootView as the top view of
   * the whole binding.
   */
  public ContentBarBinding(@NonNull FadeInOutConstraintLayout rootView, @NonNull View divider,
      @NonNull LinearLayout linearContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.linearContainer = linearContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
