package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout pro_answer_preview. */
public final class ProAnswerPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout textContent;

  @NonNull
  public final FrameLayout answerContainer;

  @NonNull
  public final FrameLayout answerLatexContainer;

  @NonNull
  public final TextView answerFallback;

  @NonNull
  public final View answerHorizontalMask;

  @NonNull
  public final View answerVerticalMask;

  @NonNull
  public final FrameLayout answerImageContainer;

  @NonNull
  public final SimpleDraweeView answerImage;

  @NonNull
  public final View answerImageError;

  @NonNull
  public final FrameLayout explanationContainer;

  @NonNull
  public final FrameLayout explanationLatexContainer;

  @NonNull
  public final TextView explanationFallback;

  @NonNull
  public final View explanationHorizontalMask;

  @NonNull
  public final View explanationVerticalMask;

  private ProAnswerPreviewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout textContent, @NonNull FrameLayout answerContainer, @NonNull FrameLayout answerLatexContainer, @NonNull TextView answerFallback, @NonNull View answerHorizontalMask, @NonNull View answerVerticalMask, @NonNull FrameLayout answerImageContainer, @NonNull SimpleDraweeView answerImage, @NonNull View answerImageError, @NonNull FrameLayout explanationContainer, @NonNull FrameLayout explanationLatexContainer, @NonNull TextView explanationFallback, @NonNull View explanationHorizontalMask, @NonNull View explanationVerticalMask) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.answerContainer = answerContainer;
    this.answerLatexContainer = answerLatexContainer;
    this.answerFallback = answerFallback;
    this.answerHorizontalMask = answerHorizontalMask;
    this.answerVerticalMask = answerVerticalMask;
    this.answerImageContainer = answerImageContainer;
    this.answerImage = answerImage;
    this.answerImageError = answerImageError;
    this.explanationContainer = explanationContainer;
    this.explanationLatexContainer = explanationLatexContainer;
    this.explanationFallback = explanationFallback;
    this.explanationHorizontalMask = explanationHorizontalMask;
    this.explanationVerticalMask = explanationVerticalMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProAnswerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProAnswerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_answer_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProAnswerPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_content;
      LinearLayout textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.answer_container;
      FrameLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answer_latex_container;
      FrameLayout answerLatexContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerLatexContainer == null) {
        break missingId;
      }

      id = R.id.answer_fallback;
      TextView answerFallback = ViewBindings.findChildViewById(rootView, id);
      if (answerFallback == null) {
        break missingId;
      }

      id = R.id.answer_horizontal_mask;
      View answerHorizontalMask = ViewBindings.findChildViewById(rootView, id);
      if (answerHorizontalMask == null) {
        break missingId;
      }

      id = R.id.answer_vertical_mask;
      View answerVerticalMask = ViewBindings.findChildViewById(rootView, id);
      if (answerVerticalMask == null) {
        break missingId;
      }

      id = R.id.answer_image_container;
      FrameLayout answerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerImageContainer == null) {
        break missingId;
      }

      id = R.id.answer_image;
      SimpleDraweeView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.answer_image_error;
      View answerImageError = ViewBindings.findChildViewById(rootView, id);
      if (answerImageError == null) {
        break missingId;
      }

      id = R.id.explanation_container;
      FrameLayout explanationContainer = ViewBindings.findChildViewById(rootView, id);
      if (explanationContainer == null) {
        break missingId;
      }

      id = R.id.explanation_latex_container;
      FrameLayout explanationLatexContainer = ViewBindings.findChildViewById(rootView, id);
      if (explanationLatexContainer == null) {
        break missingId;
      }

      id = R.id.explanation_fallback;
      TextView explanationFallback = ViewBindings.findChildViewById(rootView, id);
      if (explanationFallback == null) {
        break missingId;
      }

      id = R.id.explanation_horizontal_mask;
      View explanationHorizontalMask = ViewBindings.findChildViewById(rootView, id);
      if (explanationHorizontalMask == null) {
        break missingId;
      }

      id = R.id.explanation_vertical_mask;
      View explanationVerticalMask = ViewBindings.findChildViewById(rootView, id);
      if (explanationVerticalMask == null) {
        break missingId;
      }

      return new ProAnswerPreviewBinding((FrameLayout) rootView, textContent, answerContainer, answerLatexContainer, answerFallback, answerHorizontalMask, answerVerticalMask, answerImageContainer, answerImage, answerImageError, explanationContainer, explanationLatexContainer, explanationFallback, explanationHorizontalMask, explanationVerticalMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
