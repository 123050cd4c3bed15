package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

/** View binding of the layout ppl_model_stage_loading_layout. */
public final class PplModelStageLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FadeInOutConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout loadingItemContainer;

  private PplModelStageLoadingLayoutBinding(@NonNull FadeInOutConstraintLayout rootView, @NonNull View divider, @NonNull LinearLayout loadingItemContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.loadingItemContainer = loadingItemContainer;
  }

  @Override
  @NonNull
  public FadeInOutConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PplModelStageLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PplModelStageLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ppl_model_stage_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PplModelStageLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading_item_container;
      LinearLayout loadingItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingItemContainer == null) {
        break missingId;
      }

      return new PplModelStageLoadingLayoutBinding((FadeInOutConstraintLayout) rootView, divider, loadingItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
