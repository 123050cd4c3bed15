package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pribelor.business.ppl.glivetutor.bizui.view.ElsaZoTutorUseLimitView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;

/** View binding of the layout loading_view. */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SafeLottieView loadingLottie;

  @NonNull
  public final TeachContainerBinding teachContainerInclude;

  @NonNull
  public final ElsaZoTutorUseLimitView useLimitView;

  private LoadingViewBinding(@NonNull ConstraintLayout rootView, @NonNull SafeLottieView loadingLottie, @NonNull TeachContainerBinding teachContainerInclude, @NonNull ElsaZoTutorUseLimitView useLimitView) {
    this.rootView = rootView;
    this.loadingLottie = loadingLottie;
    this.teachContainerInclude = teachContainerInclude;
    this.useLimitView = useLimitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingLottie;
      SafeLottieView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.teachContainerInclude;
      View teachContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (teachContainerInclude == null) {
        break missingId;
      }
      TeachContainerBinding binding_teachContainerInclude = TeachContainerBinding.bind(teachContainerInclude);

      id = R.id.useLimitView;
      ElsaZoTutorUseLimitView useLimitView = ViewBindings.findChildViewById(rootView, id);
      if (useLimitView == null) {
        break missingId;
      }

      return new LoadingViewBinding((ConstraintLayout) rootView, loadingLottie, binding_teachContainerInclude, useLimitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
