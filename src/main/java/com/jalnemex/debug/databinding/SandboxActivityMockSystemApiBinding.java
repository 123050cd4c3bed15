/*
 * Gives typed access to the views of the sandbox_activity_mock_system_api layout: two buttons, two
 * edit fields and three text views under a LinearLayout. inflate builds the tree and delegates to
 * bind. bind resolves the seven ids in a set order and constructs the holder only if every one is
 * found. Otherwise it throws, naming the first missing id, so a returned binding has no null
 * fields.
 */
package com.jalnemex.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvenia.android.h.intelligence.R;

import androidx.viewbinding.ViewBindings;

public final class SandboxActivityMockSystemApiBinding {

  private SandboxActivityMockSystemApiBinding(@NonNull LinearLayout rootView, @NonNull Button btnExecute,
      @NonNull Button btnExecuteDirectCall, @NonNull EditText etDfid, @NonNull EditText etPayload,
      @NonNull TextView tvDirectCallResult, @NonNull TextView tvResult, @NonNull TextView tvSystemApi) {
    this.rootView = rootView;
    this.btnExecute = btnExecute;
    this.btnExecuteDirectCall = btnExecuteDirectCall;
    this.etDfid = etDfid;
    this.etPayload = etPayload;
    this.tvDirectCallResult = tvDirectCallResult;
    this.tvResult = tvResult;
    this.tvSystemApi = tvSystemApi;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button btnExecute;
  @NonNull
  public final Button btnExecuteDirectCall;
  @NonNull
  public final EditText etDfid;
  @NonNull
  public final EditText etPayload;
  @NonNull
  public final TextView tvDirectCallResult;
  @NonNull
  public final TextView tvResult;
  @NonNull
  public final TextView tvSystemApi;

  @NonNull
  public static SandboxActivityMockSystemApiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxActivityMockSystemApiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean root) {
    // attachToRoot is false so bind receives the layout's own root; attaching, done when root is
    // true, needs a non-null viewGroup.
    View rootView = inflater.inflate(R.layout.sandbox_activity_mock_system_api, viewGroup, false);
    if (root) viewGroup.addView(rootView);

    return bind(rootView);
  }

  @NonNull
  public static SandboxActivityMockSystemApiBinding bind(@NonNull View rootView) {
    int id;
    // The checks run btn_execute, btn_execute_direct_call, et_dfid, et_payload,
    // tv_direct_call_result, tv_result, tv_system_api, and the first null ends the search. For
    // example, with et_dfid missing, id holds R.id.et_dfid at the break and the last four views
    // are never looked up.
    missingId: {
      id = R.id.btn_execute;
      Button btnExecute = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnExecute == null) {
        break missingId;
      }

      id = R.id.btn_execute_direct_call;
      Button btnExecuteDirectCall = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnExecuteDirectCall == null) {
        break missingId;
      }

      id = R.id.et_dfid;
      EditText etDfid = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDfid == null) {
        break missingId;
      }

      id = R.id.et_payload;
      EditText etPayload = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPayload == null) {
        break missingId;
      }

      id = R.id.tv_direct_call_result;
      TextView tvDirectCallResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDirectCallResult == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_system_api;
      TextView tvSystemApi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSystemApi == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast succeeds only if the layout root is
      // a LinearLayout.
      return new SandboxActivityMockSystemApiBinding((LinearLayout) rootView, btnExecute,
          btnExecuteDirectCall, etDfid, etPayload, tvDirectCallResult, tvResult, tvSystemApi);
    }
    // The message uses the resource name rather than the raw integer id, so it names the view that
    // is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
