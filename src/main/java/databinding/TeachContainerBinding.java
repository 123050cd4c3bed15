package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;

/** View binding of the layout teach_container. */
public final class TeachContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idleImage;

  @NonNull
  public final SafeLottieView userVoiceLottie;

  @NonNull
  public final SafeLottieView aiVoiceLottie;

  private TeachContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView idleImage, @NonNull SafeLottieView userVoiceLottie, @NonNull SafeLottieView aiVoiceLottie) {
    this.rootView = rootView;
    this.idleImage = idleImage;
    this.userVoiceLottie = userVoiceLottie;
    this.aiVoiceLottie = aiVoiceLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teach_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idle_image;
      ImageView idleImage = ViewBindings.findChildViewById(rootView, id);
      if (idleImage == null) {
        break missingId;
      }

      id = R.id.user_voice_lottie;
      SafeLottieView userVoiceLottie = ViewBindings.findChildViewById(rootView, id);
      if (userVoiceLottie == null) {
        break missingId;
      }

      id = R.id.ai_voice_lottie;
      SafeLottieView aiVoiceLottie = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceLottie == null) {
        break missingId;
      }

      return new TeachContainerBinding((ConstraintLayout) rootView, idleImage, userVoiceLottie, aiVoiceLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
