package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout ppl_fragment_query_result. */
public final class PplFragmentQueryResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PplQueryResultLayoutBinding layoutBinding;

  private PplFragmentQueryResultBinding(@NonNull FrameLayout rootView,
      @NonNull PplQueryResultLayoutBinding layoutBinding) {
    this.rootView = rootView;
    this.layoutBinding = layoutBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PplFragmentQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ppl_fragment_query_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PplFragmentQueryResultBinding bind(@NonNull View rootView) {
    int id = R.id.layoutBinding;
    View layoutBinding = ViewBindings.findChildViewById(rootView, id);
    if (layoutBinding == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PplFragmentQueryResultBinding((FrameLayout) rootView, PplQueryResultLayoutBinding.bind(layoutBinding));
  }
}
