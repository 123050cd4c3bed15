package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout ppl_r2_thinking_component_layout. */
public final class PplR2ThinkingComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PplR2ThinkingComponentLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PplR2ThinkingComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PplR2ThinkingComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ppl_r2_thinking_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PplR2ThinkingComponentLayoutBinding bind(@NonNull View rootView) {
    return new PplR2ThinkingComponentLayoutBinding((LinearLayout) rootView);
  }
}
