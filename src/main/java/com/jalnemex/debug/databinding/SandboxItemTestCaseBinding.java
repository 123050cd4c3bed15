/*
 * Binds the sandbox_item_test_case layout, a RelativeLayout row holding the text views tvChannel,
 * tvDfid, tvExpectResult and tvRealResult. inflate produces the row and passes its root to bind.
 * bind looks up the four views in that order and either returns a full binding or throws, naming
 * the first ID it could not find.
 */
package com.jalnemex.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenia.android.h.intelligence.R;

import androidx.viewbinding.ViewBindings;

public final class SandboxItemTestCaseBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final TextView tvChannel;
  @NonNull
  public final TextView tvDfid;
  @NonNull
  public final TextView tvExpectResult;
  @NonNull
  public final TextView tvRealResult;

  private SandboxItemTestCaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvChannel,
      @NonNull TextView tvDfid, @NonNull TextView tvExpectResult,
      @NonNull TextView tvRealResult) {
    this.rootView = rootView;
    this.tvChannel = tvChannel;
    this.tvDfid = tvDfid;
    this.tvExpectResult = tvExpectResult;
    this.tvRealResult = tvRealResult;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return this.rootView;
  }

  @NonNull
  public static SandboxItemTestCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxItemTestCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's layout params apply. The row is
    // added below only if attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.sandbox_item_test_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SandboxItemTestCaseBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the throw names the right view. With tv_channel and tv_dfid
    // present and tv_expect_result absent, the message names tv_expect_result.
    int id = R.id.tv_channel;
    TextView tvChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvChannel != null) {
      id = R.id.tv_dfid;
      TextView tvDfid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDfid != null) {
        id = R.id.tv_expect_result;
        TextView tvExpectResult = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvExpectResult != null) {
          id = R.id.tv_real_result;
          TextView tvRealResult = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvRealResult != null) {
            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new SandboxItemTestCaseBinding((RelativeLayout) rootView, tvChannel, tvDfid, tvExpectResult, tvRealResult);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
