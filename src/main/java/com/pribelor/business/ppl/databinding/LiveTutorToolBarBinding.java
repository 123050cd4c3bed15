package com.pribelor.business.ppl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.roundview.RoundLinearLayout;

/** View binding of the layout live_tutor_tool_bar. */
public final class LiveTutorToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout liveTutorToolBar;

  @NonNull
  public final RoundLinearLayout llBetaVersionTip;

  @NonNull
  public final RoundLinearLayout llCountDown;

  @NonNull
  public final GTextView tvBetaVersionTip;

  @NonNull
  public final GTextView tvCountDown;

  @NonNull
  public final GTextView tvTitle;

  @NonNull
  public final View viewCloseIcon;

  @NonNull
  public final View viewFeedbackIcon;

  public LiveTutorToolBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout header, @NonNull ConstraintLayout liveTutorToolBar, @NonNull RoundLinearLayout llBetaVersionTip, @NonNull RoundLinearLayout llCountDown, @NonNull GTextView tvBetaVersionTip, @NonNull GTextView tvCountDown, @NonNull GTextView tvTitle, @NonNull View viewCloseIcon, @NonNull View viewFeedbackIcon) {
    this.rootView = rootView;
    this.header = header;
    this.liveTutorToolBar = liveTutorToolBar;
    this.llBetaVersionTip = llBetaVersionTip;
    this.llCountDown = llCountDown;
    this.tvBetaVersionTip = tvBetaVersionTip;
    this.tvCountDown = tvCountDown;
    this.tvTitle = tvTitle;
    this.viewCloseIcon = viewCloseIcon;
    this.viewFeedbackIcon = viewFeedbackIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTutorToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTutorToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_tutor_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTutorToolBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      ConstraintLayout liveTutorToolBar = (ConstraintLayout) rootView;

      id = R.id.llBetaVersionTip;
      RoundLinearLayout llBetaVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (llBetaVersionTip == null) {
        break missingId;
      }

      id = R.id.llCountDown;
      RoundLinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.tvBetaVersionTip;
      GTextView tvBetaVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaVersionTip == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      GTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCloseIcon;
      View viewCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseIcon == null) {
        break missingId;
      }

      id = R.id.viewFeedbackIcon;
      View viewFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackIcon == null) {
        break missingId;
      }

      return new LiveTutorToolBarBinding((ConstraintLayout) rootView, header, liveTutorToolBar, llBetaVersionTip, llCountDown, tvBetaVersionTip, tvCountDown, tvTitle, viewCloseIcon, viewFeedbackIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
