package com.renvenia.android.h.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;
import com.bytedance.android.ehi.ui.view.loading.RotateLoadingView;

/** View binding of the layout fullpage_ppl_add_info_panel_photo_list_item_layout. */
public final class FullpagePplAddInfoPanelPhotoListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoPreview;

  @NonNull
  public final View blackMask;

  @NonNull
  public final RotateLoadingView loadingIcon;

  @NonNull
  public final ImageView retryIcon;

  @NonNull
  public final View normalBorder;

  @NonNull
  public final View errBorder;

  @NonNull
  public final ImageView closeIcon;

  private FullpagePplAddInfoPanelPhotoListItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoPreview, @NonNull View blackMask, @NonNull RotateLoadingView loadingIcon, @NonNull ImageView retryIcon, @NonNull View normalBorder, @NonNull View errBorder, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.photoPreview = photoPreview;
    this.blackMask = blackMask;
    this.loadingIcon = loadingIcon;
    this.retryIcon = retryIcon;
    this.normalBorder = normalBorder;
    this.errBorder = errBorder;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullpagePplAddInfoPanelPhotoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullpagePplAddInfoPanelPhotoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullpage_ppl_add_info_panel_photo_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullpagePplAddInfoPanelPhotoListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_preview;
      ImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      id = R.id.black_mask;
      View blackMask = ViewBindings.findChildViewById(rootView, id);
      if (blackMask == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      RotateLoadingView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.retry_icon;
      ImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      id = R.id.normal_border;
      View normalBorder = ViewBindings.findChildViewById(rootView, id);
      if (normalBorder == null) {
        break missingId;
      }

      id = R.id.err_border;
      View errBorder = ViewBindings.findChildViewById(rootView, id);
      if (errBorder == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new FullpagePplAddInfoPanelPhotoListItemLayoutBinding((FrameLayout) rootView, photoPreview, blackMask, loadingIcon, retryIcon, normalBorder, errBorder, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
