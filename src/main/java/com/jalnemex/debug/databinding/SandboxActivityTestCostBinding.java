/*
 * Binds the sandbox_activity_test_cost layout: an execute button, two text fields, a result list
 * and a result text view under a LinearLayout root. inflate creates the layout and hands its root
 * to bind. bind resolves all five children in order and either returns a complete binding or
 * throws, naming the missing ID.
 */
package com.jalnemex.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenia.android.h.intelligence.R;

import androidx.viewbinding.ViewBindings;

public final class SandboxActivityTestCostBinding {
  @NonNull
  public final Button btnExecute;
  @NonNull
  public final EditText etDirectPayload;
  @NonNull
  public final EditText etExecuteCount;
  @NonNull
  public final ListView listTestResult;
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTestResult;

  private SandboxActivityTestCostBinding(@NonNull LinearLayout rootView, @NonNull Button btnExecute,
      @NonNull EditText etDirectPayload, @NonNull EditText etExecuteCount,
      @NonNull ListView listTestResult, @NonNull TextView tvTestResult) {
    this.rootView = rootView;
    this.btnExecute = btnExecute;
    this.etDirectPayload = etDirectPayload;
    this.etExecuteCount = etExecuteCount;
    this.listTestResult = listTestResult;
    this.tvTestResult = tvTestResult;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRoot_2, typed as View.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return this.rootView;
  }

  @NonNull
  public static SandboxActivityTestCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxActivityTestCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent's layout params apply without attaching.
    // The manual addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sandbox_activity_test_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SandboxActivityTestCostBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and id is reassigned before each one. On the first null result,
    // control drops to the throw, where id names that view; with only tv_test_result absent, the
    // message names tv_test_result.
    int id = R.id.btn_execute;
    Button btnExecute = (Button) ViewBindings.findChildViewById(rootView, id);
    if (btnExecute != null) {
      id = R.id.et_direct_payload;
      EditText etDirectPayload = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDirectPayload != null) {
        id = R.id.et_execute_count;
        EditText etExecuteCount = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etExecuteCount != null) {
          id = R.id.list_test_result;
          ListView listTestResult = (ListView) ViewBindings.findChildViewById(rootView, id);
          if (listTestResult != null) {
            id = R.id.tv_test_result;
            TextView tvTestResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTestResult != null) {
              // A root of the wrong type throws ClassCastException here, not NullPointerException.
              return new SandboxActivityTestCostBinding((LinearLayout) rootView, btnExecute, etDirectPayload, etExecuteCount, listTestResult, tvTestResult);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
