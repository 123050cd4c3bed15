package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingContentLayout;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout fullpage_ppl_model_stage_deep_think_loading_stage3_layout. */
public final class FullpagePplModelStageDeepThinkLoadingStage3LayoutBinding implements ViewBinding {
  @NonNull
  private final DeepThinkingContentLayout rootView;

  @NonNull
  public final DeepThinkingContentLayout contentScrollWrapper;

  private FullpagePplModelStageDeepThinkLoadingStage3LayoutBinding(@NonNull DeepThinkingContentLayout rootView, @NonNull DeepThinkingContentLayout contentScrollWrapper) {
    this.rootView = rootView;
    this.contentScrollWrapper = contentScrollWrapper;
  }

  @Override
  @NonNull
  public DeepThinkingContentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullpagePplModelStageDeepThinkLoadingStage3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullpagePplModelStageDeepThinkLoadingStage3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullpage_ppl_model_stage_deep_think_loading_stage3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullpagePplModelStageDeepThinkLoadingStage3LayoutBinding bind(@NonNull View rootView) {
    return new FullpagePplModelStageDeepThinkLoadingStage3LayoutBinding((DeepThinkingContentLayout) rootView, (DeepThinkingContentLayout) rootView);
  }
}
