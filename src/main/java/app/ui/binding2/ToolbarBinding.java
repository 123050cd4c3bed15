/*
 * Gives typed access to a FadeInOutConstraintLayout root that holds a second fade-in-out layout, a
 * LinearLayout container, a GTextView title and three plain Views. The constructor only stores
 * these views, and getRoot returns the outer root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

  @NonNull
  public final FadeInOutConstraintLayout rootView;

  @NonNull
  public final FadeInOutConstraintLayout innerLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final GTextView titleText;

  @NonNull
  public final View footerView;

  /**
   * rootView and innerLayout share a type, and so do topView, bottomView and footerView. Argument
   * order alone decides which view each field names, so a swap compiles but binds the wrong view.
   */
  public ToolbarBinding(@NonNull FadeInOutConstraintLayout rootView,
      @NonNull FadeInOutConstraintLayout innerLayout, @NonNull LinearLayout linearContainer,
      @NonNull View topView, @NonNull View bottomView, @NonNull GTextView titleText,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.linearContainer = linearContainer;
    this.topView = topView;
    this.bottomView = bottomView;
    this.titleText = titleText;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
