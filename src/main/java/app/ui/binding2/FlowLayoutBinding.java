/*
 * Wraps a FadeInOutConstraintLayout root and the ConstraintLayout Flow helper held inside it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;

import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FlowLayoutBinding implements ViewBinding {

  @NonNull
  public final FadeInOutConstraintLayout rootView;

  @NonNull
  public final Flow flow;

  /**
   * A Flow is a helper that arranges the views it references, so the view to attach to a parent is
   * getRoot, not flow.
   */
  public FlowLayoutBinding(@NonNull FadeInOutConstraintLayout rootView, @NonNull Flow flow) {
    this.rootView = rootView;
    this.flow = flow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
