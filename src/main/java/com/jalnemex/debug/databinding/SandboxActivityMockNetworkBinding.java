/*
 * Holds typed references to the views of the sandbox_activity_mock_network layout, which are two
 * buttons, two check boxes, two edit fields and two text views under a LinearLayout. The inflate
 * overloads create the tree from the layout and then call bind. bind searches for all eight ids in
 * a fixed order. It either returns a holder whose fields are all non-null, or throws
 * NullPointerException carrying the resource name of the first id with no view.
 */
package com.jalnemex.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvenia.android.h.intelligence.R;

import androidx.viewbinding.ViewBindings;

public final class SandboxActivityMockNetworkBinding {

  private SandboxActivityMockNetworkBinding(@NonNull LinearLayout rootView, @NonNull Button btnExecute,
      @NonNull Button btnExecuteDirectCall, @NonNull CheckBox cbCallInCpp, @NonNull CheckBox cbOkhttp,
      @NonNull EditText etDirectPayload, @NonNull EditText etPayload, @NonNull TextView tvDirectResult,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnExecute = btnExecute;
    this.btnExecuteDirectCall = btnExecuteDirectCall;
    this.cbCallInCpp = cbCallInCpp;
    this.cbOkhttp = cbOkhttp;
    this.etDirectPayload = etDirectPayload;
    this.etPayload = etPayload;
    this.tvDirectResult = tvDirectResult;
    this.tvResult = tvResult;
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
  /**
   * The check boxes are bound like the other views; nothing here reads or sets their checked
   * state.
   */
  @NonNull
  public final CheckBox cbCallInCpp;
  @NonNull
  public final CheckBox cbOkhttp;
  @NonNull
  public final EditText etDirectPayload;
  @NonNull
  public final EditText etPayload;
  @NonNull
  public final TextView tvDirectResult;
  @NonNull
  public final TextView tvResult;

  @NonNull
  public static SandboxActivityMockNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxActivityMockNetworkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean root) {
    // attachToRoot is false so the returned view is the layout root that bind needs. With root
    // true, viewGroup must be non-null, because addView is called on it directly.
    View rootView = inflater.inflate(R.layout.sandbox_activity_mock_network, viewGroup, false);
    if (root) viewGroup.addView(rootView);

    return bind(rootView);
  }

  @NonNull
  public static SandboxActivityMockNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_execute, btn_execute_direct_call, cb_call_in_cpp, cb_okhttp,
    // et_direct_payload, et_payload, tv_direct_result, tv_result. Each assigns id first, so a
    // break leaves id pointing at the failed view. If cb_okhttp is absent, the first three were
    // found, the last four are never searched, and the message ends in id/cb_okhttp.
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

      id = R.id.cb_call_in_cpp;
      CheckBox cbCallInCpp = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbCallInCpp == null) {
        break missingId;
      }

      id = R.id.cb_okhttp;
      CheckBox cbOkhttp = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbOkhttp == null) {
        break missingId;
      }

      id = R.id.et_direct_payload;
      EditText etDirectPayload = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDirectPayload == null) {
        break missingId;
      }

      id = R.id.et_payload;
      EditText etPayload = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPayload == null) {
        break missingId;
      }

      id = R.id.tv_direct_result;
      TextView tvDirectResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDirectResult == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Runs only after all eight lookups returned views; the cast then requires the layout root
      // to be a LinearLayout.
      return new SandboxActivityMockNetworkBinding((LinearLayout) rootView, btnExecute,
          btnExecuteDirectCall, cbCallInCpp, cbOkhttp, etDirectPayload, etPayload, tvDirectResult,
          tvResult);
    }
    // id here is always the id from the lookup that broke out, because no other path leaves the
    // labeled block without returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
