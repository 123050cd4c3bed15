package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pribelor.business.concurrent_solving.result.CyroTorProFlowBorderView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;
import com.ss.android.ui_standard.card.ShadowCardView;

/** View binding of the layout cyro_tor_fake_pro_card. */
public final class CyroTorFakeProCardBinding implements ViewBinding {
  @NonNull
  private final ShadowCardView rootView;

  @NonNull
  public final CyroTorProFlowBorderView cardBorderAnimation;

  @NonNull
  public final SafeLottieView cardLoadingLottie;

  @NonNull
  public final ImageView fakeAnswer;

  @NonNull
  public final ImageView fakeExplanation;

  @NonNull
  public final LinearLayout modelBadge;

  @NonNull
  public final SimpleDraweeView modelIcon;

  @NonNull
  public final GTextView modelName;

  private CyroTorFakeProCardBinding(@NonNull ShadowCardView rootView, @NonNull CyroTorProFlowBorderView cardBorderAnimation, @NonNull SafeLottieView cardLoadingLottie, @NonNull ImageView fakeAnswer, @NonNull ImageView fakeExplanation, @NonNull LinearLayout modelBadge, @NonNull SimpleDraweeView modelIcon, @NonNull GTextView modelName) {
    this.rootView = rootView;
    this.cardBorderAnimation = cardBorderAnimation;
    this.cardLoadingLottie = cardLoadingLottie;
    this.fakeAnswer = fakeAnswer;
    this.fakeExplanation = fakeExplanation;
    this.modelBadge = modelBadge;
    this.modelIcon = modelIcon;
    this.modelName = modelName;
  }

  @Override
  @NonNull
  public ShadowCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CyroTorFakeProCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CyroTorFakeProCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cyro_tor_fake_pro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyroTorFakeProCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_border_animation;
      CyroTorProFlowBorderView cardBorderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cardBorderAnimation == null) {
        break missingId;
      }

      id = R.id.card_loading_lottie;
      SafeLottieView cardLoadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (cardLoadingLottie == null) {
        break missingId;
      }

      id = R.id.fake_answer;
      ImageView fakeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (fakeAnswer == null) {
        break missingId;
      }

      id = R.id.fake_explanation;
      ImageView fakeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (fakeExplanation == null) {
        break missingId;
      }

      id = R.id.model_badge;
      LinearLayout modelBadge = ViewBindings.findChildViewById(rootView, id);
      if (modelBadge == null) {
        break missingId;
      }

      id = R.id.model_icon;
      SimpleDraweeView modelIcon = ViewBindings.findChildViewById(rootView, id);
      if (modelIcon == null) {
        break missingId;
      }

      id = R.id.model_name;
      GTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      return new CyroTorFakeProCardBinding((ShadowCardView) rootView, cardBorderAnimation, cardLoadingLottie, fakeAnswer, fakeExplanation, modelBadge, modelIcon, modelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
