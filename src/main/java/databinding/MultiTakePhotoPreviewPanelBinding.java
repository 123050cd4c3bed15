package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout multi_take_photo_preview_panel. */
public final class MultiTakePhotoPreviewPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView photoPreList;

  public MultiTakePhotoPreviewPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView photoPreList) {
    this.rootView = rootView;
    this.photoPreList = photoPreList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiTakePhotoPreviewPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiTakePhotoPreviewPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_take_photo_preview_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiTakePhotoPreviewPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoPreList;
      RecyclerView photoPreList = ViewBindings.findChildViewById(rootView, id);
      if (photoPreList == null) {
        break missingId;
      }

      return new MultiTakePhotoPreviewPanelBinding((ConstraintLayout) rootView, photoPreList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
