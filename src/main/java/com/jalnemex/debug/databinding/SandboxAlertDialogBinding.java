/*
 * Binds the sandbox_alert_dialog layout: close and ignore buttons and four text views (title,
 * notice, error info, on-call) under a LinearLayout root. Callers get an instance from inflate, or
 * from bind on an existing view. bind succeeds only when all six IDs resolve, so every public
 * field is non-null afterward.
 */
package com.jalnemex.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenia.android.h.intelligence.R;

import androidx.viewbinding.ViewBindings;

public final class SandboxAlertDialogBinding {
  @NonNull
  public final Button btnClose;
  @NonNull
  public final Button btnIgnore;
  /**
   * The root is private; getRoot_2 returns it as a LinearLayout and getRoot returns it as a View.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvErrorInfo;
  @NonNull
  public final TextView tvNotice;
  @NonNull
  public final TextView tvOnCall;
  @NonNull
  public final TextView tvTitle;

  private SandboxAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnIgnore, @NonNull TextView tvErrorInfo, @NonNull TextView tvNotice,
      @NonNull TextView tvOnCall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnIgnore = btnIgnore;
    this.tvErrorInfo = tvErrorInfo;
    this.tvNotice = tvNotice;
    this.tvOnCall = tvOnCall;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return this.rootView;
  }

  @NonNull
  public static SandboxAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done below only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.sandbox_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SandboxAlertDialogBinding bind(@NonNull View rootView) {
    // Each found view leads to the next lookup; the first absent one leaves id set to it for the
    // throw below. For example, btn_close present but btn_ignore missing gives a message naming
    // btn_ignore.
    int id = R.id.btn_close;
    Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
    if (btnClose != null) {
      id = R.id.btn_ignore;
      Button btnIgnore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore != null) {
        id = R.id.tv_errorInfo;
        TextView tvErrorInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvErrorInfo != null) {
          id = R.id.tv_notice;
          TextView tvNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvNotice != null) {
            id = R.id.tv_on_call;
            TextView tvOnCall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOnCall != null) {
              id = R.id.tv_title;
              TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (tvTitle != null) {
                return new SandboxAlertDialogBinding((LinearLayout) rootView, btnClose, btnIgnore, tvErrorInfo, tvNotice, tvOnCall, tvTitle);
              }
            }
          }
        }
      }
    }
    // Turns the failing ID into its full resource name and joins it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
