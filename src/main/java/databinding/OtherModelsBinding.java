package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.pribelor.business.concurrent_solving.result.CyroTorProFlowBorderView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;

/** View binding of the layout other_models. */
public final class OtherModelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CyroTorProFlowBorderView cardBorderAnimation;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final LinearLayout completeContent;

  @NonNull
  public final FrameLayout completeModelIcons;

  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final SafeLottieView loadingLottie;

  @NonNull
  public final FrameLayout loadingModelIcons;

  @NonNull
  public final GTextView loadingModelNames;

  public OtherModelsBinding(@NonNull ConstraintLayout rootView, @NonNull CyroTorProFlowBorderView cardBorderAnimation, @NonNull FrameLayout cardContainer, @NonNull LinearLayout completeContent, @NonNull FrameLayout completeModelIcons, @NonNull ConstraintLayout loadingContent, @NonNull SafeLottieView loadingLottie, @NonNull FrameLayout loadingModelIcons, @NonNull GTextView loadingModelNames) {
    this.rootView = rootView;
    this.cardBorderAnimation = cardBorderAnimation;
    this.cardContainer = cardContainer;
    this.completeContent = completeContent;
    this.completeModelIcons = completeModelIcons;
    this.loadingContent = loadingContent;
    this.loadingLottie = loadingLottie;
    this.loadingModelIcons = loadingModelIcons;
    this.loadingModelNames = loadingModelNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherModelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_border_animation;
      CyroTorProFlowBorderView cardBorderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cardBorderAnimation == null) {
        break missingId;
      }

      id = R.id.card_container;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.complete_content;
      LinearLayout completeContent = ViewBindings.findChildViewById(rootView, id);
      if (completeContent == null) {
        break missingId;
      }

      id = R.id.complete_model_icons;
      FrameLayout completeModelIcons = ViewBindings.findChildViewById(rootView, id);
      if (completeModelIcons == null) {
        break missingId;
      }

      id = R.id.loading_content;
      ConstraintLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      SafeLottieView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.loading_model_icons;
      FrameLayout loadingModelIcons = ViewBindings.findChildViewById(rootView, id);
      if (loadingModelIcons == null) {
        break missingId;
      }

      id = R.id.loading_model_names;
      GTextView loadingModelNames = ViewBindings.findChildViewById(rootView, id);
      if (loadingModelNames == null) {
        break missingId;
      }

      id = R.id.complete_title;
      View complete_title = ViewBindings.findChildViewById(rootView, id);
      if (complete_title == null) {
        break missingId;
      }

      id = R.id.loading_title;
      View loading_title = ViewBindings.findChildViewById(rootView, id);
      if (loading_title == null) {
        break missingId;
      }

      id = R.id.unfold_arrow;
      View unfold_arrow = ViewBindings.findChildViewById(rootView, id);
      if (unfold_arrow == null) {
        break missingId;
      }

      return new OtherModelsBinding((ConstraintLayout) rootView, cardBorderAnimation, cardContainer, completeContent, completeModelIcons, loadingContent, loadingLottie, loadingModelIcons, loadingModelNames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
