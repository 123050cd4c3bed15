package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pribelor.business.drabetia.view.DrabeTiaErrorView;
import com.pribelor.business.drabetia.view.DrabeTiaTeachView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.input.ChatInputView;

/** View binding of the layout fragment_language_study_detail. */
public final class FragmentDrabeTiaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatInputView chatInputContainer;

  @NonNull
  public final DrabeTiaErrorView drabeTiaErrorView;

  @NonNull
  public final DrabeTiaTeachView drabeTiaTeachLayout;

  public FragmentDrabeTiaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatInputView chatInputContainer, @NonNull DrabeTiaErrorView drabeTiaErrorView,
      @NonNull DrabeTiaTeachView drabeTiaTeachLayout) {
    this.rootView = rootView;
    this.chatInputContainer = chatInputContainer;
    this.drabeTiaErrorView = drabeTiaErrorView;
    this.drabeTiaTeachLayout = drabeTiaTeachLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrabeTiaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrabeTiaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_language_study_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrabeTiaDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_input_container;
      ChatInputView chatInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatInputContainer == null) {
        break missingId;
      }

      id = R.id.language_study_error_view;
      DrabeTiaErrorView drabeTiaErrorView = ViewBindings.findChildViewById(rootView, id);
      if (drabeTiaErrorView == null) {
        break missingId;
      }

      id = R.id.language_study_frontend;
      DrabeTiaTeachView drabeTiaTeachLayout = ViewBindings.findChildViewById(rootView, id);
      if (drabeTiaTeachLayout == null) {
        break missingId;
      }

      return new FragmentDrabeTiaDetailBinding((ConstraintLayout) rootView, chatInputContainer, drabeTiaErrorView, drabeTiaTeachLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
