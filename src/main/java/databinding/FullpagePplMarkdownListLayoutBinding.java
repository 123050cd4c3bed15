package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout fullpage_ppl_markdown_list_layout. */
public final class FullpagePplMarkdownListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTextView content;

  @NonNull
  public final GTextView title;

  public FullpagePplMarkdownListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull GTextView content, @NonNull GTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullpagePplMarkdownListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullpagePplMarkdownListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullpage_ppl_markdown_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullpagePplMarkdownListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      GTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      GTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      return new FullpagePplMarkdownListLayoutBinding((ConstraintLayout) rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
