package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.rotatetext.RotateAnimText;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

/** View binding of the layout pro_answer_for_you_content. */
public final class ProAnswerForYouContentBinding implements ViewBinding {
  @NonNull
  private final FadeInOutConstraintLayout rootView;

  @NonNull
  public final GTextView contentArea;

  @NonNull
  public final RotateAnimText analysisContent;

  private ProAnswerForYouContentBinding(@NonNull FadeInOutConstraintLayout rootView, @NonNull GTextView contentArea, @NonNull RotateAnimText analysisContent) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.analysisContent = analysisContent;
  }

  @Override
  @NonNull
  public FadeInOutConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProAnswerForYouContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProAnswerForYouContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_answer_for_you_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProAnswerForYouContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentArea;
      GTextView contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.analysisContent;
      RotateAnimText analysisContent = ViewBindings.findChildViewById(rootView, id);
      if (analysisContent == null) {
        break missingId;
      }

      return new ProAnswerForYouContentBinding((FadeInOutConstraintLayout) rootView, contentArea, analysisContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
