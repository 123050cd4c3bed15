package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

/** View binding of the layout analysis_content. */
public final class AnalysisContentBinding implements ViewBinding {
  @NonNull
  private final FadeInOutConstraintLayout rootView;

  private AnalysisContentBinding(@NonNull FadeInOutConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FadeInOutConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.analysis_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisContentBinding bind(@NonNull View rootView) {
    return new AnalysisContentBinding((FadeInOutConstraintLayout) rootView);
  }
}
