package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.navigation.GNavigation;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout activity_standalone_take_photo. */
public final class ActivityStandaloneTakePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GNavigation cameraToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  public ActivityStandaloneTakePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull GNavigation cameraToolbar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.cameraToolbar = cameraToolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandaloneTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandaloneTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_standalone_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandaloneTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cameraToolbar;
      GNavigation cameraToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cameraToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityStandaloneTakePhotoBinding((FrameLayout) rootView, cameraToolbar, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
