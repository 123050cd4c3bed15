/*
 * Binds an already inflated guide layout. bind walks seven child ids in a fixed order and, if all
 * are present, builds a binding holding the root ConstraintLayout, an expand view, the guide
 * content layout, a close image, an arrow image and a guide text. A missing id ends the walk at
 * once and becomes a NullPointerException naming that id, so no partial binding is ever returned.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelGuideBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View expandView;

  @NonNull
  public final ConstraintLayout guideContentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final GTextView guideText;

  public ModelGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View expandView,
      @NonNull ConstraintLayout guideContentLayout, @NonNull ImageView closeImage,
      @NonNull ImageView arrowImage, @NonNull GTextView guideText) {
    this.rootView = rootView;
    this.expandView = expandView;
    this.guideContentLayout = guideContentLayout;
    this.closeImage = closeImage;
    this.arrowImage = arrowImage;
    this.guideText = guideText;
  }

  /**
   * Nothing is inflated here, so the passed view must already contain the children. It is cast to
   * ConstraintLayout only after expandView and guideContentView are found, so if either of those
   * is missing, that is reported before a wrong root type can cause a ClassCastException.
   */
  @NonNull
  public static ModelGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.expandView;
      View expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.guideContentView;
      GradientConstraintLayout guideContentLayout = (GradientConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (guideContentLayout == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.icEndBarrier;
      Barrier icEndBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (icEndBarrier == null) {
        break missingId;
      }

      id = R.id.ivCloseModelGuide;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView guideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.proAIGuideUpArrow;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.tvModelGuide;
      GTextView guideText = (GTextView) ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      return new ModelGuideBinding(rootLayout, expandView, guideContentLayout, closeImage,
          arrowImage, guideText);
    }
    // The local named missingId does not clash with the label of the same name, because Java keeps
    // labels and variables in separate namespaces. id holds the lookup that ran last; for example,
    // it is R.id.ivCloseModelGuide when the close image was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root stored at construction, which is the same object bind received.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
