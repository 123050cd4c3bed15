/*
 * Binds the sandbox_item_text layout, whose root is itself a TextView. bind therefore needs no
 * child lookup, and rootView and tvText are the same object.
 */
package com.jalnemex.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenia.android.h.intelligence.R;

public final class SandboxItemTextBinding {
  @NonNull
  private final TextView rootView;
  @NonNull
  public final TextView tvText;

  private SandboxItemTextBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public TextView getRoot_2() {
    return this.rootView;
  }

  @NonNull
  public static SandboxItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. addView below runs when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.sandbox_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SandboxItemTextBinding bind(@NonNull View rootView) {
    if (rootView != null) {
      // A non-null view that is not a TextView fails here with ClassCastException. A null one
      // reaches the NullPointerException below, whose message is the parameter name.
      TextView tvText = (TextView) rootView;
      return new SandboxItemTextBinding(tvText, tvText);
    }
    throw new NullPointerException("rootView");
  }
}
