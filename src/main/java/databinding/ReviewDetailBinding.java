package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pribelor.common.business.chatinput.view.ChatInputView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout review_detail. */
public final class ReviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ChatInputView chatInputView;

  @NonNull
  public final View topView;

  public ReviewDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ChatInputView chatInputView, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.chatInputView = chatInputView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.chatInputView;
      ChatInputView chatInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatInputView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ReviewDetailBinding((ConstraintLayout) rootView, bottomView, chatInputView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
