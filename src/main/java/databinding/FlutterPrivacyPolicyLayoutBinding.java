package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.button.GButton;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;

/** View binding of the layout flutter_privacy_policy_layout. */
public final class FlutterPrivacyPolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GButton agreeBtn;

  @NonNull
  public final FrameLayout agreeBtnContainer;

  @NonNull
  public final SafeLottieView lottieBg;

  @NonNull
  public final GTextView privacyPolicyContent;

  @NonNull
  public final ImageView privacyPolicyIcon;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final GTextView splashSlogan;

  @NonNull
  public final View viewBottomMask;

  @NonNull
  public final View viewBottomMaskUnderText;

  private FlutterPrivacyPolicyLayoutBinding(@NonNull View rootView) {
    this.rootView = (FrameLayout) rootView;
    this.agreeBtn = ViewBindings.findChildViewById(rootView, R.id.agree_btn);
    this.agreeBtnContainer = ViewBindings.findChildViewById(rootView, R.id.agree_btn_container);
    this.lottieBg = ViewBindings.findChildViewById(rootView, R.id.lottie_bg);
    this.privacyPolicyContent = ViewBindings.findChildViewById(rootView, R.id.privacy_policy_content);
    this.privacyPolicyIcon = ViewBindings.findChildViewById(rootView, R.id.privacy_policy_icon);
    this.splashIcon = ViewBindings.findChildViewById(rootView, R.id.splash_icon);
    this.splashSlogan = ViewBindings.findChildViewById(rootView, R.id.splash_slogan);
    this.viewBottomMask = ViewBindings.findChildViewById(rootView, R.id.view_bottom_mask);
    this.viewBottomMaskUnderText = ViewBindings.findChildViewById(rootView, R.id.view_bottom_mask_under_text);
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
    return new FlutterPrivacyPolicyLayoutBinding(rootView);
  }
}
