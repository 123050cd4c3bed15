package com.pribelor.business.ppl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout live_tutor_keep_asking_group. */
public final class LiveTutorKeepAskingGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout keepAskingGroup;

  private LiveTutorKeepAskingGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout keepAskingGroup) {
    this.rootView = rootView;
    this.keepAskingGroup = keepAskingGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTutorKeepAskingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTutorKeepAskingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_tutor_keep_asking_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTutorKeepAskingGroupBinding bind(@NonNull View rootView) {
    return new LiveTutorKeepAskingGroupBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
  }
}
