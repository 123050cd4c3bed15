/*
 * Binds the three buttons of the sandbox_activity_mock layout, whose root is a LinearLayout.
 * inflate loads the layout, optionally adds it to a parent, and passes the root to bind. bind
 * finds each button by id and returns a holder with all three set. If one is missing it throws,
 * naming that id.
 */
package com.jalnemex.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.renvenia.android.h.intelligence.R;

import androidx.viewbinding.ViewBindings;

public final class SandboxActivityMockBinding {

  private SandboxActivityMockBinding(@NonNull LinearLayout rootView, @NonNull Button btnMockApp2app,
      @NonNull Button btnMockNetwork, @NonNull Button btnMockSystemApi) {
    this.rootView = rootView;
    this.btnMockApp2app = btnMockApp2app;
    this.btnMockNetwork = btnMockNetwork;
    this.btnMockSystemApi = btnMockSystemApi;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button btnMockApp2app;
  @NonNull
  public final Button btnMockNetwork;
  @NonNull
  public final Button btnMockSystemApi;

  @NonNull
  public static SandboxActivityMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxActivityMockBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean root) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters
    // while bind still receives the layout's own root.
    View rootView = inflater.inflate(R.layout.sandbox_activity_mock, viewGroup, false);
    if (root) viewGroup.addView(rootView);

    return bind(rootView);
  }

  @NonNull
  public static SandboxActivityMockBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in the order btn_mock_app2app, btn_mock_network,
    // btn_mock_system_api. When btn_mock_network is missing, id keeps that value at the break and
    // btn_mock_system_api is skipped.
    missingId: {
      id = R.id.btn_mock_app2app;
      Button btnMockApp2app = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMockApp2app == null) {
        break missingId;
      }

      id = R.id.btn_mock_network;
      Button btnMockNetwork = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMockNetwork == null) {
        break missingId;
      }

      id = R.id.btn_mock_system_api;
      Button btnMockSystemApi = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMockSystemApi == null) {
        break missingId;
      }

      return new SandboxActivityMockBinding((LinearLayout) rootView, btnMockApp2app, btnMockNetwork,
          btnMockSystemApi);
    }
    // getResourceName turns the numeric id into a readable name for the message; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
