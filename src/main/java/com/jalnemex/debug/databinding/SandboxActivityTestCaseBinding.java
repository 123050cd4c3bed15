/*
 * Holds typed references to the views of the sandbox_activity_test_case layout: four buttons, a
 * target-version text field, a test-case list and two info text views under a LinearLayout root.
 * Both inflate overloads end in bind. bind looks up every view by ID and builds the instance only
 * when all of them are found; otherwise it throws, naming the first absent ID. Fields are final
 * and set once in the private constructor, so an instance always has every reference non-null.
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

public final class SandboxActivityTestCaseBinding {
  @NonNull
  public final Button btnBatchTest;
  @NonNull
  public final Button btnClearCase;
  @NonNull
  public final Button btnClearTestResult;
  @NonNull
  public final Button btnPullCase;
  @NonNull
  public final EditText etTargetAppVersion;
  @NonNull
  public final ListView listTestCase;
  /**
   * The root is private and is exposed through getRoot as a View and through getRoot_2 as a
   * LinearLayout; both return the same object.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvBaseInfo;
  @NonNull
  public final TextView tvReplayInfo;

  private SandboxActivityTestCaseBinding(@NonNull LinearLayout rootView, @NonNull Button btnBatchTest,
      @NonNull Button btnClearCase, @NonNull Button btnClearTestResult,
      @NonNull Button btnPullCase, @NonNull EditText etTargetAppVersion,
      @NonNull ListView listTestCase, @NonNull TextView tvBaseInfo,
      @NonNull TextView tvReplayInfo) {
    this.rootView = rootView;
    this.btnBatchTest = btnBatchTest;
    this.btnClearCase = btnClearCase;
    this.btnClearTestResult = btnClearTestResult;
    this.btnPullCase = btnPullCase;
    this.etTargetAppVersion = etTargetAppVersion;
    this.listTestCase = listTestCase;
    this.tvBaseInfo = tvBaseInfo;
    this.tvReplayInfo = tvReplayInfo;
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
  public static SandboxActivityTestCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated layout gets no parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxActivityTestCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and attaching
    // is done by hand below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.sandbox_activity_test_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SandboxActivityTestCaseBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so when a lookup returns null, control falls out of
    // the nesting with id naming that view. For example, if btn_batch_test and btn_clear_case
    // exist but btn_clear_test_result does not, the message names btn_clear_test_result. A view of
    // the wrong type fails its cast with ClassCastException instead.
    int id = R.id.btn_batch_test;
    Button btnBatchTest = (Button) ViewBindings.findChildViewById(rootView, id);
    if (btnBatchTest != null) {
      id = R.id.btn_clear_case;
      Button btnClearCase = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClearCase != null) {
        id = R.id.btn_clear_test_result;
        Button btnClearTestResult = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnClearTestResult != null) {
          id = R.id.btn_pull_case;
          Button btnPullCase = (Button) ViewBindings.findChildViewById(rootView, id);
          if (btnPullCase != null) {
            id = R.id.et_target_app_version;
            EditText etTargetAppVersion = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etTargetAppVersion != null) {
              id = R.id.list_test_case;
              ListView listTestCase = (ListView) ViewBindings.findChildViewById(rootView, id);
              if (listTestCase != null) {
                id = R.id.tv_base_info;
                TextView tvBaseInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBaseInfo != null) {
                  id = R.id.tv_replay_info;
                  TextView tvReplayInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tvReplayInfo != null) {
                    // rootView must itself be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new SandboxActivityTestCaseBinding((LinearLayout) rootView, btnBatchTest, btnClearCase, btnClearTestResult, btnPullCase, etTargetAppVersion, listTestCase, tvBaseInfo, tvReplayInfo);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
