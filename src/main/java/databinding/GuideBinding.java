package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.button.GButton;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout guide. */
public final class GuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GButton bottomButton;

  @NonNull
  public final GTextView description;

  @NonNull
  public final GTextView lottieTitle;

  public GuideBinding(@NonNull ConstraintLayout rootView, @NonNull GButton bottomButton,
      @NonNull GTextView description, @NonNull GTextView lottieTitle) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.description = description;
    this.lottieTitle = lottieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomButton;
      GButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.description;
      GTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lottieTitle;
      GTextView lottieTitle = ViewBindings.findChildViewById(rootView, id);
      if (lottieTitle == null) {
        break missingId;
      }

      return new GuideBinding((ConstraintLayout) rootView, bottomButton, description, lottieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
