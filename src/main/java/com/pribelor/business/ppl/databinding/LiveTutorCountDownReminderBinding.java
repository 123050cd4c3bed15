package com.pribelor.business.ppl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout live_tutor_count_down_reminder. */
public final class LiveTutorCountDownReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientConstraintLayout countDownReminderContent;

  @NonNull
  public final ImageView ivTopArrow;

  @NonNull
  public final GTextView tvGuideContent;

  public LiveTutorCountDownReminderBinding(@NonNull ConstraintLayout rootView, @NonNull GradientConstraintLayout countDownReminderContent, @NonNull ImageView ivTopArrow, @NonNull GTextView tvGuideContent) {
    this.rootView = rootView;
    this.countDownReminderContent = countDownReminderContent;
    this.ivTopArrow = ivTopArrow;
    this.tvGuideContent = tvGuideContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTutorCountDownReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTutorCountDownReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_tutor_count_down_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTutorCountDownReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countDownReminderContent;
      GradientConstraintLayout countDownReminderContent = ViewBindings.findChildViewById(rootView, id);
      if (countDownReminderContent == null) {
        break missingId;
      }

      id = R.id.ivTopArrow;
      ImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.tvGuideContent;
      GTextView tvGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      return new LiveTutorCountDownReminderBinding((ConstraintLayout) rootView, countDownReminderContent, ivTopArrow, tvGuideContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
