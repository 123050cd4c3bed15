package com.pribelor.business.ppl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout live_tutor_solving_group. */
public final class LiveTutorSolvingGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout solvingGroup;

  private LiveTutorSolvingGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout solvingGroup) {
    this.rootView = rootView;
    this.solvingGroup = solvingGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTutorSolvingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTutorSolvingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_tutor_solving_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTutorSolvingGroupBinding bind(@NonNull View rootView) {
    return new LiveTutorSolvingGroupBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
  }
}
