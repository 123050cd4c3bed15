package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.android.ehi.ui.view.button.GButton;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout flutter_privacy_policy_layout. */
public final class FlutterPrivacyPolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GButton agreeBtn;

  @NonNull
  public final LottieAnimationView lottieBg;

  @NonNull
  public final TextView privacyPolicyContent;

  private FlutterPrivacyPolicyLayoutBinding(@NonNull FrameLayout rootView, @NonNull GButton agreeBtn, @NonNull LottieAnimationView lottieBg, @NonNull TextView privacyPolicyContent) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.lottieBg = lottieBg;
    this.privacyPolicyContent = privacyPolicyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlutterPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlutterPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flutter_privacy_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlutterPrivacyPolicyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agree_btn;
      GButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.lottie_bg;
      LottieAnimationView lottieBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieBg == null) {
        break missingId;
      }

      id = R.id.privacy_policy_content;
      TextView privacyPolicyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContent == null) {
        break missingId;
      }

      return new FlutterPrivacyPolicyLayoutBinding((FrameLayout) rootView, agreeBtn, lottieBg, privacyPolicyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
