package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout purchase_guide_header. */
public final class PurchaseGuideHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final FrameLayout guideTitleContainer;

  @NonNull
  public final ImageView guideTitleUnderline;

  public PurchaseGuideHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView guideTitle, @NonNull FrameLayout guideTitleContainer, @NonNull ImageView guideTitleUnderline) {
    this.rootView = rootView;
    this.guideTitle = guideTitle;
    this.guideTitleContainer = guideTitleContainer;
    this.guideTitleUnderline = guideTitleUnderline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseGuideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseGuideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_guide_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseGuideHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.guide_title_container;
      FrameLayout guideTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleContainer == null) {
        break missingId;
      }

      id = R.id.guide_title_underline;
      ImageView guideTitleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleUnderline == null) {
        break missingId;
      }

      return new PurchaseGuideHeaderBinding((FrameLayout) rootView, guideTitle, guideTitleContainer, guideTitleUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
