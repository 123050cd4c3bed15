/*
 * Gives typed access to the views of the sandbox_activity_entry layout, which are three buttons
 * and one text view under a LinearLayout root. Both inflate overloads build the tree from the
 * layout and hand it to bind. bind looks up every required child by id and either builds the
 * holder or throws, naming the first id it could not find. After that, callers use getRoot and the
 * public fields with no further lookups.
 */
package com.jalnemex.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvenia.android.h.intelligence.R;

import androidx.viewbinding.ViewBindings;

public final class SandboxActivityEntryBinding {

  private SandboxActivityEntryBinding(@NonNull LinearLayout rootView, @NonNull Button btnMock,
      @NonNull Button btnRecordReplay, @NonNull Button btnTestCost, @NonNull TextView tvSdkInfo) {
    this.rootView = rootView;
    this.btnMock = btnMock;
    this.btnRecordReplay = btnRecordReplay;
    this.btnTestCost = btnTestCost;
    this.tvSdkInfo = tvSdkInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button btnMock;
  @NonNull
  public final Button btnRecordReplay;
  @NonNull
  public final Button btnTestCost;
  @NonNull
  public final TextView tvSdkInfo;

  @NonNull
  public static SandboxActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxActivityEntryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean root) {
    // attachToRoot is false here, so inflate returns the layout's own root and not the parent,
    // which is what bind expects. Attaching is done by hand on the next line, so root set to true
    // with a null viewGroup throws NullPointerException.
    View rootView = inflater.inflate(R.layout.sandbox_activity_entry, viewGroup, false);
    if (root) viewGroup.addView(rootView);

    return bind(rootView);
  }

  @NonNull
  public static SandboxActivityEntryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the first null breaks out with id still naming the absent
    // view. For example, if btn_mock is found but btn_record_replay is not, the message ends in
    // id/btn_record_replay and btn_test_cost is never looked up.
    missingId: {
      id = R.id.btn_mock;
      Button btnMock = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMock == null) {
        break missingId;
      }

      id = R.id.btn_record_replay;
      Button btnRecordReplay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRecordReplay == null) {
        break missingId;
      }

      id = R.id.btn_test_cost;
      Button btnTestCost = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTestCost == null) {
        break missingId;
      }

      id = R.id.tv_sdkInfo;
      TextView tvSdkInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSdkInfo == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; it only runs once all four children
      // were found.
      return new SandboxActivityEntryBinding((LinearLayout) rootView, btnMock, btnRecordReplay,
          btnTestCost, tvSdkInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
