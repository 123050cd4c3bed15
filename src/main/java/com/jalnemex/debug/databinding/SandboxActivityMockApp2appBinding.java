/*
 * Holds the views of the sandbox_activity_mock_app2app layout: two buttons, two edit fields and a
 * result text view under a LinearLayout. inflate builds the tree and always goes through bind.
 * bind resolves the five ids one after another and returns a holder with every field set. If any
 * id has no matching view, no holder is made and a NullPointerException names that id, so a field
 * of a returned binding is never null.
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

public final class SandboxActivityMockApp2appBinding {

  private SandboxActivityMockApp2appBinding(@NonNull LinearLayout rootView, @NonNull Button btnExecute,
      @NonNull Button btnExecuteDirectCall, @NonNull EditText etDirectPayload, @NonNull EditText etPayload,
      @NonNull TextView tvDirectResult) {
    this.rootView = rootView;
    this.btnExecute = btnExecute;
    this.btnExecuteDirectCall = btnExecuteDirectCall;
    this.etDirectPayload = etDirectPayload;
    this.etPayload = etPayload;
    this.tvDirectResult = tvDirectResult;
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
  public final EditText etDirectPayload;
  @NonNull
  public final EditText etPayload;
  @NonNull
  public final TextView tvDirectResult;

  @NonNull
  public static SandboxActivityMockApp2appBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxActivityMockApp2appBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean root) {
    // attachToRoot stays false so inflate returns the layout root itself; addView on the next line
    // does the attaching only when root is true.
    View rootView = inflater.inflate(R.layout.sandbox_activity_mock_app2app, viewGroup, false);
    if (root) viewGroup.addView(rootView);

    return bind(rootView);
  }

  @NonNull
  public static SandboxActivityMockApp2appBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: btn_execute, btn_execute_direct_call, et_direct_payload, et_payload,
    // tv_direct_result. id is written before each lookup, so after a break it names the view that
    // was missing; for example, a layout without et_payload yields a message ending in
    // id/et_payload.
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

      // Reached only when all five lookups succeeded; the cast then needs the root to be a
      // LinearLayout.
      return new SandboxActivityMockApp2appBinding((LinearLayout) rootView, btnExecute,
          btnExecuteDirectCall, etDirectPayload, etPayload, tvDirectResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
