/*
 * Gives typed access to the four text views of the sandbox_activity_illegal_dfid_detail layout,
 * whose root is a ScrollView. inflate creates the view tree and passes it to bind. bind finds each
 * child by id in a fixed order and builds the holder only when all of them exist; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.jalnemex.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvenia.android.h.intelligence.R;

import androidx.viewbinding.ViewBindings;

public final class SandboxActivityIllegalDfidDetailBinding {

  private SandboxActivityIllegalDfidDetailBinding(@NonNull ScrollView rootView, @NonNull TextView tvErrorInfo,
      @NonNull TextView tvNotice, @NonNull TextView tvOnCall, @NonNull TextView tvStack) {
    this.rootView = rootView;
    this.tvErrorInfo = tvErrorInfo;
    this.tvNotice = tvNotice;
    this.tvOnCall = tvOnCall;
    this.tvStack = tvStack;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final TextView tvErrorInfo;
  @NonNull
  public final TextView tvNotice;
  @NonNull
  public final TextView tvOnCall;
  @NonNull
  public final TextView tvStack;

  @NonNull
  public static SandboxActivityIllegalDfidDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxActivityIllegalDfidDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean root) {
    // The parent is used only for layout parameters; the view is added to it separately when root
    // is true, and that case requires viewGroup to be non-null.
    View rootView = inflater.inflate(R.layout.sandbox_activity_illegal_dfid_detail, viewGroup, false);
    if (root) viewGroup.addView(rootView);

    return bind(rootView);
  }

  @NonNull
  public static SandboxActivityIllegalDfidDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run tv_errorInfo, tv_notice, tv_on_call, tv_stack, and the first null stops the
    // search. If tv_notice is absent, id still holds R.id.tv_notice when control reaches the
    // throw, even if tv_stack is also absent.
    missingId: {
      id = R.id.tv_errorInfo;
      TextView tvErrorInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_on_call;
      TextView tvOnCall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnCall == null) {
        break missingId;
      }

      id = R.id.tv_stack;
      TextView tvStack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStack == null) {
        break missingId;
      }

      // Casting to ScrollView requires that to be the layout's root type; any other root fails
      // here with ClassCastException.
      return new SandboxActivityIllegalDfidDetailBinding((ScrollView) rootView, tvErrorInfo,
          tvNotice, tvOnCall, tvStack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
