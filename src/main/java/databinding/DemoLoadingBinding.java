package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pribelor.business.concurrent_solving.result.CyroTorProFlowBorderView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;

/** View binding of the layout demo_loading. */
public final class DemoLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CyroTorProFlowBorderView cardBorderAnimation;

  @NonNull
  public final SafeLottieView loadingLottie;

  @NonNull
  public final SimpleDraweeView tutorAvatar;

  private DemoLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull CyroTorProFlowBorderView cardBorderAnimation, @NonNull SafeLottieView loadingLottie, @NonNull SimpleDraweeView tutorAvatar) {
    this.rootView = rootView;
    this.cardBorderAnimation = cardBorderAnimation;
    this.loadingLottie = loadingLottie;
    this.tutorAvatar = tutorAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demo_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_border_animation;
      CyroTorProFlowBorderView cardBorderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cardBorderAnimation == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      SafeLottieView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.tutor_avatar;
      SimpleDraweeView tutorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tutorAvatar == null) {
        break missingId;
      }

      return new DemoLoadingBinding((ConstraintLayout) rootView, cardBorderAnimation, loadingLottie, tutorAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
