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
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;

/** View binding of the layout pro_tab. */
public final class ProTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SafeLottieView flowLight;

  @NonNull
  public final SafeLottieView proFirstLoadingBackground;

  @NonNull
  public final LinearLayout proFirstLoadingContent;

  @NonNull
  public final SafeLottieView proLoadingLottie;

  @NonNull
  public final FrameLayout proTab;

  @NonNull
  public final SafeLottieView proTabGuideLottie;

  @NonNull
  public final FrameLayout gauthTab;

  @NonNull
  public final View tabIndicator;

  private ProTabBinding(@NonNull ConstraintLayout rootView, @NonNull SafeLottieView flowLight, @NonNull SafeLottieView proFirstLoadingBackground, @NonNull LinearLayout proFirstLoadingContent, @NonNull SafeLottieView proLoadingLottie, @NonNull FrameLayout proTab, @NonNull SafeLottieView proTabGuideLottie, @NonNull FrameLayout gauthTab, @NonNull View tabIndicator) {
    this.rootView = rootView;
    this.flowLight = flowLight;
    this.proFirstLoadingBackground = proFirstLoadingBackground;
    this.proFirstLoadingContent = proFirstLoadingContent;
    this.proLoadingLottie = proLoadingLottie;
    this.proTab = proTab;
    this.proTabGuideLottie = proTabGuideLottie;
    this.gauthTab = gauthTab;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_light;
      SafeLottieView flowLight = ViewBindings.findChildViewById(rootView, id);
      if (flowLight == null) {
        break missingId;
      }

      id = R.id.pro_first_loading_background;
      SafeLottieView proFirstLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (proFirstLoadingBackground == null) {
        break missingId;
      }

      id = R.id.pro_first_loading_content;
      LinearLayout proFirstLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (proFirstLoadingContent == null) {
        break missingId;
      }

      id = R.id.pro_loading_lottie;
      SafeLottieView proLoadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (proLoadingLottie == null) {
        break missingId;
      }

      id = R.id.pro_tab;
      FrameLayout proTab = ViewBindings.findChildViewById(rootView, id);
      if (proTab == null) {
        break missingId;
      }

      id = R.id.pro_tab_guide_lottie;
      SafeLottieView proTabGuideLottie = ViewBindings.findChildViewById(rootView, id);
      if (proTabGuideLottie == null) {
        break missingId;
      }

      id = R.id.gauth_tab;
      FrameLayout gauthTab = ViewBindings.findChildViewById(rootView, id);
      if (gauthTab == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      return new ProTabBinding((ConstraintLayout) rootView, flowLight, proFirstLoadingBackground, proFirstLoadingContent, proLoadingLottie, proTab, proTabGuideLottie, gauthTab, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
