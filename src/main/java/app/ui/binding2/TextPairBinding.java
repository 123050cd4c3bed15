/*
 * Keeps the ConstraintLayout root of one inflated layout and returns it from getRoot as the view
 * callers attach to a parent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull GTextView leftText,
      @NonNull GTextView rightText) {
    // rootView is final and set once, so getRoot always returns the same instance.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
