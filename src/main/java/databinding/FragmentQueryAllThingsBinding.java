package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pribelor.common.business.utility.input.copilot.CopilotInputView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.input.ChatInputView;

/** View binding of the layout fragment_query_all_things. */
public final class FragmentQueryAllThingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatInputView chatInputView;

  @NonNull
  public final CopilotInputView copilotInputView;

  @NonNull
  public final FrameLayout queryAllThingsWebFragmentContainer;

  @NonNull
  public final Barrier webFragmentBottomGap;

  public FragmentQueryAllThingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatInputView chatInputView, @NonNull CopilotInputView copilotInputView,
      @NonNull FrameLayout queryAllThingsWebFragmentContainer,
      @NonNull Barrier webFragmentBottomGap) {
    this.rootView = rootView;
    this.chatInputView = chatInputView;
    this.copilotInputView = copilotInputView;
    this.queryAllThingsWebFragmentContainer = queryAllThingsWebFragmentContainer;
    this.webFragmentBottomGap = webFragmentBottomGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryAllThingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryAllThingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_query_all_things, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueryAllThingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatInputView;
      ChatInputView chatInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatInputView == null) {
        break missingId;
      }

      id = R.id.copilotInputView;
      CopilotInputView copilotInputView = ViewBindings.findChildViewById(rootView, id);
      if (copilotInputView == null) {
        break missingId;
      }

      id = R.id.queryAllThingsBrowserFragmentContainer;
      FrameLayout queryAllThingsWebFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (queryAllThingsWebFragmentContainer == null) {
        break missingId;
      }

      id = R.id.webBottomBarrier;
      Barrier webFragmentBottomGap = ViewBindings.findChildViewById(rootView, id);
      if (webFragmentBottomGap == null) {
        break missingId;
      }

      return new FragmentQueryAllThingsBinding((ConstraintLayout) rootView, chatInputView, copilotInputView, queryAllThingsWebFragmentContainer, webFragmentBottomGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
