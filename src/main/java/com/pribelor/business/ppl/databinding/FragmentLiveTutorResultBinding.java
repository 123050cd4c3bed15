package com.pribelor.business.ppl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;
import com.ss.android.ui_standard.input.ChatInputView;
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup;

/** View binding of the layout fragment_live_tutor_result. */
public final class FragmentLiveTutorResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group aiSpeakGroup;

  @NonNull
  public final SafeLottieView aiSpeakMode;

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout blackBoardArea;

  @NonNull
  public final ErrorStatusViewGroup blackBoardAreaErrorStatusView;

  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final SafeLottieView bottomBgAiSpeak;

  @NonNull
  public final LiveTutorCountDownReminderBinding countDownReminderView;

  @NonNull
  public final GTextView debugLog;

  @NonNull
  public final GTextView freeTrialText;

  @NonNull
  public final LiveTutorKeepAskingGroupBinding keepAskingGroup;

  @NonNull
  public final ChatInputView keyboardInput;

  @NonNull
  public final GTextView liveTutorCenterTitle;

  @NonNull
  public final SafeLottieView liveTutorEnterLottie;

  @NonNull
  public final LiveTutorToolBarBinding liveTutorToolBar;

  @NonNull
  public final Group normalView;

  @NonNull
  public final SimpleDraweeView questionStemImageBackground;

  @NonNull
  public final SimpleDraweeView questionStemImageContent;

  @NonNull
  public final CardView questionStemImagePart;

  @NonNull
  public final ConstraintLayout questionStemParent;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LiveTutorSolvingGroupBinding solvingGroup;

  @NonNull
  public final ConstraintLayout subTitlesArea;

  @NonNull
  public final Guideline subTitlesAreaBottomLine;

  @NonNull
  public final GTextView tvQuestion;

  public FragmentLiveTutorResultBinding(@NonNull ConstraintLayout rootView, @NonNull Group aiSpeakGroup, @NonNull SafeLottieView aiSpeakMode, @NonNull View background, @NonNull FrameLayout blackBoardArea, @NonNull ErrorStatusViewGroup blackBoardAreaErrorStatusView, @NonNull ImageView bottomBg, @NonNull SafeLottieView bottomBgAiSpeak, @NonNull LiveTutorCountDownReminderBinding countDownReminderView, @NonNull GTextView debugLog, @NonNull GTextView freeTrialText, @NonNull LiveTutorKeepAskingGroupBinding keepAskingGroup, @NonNull ChatInputView keyboardInput, @NonNull GTextView liveTutorCenterTitle, @NonNull SafeLottieView liveTutorEnterLottie, @NonNull LiveTutorToolBarBinding liveTutorToolBar, @NonNull Group normalView, @NonNull SimpleDraweeView questionStemImageBackground, @NonNull SimpleDraweeView questionStemImageContent, @NonNull CardView questionStemImagePart, @NonNull ConstraintLayout questionStemParent, @NonNull ConstraintLayout rootLayout, @NonNull LiveTutorSolvingGroupBinding solvingGroup, @NonNull ConstraintLayout subTitlesArea, @NonNull Guideline subTitlesAreaBottomLine, @NonNull GTextView tvQuestion) {
    this.rootView = rootView;
    this.aiSpeakGroup = aiSpeakGroup;
    this.aiSpeakMode = aiSpeakMode;
    this.background = background;
    this.blackBoardArea = blackBoardArea;
    this.blackBoardAreaErrorStatusView = blackBoardAreaErrorStatusView;
    this.bottomBg = bottomBg;
    this.bottomBgAiSpeak = bottomBgAiSpeak;
    this.countDownReminderView = countDownReminderView;
    this.debugLog = debugLog;
    this.freeTrialText = freeTrialText;
    this.keepAskingGroup = keepAskingGroup;
    this.keyboardInput = keyboardInput;
    this.liveTutorCenterTitle = liveTutorCenterTitle;
    this.liveTutorEnterLottie = liveTutorEnterLottie;
    this.liveTutorToolBar = liveTutorToolBar;
    this.normalView = normalView;
    this.questionStemImageBackground = questionStemImageBackground;
    this.questionStemImageContent = questionStemImageContent;
    this.questionStemImagePart = questionStemImagePart;
    this.questionStemParent = questionStemParent;
    this.rootLayout = rootLayout;
    this.solvingGroup = solvingGroup;
    this.subTitlesArea = subTitlesArea;
    this.subTitlesAreaBottomLine = subTitlesAreaBottomLine;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTutorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTutorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_tutor_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTutorResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aiSpeakGroup;
      Group aiSpeakGroup = ViewBindings.findChildViewById(rootView, id);
      if (aiSpeakGroup == null) {
        break missingId;
      }

      id = R.id.aiSpeakMode;
      SafeLottieView aiSpeakMode = ViewBindings.findChildViewById(rootView, id);
      if (aiSpeakMode == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.blackBoardArea;
      FrameLayout blackBoardArea = ViewBindings.findChildViewById(rootView, id);
      if (blackBoardArea == null) {
        break missingId;
      }

      id = R.id.blackBoardAreaErrorStatusView;
      ErrorStatusViewGroup blackBoardAreaErrorStatusView = ViewBindings.findChildViewById(rootView, id);
      if (blackBoardAreaErrorStatusView == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottomBgAiSpeak;
      SafeLottieView bottomBgAiSpeak = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgAiSpeak == null) {
        break missingId;
      }

      id = R.id.countDownReminderView;
      View countDownReminderView = ViewBindings.findChildViewById(rootView, id);
      if (countDownReminderView == null) {
        break missingId;
      }
      LiveTutorCountDownReminderBinding binding_countDownReminderView = LiveTutorCountDownReminderBinding.bind(countDownReminderView);

      id = R.id.debugLog;
      GTextView debugLog = ViewBindings.findChildViewById(rootView, id);
      if (debugLog == null) {
        break missingId;
      }

      id = R.id.freeTrialText;
      GTextView freeTrialText = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialText == null) {
        break missingId;
      }

      id = R.id.keepAskingGroup;
      View keepAskingGroup = ViewBindings.findChildViewById(rootView, id);
      if (keepAskingGroup == null) {
        break missingId;
      }
      LiveTutorKeepAskingGroupBinding binding_keepAskingGroup = LiveTutorKeepAskingGroupBinding.bind(keepAskingGroup);

      id = R.id.keyboardInput;
      ChatInputView keyboardInput = ViewBindings.findChildViewById(rootView, id);
      if (keyboardInput == null) {
        break missingId;
      }

      id = R.id.liveTutorCenterTitle;
      GTextView liveTutorCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTutorCenterTitle == null) {
        break missingId;
      }

      id = R.id.liveTutorEnterLottie;
      SafeLottieView liveTutorEnterLottie = ViewBindings.findChildViewById(rootView, id);
      if (liveTutorEnterLottie == null) {
        break missingId;
      }

      id = R.id.liveTutorToolBar;
      View liveTutorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (liveTutorToolBar == null) {
        break missingId;
      }
      LiveTutorToolBarBinding binding_liveTutorToolBar = LiveTutorToolBarBinding.bind(liveTutorToolBar);

      id = R.id.normalView;
      Group normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.questionStemImageBackground;
      SimpleDraweeView questionStemImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (questionStemImageBackground == null) {
        break missingId;
      }

      id = R.id.questionStemImageContent;
      SimpleDraweeView questionStemImageContent = ViewBindings.findChildViewById(rootView, id);
      if (questionStemImageContent == null) {
        break missingId;
      }

      id = R.id.questionStemImagePart;
      CardView questionStemImagePart = ViewBindings.findChildViewById(rootView, id);
      if (questionStemImagePart == null) {
        break missingId;
      }

      id = R.id.questionStemParent;
      ConstraintLayout questionStemParent = ViewBindings.findChildViewById(rootView, id);
      if (questionStemParent == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.solvingGroup;
      View solvingGroup = ViewBindings.findChildViewById(rootView, id);
      if (solvingGroup == null) {
        break missingId;
      }
      LiveTutorSolvingGroupBinding binding_solvingGroup = LiveTutorSolvingGroupBinding.bind(solvingGroup);

      id = R.id.subTitlesArea;
      ConstraintLayout subTitlesArea = ViewBindings.findChildViewById(rootView, id);
      if (subTitlesArea == null) {
        break missingId;
      }

      id = R.id.subTitlesAreaBottomLine;
      Guideline subTitlesAreaBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (subTitlesAreaBottomLine == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      GTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new FragmentLiveTutorResultBinding((ConstraintLayout) rootView, aiSpeakGroup, aiSpeakMode, background, blackBoardArea, blackBoardAreaErrorStatusView, bottomBg, bottomBgAiSpeak, binding_countDownReminderView, debugLog, freeTrialText, binding_keepAskingGroup, keyboardInput, liveTutorCenterTitle, liveTutorEnterLottie, binding_liveTutorToolBar, normalView, questionStemImageBackground, questionStemImageContent, questionStemImagePart, questionStemParent, rootLayout, binding_solvingGroup, subTitlesArea, subTitlesAreaBottomLine, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
