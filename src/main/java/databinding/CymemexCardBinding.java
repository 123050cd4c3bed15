package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout cymemex_card. */
public final class CymemexCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub entranceContent;

  @NonNull
  public final ViewStub cardContent;

  @NonNull
  public final ViewStub historyLoadingContent;

  @NonNull
  public final ViewStub preparingContent;

  @NonNull
  public final ViewStub demoLoadingContent;

  @NonNull
  public final ViewStub purchaseGuideContent;

  private CymemexCardBinding(@NonNull FrameLayout rootView, @NonNull ViewStub entranceContent, @NonNull ViewStub cardContent, @NonNull ViewStub historyLoadingContent, @NonNull ViewStub preparingContent, @NonNull ViewStub demoLoadingContent, @NonNull ViewStub purchaseGuideContent) {
    this.rootView = rootView;
    this.entranceContent = entranceContent;
    this.cardContent = cardContent;
    this.historyLoadingContent = historyLoadingContent;
    this.preparingContent = preparingContent;
    this.demoLoadingContent = demoLoadingContent;
    this.purchaseGuideContent = purchaseGuideContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CymemexCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CymemexCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cymemex_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CymemexCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entrance_content;
      ViewStub entranceContent = ViewBindings.findChildViewById(rootView, id);
      if (entranceContent == null) {
        break missingId;
      }

      id = R.id.card_content;
      ViewStub cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.history_loading_content;
      ViewStub historyLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (historyLoadingContent == null) {
        break missingId;
      }

      id = R.id.preparing_content;
      ViewStub preparingContent = ViewBindings.findChildViewById(rootView, id);
      if (preparingContent == null) {
        break missingId;
      }

      id = R.id.demo_loading_content;
      ViewStub demoLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (demoLoadingContent == null) {
        break missingId;
      }

      id = R.id.purchase_guide_content;
      ViewStub purchaseGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGuideContent == null) {
        break missingId;
      }

      return new CymemexCardBinding((FrameLayout) rootView, entranceContent, cardContent, historyLoadingContent, preparingContent, demoLoadingContent, purchaseGuideContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
