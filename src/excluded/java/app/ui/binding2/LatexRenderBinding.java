/*
 * Holds direct, typed references to the views of one inflated layout: a ConstraintLayout root, a
 * LatexComposeRender and a plain overlay View. Callers can reach these views without repeated id
 * lookups.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.LatexComposeRender;

import k3.ViewBinding;

public final class LatexRenderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LatexComposeRender latexRender;

  @NonNull
  public final View overlayView;

  /**
   * The fields are final and set only here, so the binding points at the same three views for its
   * whole life.
   */
  public LatexRenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LatexComposeRender latexRender, @NonNull View overlayView) {
    this.rootView = rootView;
    this.latexRender = latexRender;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
