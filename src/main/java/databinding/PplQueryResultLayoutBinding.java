package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pribelor.business.ppl.query.view.QueryAnswerComponent;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup;

/** View binding of the layout ppl_query_result_layout. */
public final class PplQueryResultLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final QueryAnswerComponent mainWebViewFragment;

  @NonNull
  public final ErrorStatusViewGroup errStatusView;

  private PplQueryResultLayoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView,
      @NonNull QueryAnswerComponent mainWebViewFragment, @NonNull ErrorStatusViewGroup errStatusView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mainWebViewFragment = mainWebViewFragment;
    this.errStatusView = errStatusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PplQueryResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.mainWebViewFragment;
      QueryAnswerComponent mainWebViewFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainWebViewFragment == null) {
        break missingId;
      }
      id = R.id.errStatusView;
      ErrorStatusViewGroup errStatusView = ViewBindings.findChildViewById(rootView, id);
      if (errStatusView == null) {
        break missingId;
      }
      return new PplQueryResultLayoutBinding((FrameLayout) rootView, loadingView, mainWebViewFragment, errStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
