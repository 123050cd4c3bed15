package com.pribelor.business.ppl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout super_model_button. */
public final class SuperModelButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GTextView tvModel;

  @NonNull
  public final GTextView tvModelNotSelect;

  @NonNull
  public final GTextView tvModelNotSelectGuide;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final FrameLayout endButton;

  private SuperModelButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull GTextView tvModel, @NonNull GTextView tvModelNotSelect, @NonNull GTextView tvModelNotSelectGuide, @NonNull ImageView ivArrow, @NonNull FrameLayout endButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvModel = tvModel;
    this.tvModelNotSelect = tvModelNotSelect;
    this.tvModelNotSelectGuide = tvModelNotSelectGuide;
    this.ivArrow = ivArrow;
    this.endButton = endButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperModelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperModelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.super_model_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperModelButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_model;
      GTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_model_not_select;
      GTextView tvModelNotSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNotSelect == null) {
        break missingId;
      }

      id = R.id.tv_model_not_select_guide;
      GTextView tvModelNotSelectGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNotSelectGuide == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.end_button;
      FrameLayout endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      return new SuperModelButtonBinding((ConstraintLayout) rootView, contentLayout, tvModel, tvModelNotSelect, tvModelNotSelectGuide, ivArrow, endButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
