package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding3.ButtonItemBinding;
import com.bytedance.android.ehi.ui.view.button.GButton;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout language_study_error_view; errorContent is its error block. */
public final class ErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ButtonItemBinding errorContent;

  public ErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ButtonItemBinding errorContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.errorContent = errorContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_study_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.errorContent;
      View errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }
      id = R.id.btnError;
      GButton btnError = ViewBindings.findChildViewById(errorContent, id);
      if (btnError == null) {
        break missingId;
      }

      return new ErrorBinding((ConstraintLayout) rootView, btnBack,
          new ButtonItemBinding((ConstraintLayout) errorContent, btnError));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
