/*
 * Wraps a ConstraintLayout root and the SplitLayout inside it, exposing both as final fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.splitlayout.SplitLayout;

import androidx.viewbinding.ViewBinding;

public final class SplitLayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SplitLayout splitLayout;

  /**
   * getRoot returns rootView, not splitLayout, so callers attaching this binding add the
   * ConstraintLayout to their parent.
   */
  public SplitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplitLayout splitLayout) {
    this.rootView = rootView;
    this.splitLayout = splitLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
