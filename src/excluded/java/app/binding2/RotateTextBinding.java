/*
 * Wraps a fade-in/out root layout and the rotating-text view inside it. The constructor stores
 * both, and the public root field keeps its FadeInOutConstraintLayout type, while getRoot returns
 * that same object as a plain View.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.rotatetext.RotateAnimText;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

import viewbinding.ViewBinding;

public final class RotateTextBinding implements ViewBinding {
  @NonNull
  public final FadeInOutConstraintLayout rootView;

  @NonNull
  public final RotateAnimText rotateText;

  public RotateTextBinding(@NonNull FadeInOutConstraintLayout rootView,
      @NonNull RotateAnimText rotateText) {
    this.rootView = rootView;
    this.rotateText = rotateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
