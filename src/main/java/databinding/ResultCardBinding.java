package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.button.GButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;

/** View binding of the layout result_card. */
public final class ResultCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout answerContent;

  @NonNull
  public final GradientConstraintLayout answerSlot;

  @NonNull
  public final SimpleDraweeView answerImage;

  @NonNull
  public final GradientConstraintLayout explanationSlot;

  @NonNull
  public final SimpleDraweeView explanationImage;

  @NonNull
  public final LinearLayout multiExamples;

  @NonNull
  public final GradientConstraintLayout firstExampleSlot;

  @NonNull
  public final SimpleDraweeView firstExampleImage;

  @NonNull
  public final GradientConstraintLayout secondExampleSlot;

  @NonNull
  public final SimpleDraweeView secondExampleImage;

  @NonNull
  public final GradientConstraintLayout singleExampleSlot;

  @NonNull
  public final SimpleDraweeView singleExampleImage;

  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final GTextView errorTitle;

  @NonNull
  public final GTextView errorDescription;

  @NonNull
  public final GButton recoveryButton;

  @NonNull
  public final LinearLayout queryErrorContent;

  @NonNull
  public final GButton queryRetryButton;

  @NonNull
  public final LinearLayout helpfulButton;

  @NonNull
  public final ImageView helpfulIcon;

  @NonNull
  public final SafeLottieView helpfulAnimation;

  @NonNull
  public final GTextView helpfulText;

  @NonNull
  public final LinearLayout unhelpfulButton;

  @NonNull
  public final GTextView unhelpfulText;

  @NonNull
  public final ConstraintLayout progressContent;

  @NonNull
  public final GTextView progressTitle;

  @NonNull
  public final GTextView progressSubtitle;

  @NonNull
  public final FrameLayout progressTrackContainer;

  @NonNull
  public final View progressActiveTrack;

  @NonNull
  public final SafeLottieView invitingNode;

  @NonNull
  public final GTextView invitingLabel;

  @NonNull
  public final SafeLottieView solvingNode;

  @NonNull
  public final GTextView solvingLabel;

  @NonNull
  public final SafeLottieView reviewingNode;

  @NonNull
  public final GTextView reviewingLabel;

  private ResultCardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout answerContent, @NonNull GradientConstraintLayout answerSlot, @NonNull SimpleDraweeView answerImage, @NonNull GradientConstraintLayout explanationSlot, @NonNull SimpleDraweeView explanationImage, @NonNull LinearLayout multiExamples, @NonNull GradientConstraintLayout firstExampleSlot, @NonNull SimpleDraweeView firstExampleImage, @NonNull GradientConstraintLayout secondExampleSlot, @NonNull SimpleDraweeView secondExampleImage, @NonNull GradientConstraintLayout singleExampleSlot, @NonNull SimpleDraweeView singleExampleImage, @NonNull LinearLayout errorContent, @NonNull GTextView errorTitle, @NonNull GTextView errorDescription, @NonNull GButton recoveryButton, @NonNull LinearLayout queryErrorContent, @NonNull GButton queryRetryButton, @NonNull LinearLayout helpfulButton, @NonNull ImageView helpfulIcon, @NonNull SafeLottieView helpfulAnimation, @NonNull GTextView helpfulText, @NonNull LinearLayout unhelpfulButton, @NonNull GTextView unhelpfulText, @NonNull ConstraintLayout progressContent, @NonNull GTextView progressTitle, @NonNull GTextView progressSubtitle, @NonNull FrameLayout progressTrackContainer, @NonNull View progressActiveTrack, @NonNull SafeLottieView invitingNode, @NonNull GTextView invitingLabel, @NonNull SafeLottieView solvingNode, @NonNull GTextView solvingLabel, @NonNull SafeLottieView reviewingNode, @NonNull GTextView reviewingLabel) {
    this.rootView = rootView;
    this.answerContent = answerContent;
    this.answerSlot = answerSlot;
    this.answerImage = answerImage;
    this.explanationSlot = explanationSlot;
    this.explanationImage = explanationImage;
    this.multiExamples = multiExamples;
    this.firstExampleSlot = firstExampleSlot;
    this.firstExampleImage = firstExampleImage;
    this.secondExampleSlot = secondExampleSlot;
    this.secondExampleImage = secondExampleImage;
    this.singleExampleSlot = singleExampleSlot;
    this.singleExampleImage = singleExampleImage;
    this.errorContent = errorContent;
    this.errorTitle = errorTitle;
    this.errorDescription = errorDescription;
    this.recoveryButton = recoveryButton;
    this.queryErrorContent = queryErrorContent;
    this.queryRetryButton = queryRetryButton;
    this.helpfulButton = helpfulButton;
    this.helpfulIcon = helpfulIcon;
    this.helpfulAnimation = helpfulAnimation;
    this.helpfulText = helpfulText;
    this.unhelpfulButton = unhelpfulButton;
    this.unhelpfulText = unhelpfulText;
    this.progressContent = progressContent;
    this.progressTitle = progressTitle;
    this.progressSubtitle = progressSubtitle;
    this.progressTrackContainer = progressTrackContainer;
    this.progressActiveTrack = progressActiveTrack;
    this.invitingNode = invitingNode;
    this.invitingLabel = invitingLabel;
    this.solvingNode = solvingNode;
    this.solvingLabel = solvingLabel;
    this.reviewingNode = reviewingNode;
    this.reviewingLabel = reviewingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer_content;
      LinearLayout answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.answer_slot;
      GradientConstraintLayout answerSlot = ViewBindings.findChildViewById(rootView, id);
      if (answerSlot == null) {
        break missingId;
      }

      id = R.id.answer_image;
      SimpleDraweeView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.explanation_slot;
      GradientConstraintLayout explanationSlot = ViewBindings.findChildViewById(rootView, id);
      if (explanationSlot == null) {
        break missingId;
      }

      id = R.id.explanation_image;
      SimpleDraweeView explanationImage = ViewBindings.findChildViewById(rootView, id);
      if (explanationImage == null) {
        break missingId;
      }

      id = R.id.multi_examples;
      LinearLayout multiExamples = ViewBindings.findChildViewById(rootView, id);
      if (multiExamples == null) {
        break missingId;
      }

      id = R.id.first_example_slot;
      GradientConstraintLayout firstExampleSlot = ViewBindings.findChildViewById(rootView, id);
      if (firstExampleSlot == null) {
        break missingId;
      }

      id = R.id.first_example_image;
      SimpleDraweeView firstExampleImage = ViewBindings.findChildViewById(rootView, id);
      if (firstExampleImage == null) {
        break missingId;
      }

      id = R.id.second_example_slot;
      GradientConstraintLayout secondExampleSlot = ViewBindings.findChildViewById(rootView, id);
      if (secondExampleSlot == null) {
        break missingId;
      }

      id = R.id.second_example_image;
      SimpleDraweeView secondExampleImage = ViewBindings.findChildViewById(rootView, id);
      if (secondExampleImage == null) {
        break missingId;
      }

      id = R.id.single_example_slot;
      GradientConstraintLayout singleExampleSlot = ViewBindings.findChildViewById(rootView, id);
      if (singleExampleSlot == null) {
        break missingId;
      }

      id = R.id.single_example_image;
      SimpleDraweeView singleExampleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleExampleImage == null) {
        break missingId;
      }

      id = R.id.error_content;
      LinearLayout errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.error_title;
      GTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_description;
      GTextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.recovery_button;
      GButton recoveryButton = ViewBindings.findChildViewById(rootView, id);
      if (recoveryButton == null) {
        break missingId;
      }

      id = R.id.query_error_content;
      LinearLayout queryErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (queryErrorContent == null) {
        break missingId;
      }

      id = R.id.query_retry_button;
      GButton queryRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (queryRetryButton == null) {
        break missingId;
      }

      id = R.id.helpful_button;
      LinearLayout helpfulButton = ViewBindings.findChildViewById(rootView, id);
      if (helpfulButton == null) {
        break missingId;
      }

      id = R.id.helpful_icon;
      ImageView helpfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpfulIcon == null) {
        break missingId;
      }

      id = R.id.helpful_animation;
      SafeLottieView helpfulAnimation = ViewBindings.findChildViewById(rootView, id);
      if (helpfulAnimation == null) {
        break missingId;
      }

      id = R.id.helpful_text;
      GTextView helpfulText = ViewBindings.findChildViewById(rootView, id);
      if (helpfulText == null) {
        break missingId;
      }

      id = R.id.unhelpful_button;
      LinearLayout unhelpfulButton = ViewBindings.findChildViewById(rootView, id);
      if (unhelpfulButton == null) {
        break missingId;
      }

      id = R.id.unhelpful_text;
      GTextView unhelpfulText = ViewBindings.findChildViewById(rootView, id);
      if (unhelpfulText == null) {
        break missingId;
      }

      id = R.id.progress_content;
      ConstraintLayout progressContent = ViewBindings.findChildViewById(rootView, id);
      if (progressContent == null) {
        break missingId;
      }

      id = R.id.progress_title;
      GTextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.progress_subtitle;
      GTextView progressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (progressSubtitle == null) {
        break missingId;
      }

      id = R.id.progress_track_container;
      FrameLayout progressTrackContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackContainer == null) {
        break missingId;
      }

      id = R.id.progress_active_track;
      View progressActiveTrack = ViewBindings.findChildViewById(rootView, id);
      if (progressActiveTrack == null) {
        break missingId;
      }

      id = R.id.inviting_node;
      SafeLottieView invitingNode = ViewBindings.findChildViewById(rootView, id);
      if (invitingNode == null) {
        break missingId;
      }

      id = R.id.inviting_label;
      GTextView invitingLabel = ViewBindings.findChildViewById(rootView, id);
      if (invitingLabel == null) {
        break missingId;
      }

      id = R.id.solving_node;
      SafeLottieView solvingNode = ViewBindings.findChildViewById(rootView, id);
      if (solvingNode == null) {
        break missingId;
      }

      id = R.id.solving_label;
      GTextView solvingLabel = ViewBindings.findChildViewById(rootView, id);
      if (solvingLabel == null) {
        break missingId;
      }

      id = R.id.reviewing_node;
      SafeLottieView reviewingNode = ViewBindings.findChildViewById(rootView, id);
      if (reviewingNode == null) {
        break missingId;
      }

      id = R.id.reviewing_label;
      GTextView reviewingLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewingLabel == null) {
        break missingId;
      }

      return new ResultCardBinding((ConstraintLayout) rootView, answerContent, answerSlot, answerImage, explanationSlot, explanationImage, multiExamples, firstExampleSlot, firstExampleImage, secondExampleSlot, secondExampleImage, singleExampleSlot, singleExampleImage, errorContent, errorTitle, errorDescription, recoveryButton, queryErrorContent, queryRetryButton, helpfulButton, helpfulIcon, helpfulAnimation, helpfulText, unhelpfulButton, unhelpfulText, progressContent, progressTitle, progressSubtitle, progressTrackContainer, progressActiveTrack, invitingNode, invitingLabel, solvingNode, solvingLabel, reviewingNode, reviewingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
