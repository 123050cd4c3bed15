package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout dialog_live_tutor_session_ended (the live tutor rate sheet). */
public final class AppGLiveTutorSessionEndedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LottieAnimationView ivAnimate;

  @NonNull
  public final GTextView tvTitle;

  @NonNull
  public final LiveTutorRatingTwoStatusBinding ratingTwoStatusContainer;

  private AppGLiveTutorSessionEndedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LottieAnimationView ivAnimate, @NonNull GTextView tvTitle,
      @NonNull LiveTutorRatingTwoStatusBinding ratingTwoStatusContainer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivAnimate = ivAnimate;
    this.tvTitle = tvTitle;
    this.ratingTwoStatusContainer = ratingTwoStatusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGLiveTutorSessionEndedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.ivAnimate;
      LottieAnimationView ivAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimate == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      GTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.ratingTwoStatusContainer;
      View ratingTwoStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingTwoStatusContainer == null) {
        break missingId;
      }
      return new AppGLiveTutorSessionEndedLayoutBinding((LinearLayout) rootView, ivIcon, ivAnimate,
          tvTitle, LiveTutorRatingTwoStatusBinding.bind(ratingTwoStatusContainer));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
