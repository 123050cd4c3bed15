package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.splitlayout.SplitLayout;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout fullpage_ppl_copilot_source_step_v2_layout. */
public final class FullpagePplCopilotSourceStepV2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplitLayout sourceArea;

  public FullpagePplCopilotSourceStepV2LayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SplitLayout sourceArea) {
    this.rootView = rootView;
    this.sourceArea = sourceArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullpagePplCopilotSourceStepV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullpagePplCopilotSourceStepV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullpage_ppl_copilot_source_step_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullpagePplCopilotSourceStepV2LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sourceArea;
      SplitLayout sourceArea = ViewBindings.findChildViewById(rootView, id);
      if (sourceArea == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FullpagePplCopilotSourceStepV2LayoutBinding((ConstraintLayout) rootView, sourceArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
