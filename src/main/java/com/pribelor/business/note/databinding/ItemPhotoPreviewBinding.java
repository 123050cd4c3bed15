package com.pribelor.business.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout item_photo_preview. */
public final class ItemPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView photoPre;

  @NonNull
  public final CardView photoPreWrapper;

  public ItemPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ImageView photoPre, @NonNull CardView photoPreWrapper) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.photoPre = photoPre;
    this.photoPreWrapper = photoPreWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.photoPre;
      ImageView photoPre = ViewBindings.findChildViewById(rootView, id);
      if (photoPre == null) {
        break missingId;
      }

      id = R.id.photoPreWrapper;
      CardView photoPreWrapper = ViewBindings.findChildViewById(rootView, id);
      if (photoPreWrapper == null) {
        break missingId;
      }

      return new ItemPhotoPreviewBinding((ConstraintLayout) rootView, deleteIcon, photoPre, photoPreWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
