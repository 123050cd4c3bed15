package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.rotatetext.RotateAnimText;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

/** View binding of the layout reflecting_content. */
public final class ReflectingContentBinding implements ViewBinding {
  @NonNull
  private final FadeInOutConstraintLayout rootView;

  @NonNull
  public final RotateAnimText content;

  private ReflectingContentBinding(@NonNull FadeInOutConstraintLayout rootView, @NonNull RotateAnimText content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FadeInOutConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReflectingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReflectingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reflecting_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReflectingContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      RotateAnimText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ReflectingContentBinding((FadeInOutConstraintLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
