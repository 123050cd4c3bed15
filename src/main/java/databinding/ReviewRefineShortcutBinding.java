package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GEditText;
import com.bytedance.android.ehi.ui.view.icon.PressImageView;
import com.bytedance.android.ehi.ui.view.navigation.GNavigation;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout review_refine_shortcut_layout. */
public final class ReviewRefineShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addInfoDivider;

  @NonNull
  public final GEditText addInfoInput;

  @NonNull
  public final GNavigation addInfoNavigationBar;

  @NonNull
  public final PressImageView addInfoSendBtn;

  @NonNull
  public final GradientConstraintLayout contentContainer;

  public ReviewRefineShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addInfoDivider, @NonNull GEditText addInfoInput,
      @NonNull GNavigation addInfoNavigationBar, @NonNull PressImageView addInfoSendBtn,
      @NonNull GradientConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.addInfoDivider = addInfoDivider;
    this.addInfoInput = addInfoInput;
    this.addInfoNavigationBar = addInfoNavigationBar;
    this.addInfoSendBtn = addInfoSendBtn;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRefineShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRefineShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_refine_shortcut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRefineShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addInfoDivider;
      View addInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (addInfoDivider == null) {
        break missingId;
      }

      id = R.id.addInfoInput;
      GEditText addInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (addInfoInput == null) {
        break missingId;
      }

      id = R.id.addInfoNavigationBar;
      GNavigation addInfoNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (addInfoNavigationBar == null) {
        break missingId;
      }

      id = R.id.addInfoSendBtn;
      PressImageView addInfoSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (addInfoSendBtn == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      GradientConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      return new ReviewRefineShortcutBinding((ConstraintLayout) rootView, addInfoDivider, addInfoInput, addInfoNavigationBar, addInfoSendBtn, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
