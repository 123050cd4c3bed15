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
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout;

/** View binding of the layout history_loading. */
public final class HistoryLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerLayout historyShimmer;

  private HistoryLoadingBinding(@NonNull FrameLayout rootView, @NonNull ShimmerLayout historyShimmer) {
    this.rootView = rootView;
    this.historyShimmer = historyShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_shimmer;
      ShimmerLayout historyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (historyShimmer == null) {
        break missingId;
      }

      return new HistoryLoadingBinding((FrameLayout) rootView, historyShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
