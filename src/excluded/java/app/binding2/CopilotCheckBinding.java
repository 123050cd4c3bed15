/*
 * Holds direct references to the views of a check row: a check box, a fade-in wrapper, a LaTeX
 * renderer, an icon, and top and bottom views under a constraint-layout root. The class does no
 * lookup of its own and only stores what its constructor receives, so the caller must pass views
 * already found in one inflated tree.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.LatexComposeRender;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

import viewbinding.ViewBinding;

public final class CopilotCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CopilotCheckBox checkBox;

  @NonNull
  public final FadeInOutConstraintLayout fadeInWrapper;

  @NonNull
  public final LatexComposeRender latexRender;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  public CopilotCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CopilotCheckBox checkBox, @NonNull FadeInOutConstraintLayout fadeInWrapper,
      @NonNull LatexComposeRender latexRender, @NonNull AppCompatImageView icon,
      @NonNull View topView, @NonNull View bottomView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.fadeInWrapper = fadeInWrapper;
    this.latexRender = latexRender;
    this.icon = icon;
    this.topView = topView;
    this.bottomView = bottomView;
  }

  /**
   * Returns the same ConstraintLayout that was passed as rootView, so code using the ViewBinding
   * interface gets the top view of this row.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
