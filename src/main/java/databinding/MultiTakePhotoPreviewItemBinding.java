package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout multi_take_photo_preview_item. */
public final class MultiTakePhotoPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView deleteIcon;

  @NonNull
  public final AppCompatImageView photoPre;

  @NonNull
  public final CardView photoPreWrapper;

  public MultiTakePhotoPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView deleteIcon, @NonNull AppCompatImageView photoPre,
      @NonNull CardView photoPreWrapper) {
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
  public static MultiTakePhotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiTakePhotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_take_photo_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiTakePhotoPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteIcon;
      CardView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.photoPre;
      AppCompatImageView photoPre = ViewBindings.findChildViewById(rootView, id);
      if (photoPre == null) {
        break missingId;
      }

      id = R.id.photoPreWrapper;
      CardView photoPreWrapper = ViewBindings.findChildViewById(rootView, id);
      if (photoPreWrapper == null) {
        break missingId;
      }

      return new MultiTakePhotoPreviewItemBinding((ConstraintLayout) rootView, deleteIcon, photoPre, photoPreWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
