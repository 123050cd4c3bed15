package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pribelor.business.ppl.input.PplCopilotInputView;
import com.pribelor.business.ppl.query.view.QueryAnswerComponent;
import com.pribelor.business.ppl.query.view.questionImage.MultipleQuestionImageComponent;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.nested.ChildNestedScrollView;
import com.ss.android.ui_standard.textview.ExpandableTextView;
import com.ss.android.ui_standard.toolbar.CommonToolBar;
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup;

/** View binding of the layout query_result_view. */
public final class QueryResultViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final ChildNestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout questionStem;

  @NonNull
  public final ExpandableTextView tvQuestion;

  @NonNull
  public final MultipleQuestionImageComponent questionImage;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ImageView answerIcon;

  @NonNull
  public final TextView answerTitle;

  @NonNull
  public final QueryAnswerComponent answerComponent;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final ErrorStatusViewGroup errStatusView;

  @NonNull
  public final ConstraintLayout changeModelGuideView;

  @NonNull
  public final ImageView ivCloseModelGuide;

  @NonNull
  public final TextView debugInfo;

  @NonNull
  public final FrameLayout copilotView;

  @NonNull
  public final PplCopilotInputView copilotInputEnter;

  @NonNull
  public final View bottomAnchor;

  private QueryResultViewBinding(@NonNull ConstraintLayout rootView_, @NonNull ConstraintLayout rootView, @NonNull CommonToolBar toolBar, @NonNull ChildNestedScrollView scrollView, @NonNull ConstraintLayout questionStem, @NonNull ExpandableTextView tvQuestion, @NonNull MultipleQuestionImageComponent questionImage, @NonNull LinearLayout answerContainer, @NonNull FrameLayout loadingView, @NonNull ImageView answerIcon, @NonNull TextView answerTitle, @NonNull QueryAnswerComponent answerComponent, @NonNull FrameLayout emptyView, @NonNull FrameLayout errorView, @NonNull ErrorStatusViewGroup errStatusView, @NonNull ConstraintLayout changeModelGuideView, @NonNull ImageView ivCloseModelGuide, @NonNull TextView debugInfo, @NonNull FrameLayout copilotView, @NonNull PplCopilotInputView copilotInputEnter, @NonNull View bottomAnchor) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.scrollView = scrollView;
    this.questionStem = questionStem;
    this.tvQuestion = tvQuestion;
    this.questionImage = questionImage;
    this.answerContainer = answerContainer;
    this.loadingView = loadingView;
    this.answerIcon = answerIcon;
    this.answerTitle = answerTitle;
    this.answerComponent = answerComponent;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.errStatusView = errStatusView;
    this.changeModelGuideView = changeModelGuideView;
    this.ivCloseModelGuide = ivCloseModelGuide;
    this.debugInfo = debugInfo;
    this.copilotView = copilotView;
    this.copilotInputEnter = copilotInputEnter;
    this.bottomAnchor = bottomAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static QueryResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.query_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryResultViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolBar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ChildNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.questionStem;
      ConstraintLayout questionStem = ViewBindings.findChildViewById(rootView, id);
      if (questionStem == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      ExpandableTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.questionImage;
      MultipleQuestionImageComponent questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.answerContainer;
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.answerIcon;
      ImageView answerIcon = ViewBindings.findChildViewById(rootView, id);
      if (answerIcon == null) {
        break missingId;
      }

      id = R.id.answerTitle;
      TextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      id = R.id.answerComponent;
      QueryAnswerComponent answerComponent = ViewBindings.findChildViewById(rootView, id);
      if (answerComponent == null) {
        break missingId;
      }

      id = R.id.emptyView;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.errStatusView;
      ErrorStatusViewGroup errStatusView = ViewBindings.findChildViewById(rootView, id);
      if (errStatusView == null) {
        break missingId;
      }

      id = R.id.changeModelGuideView;
      ConstraintLayout changeModelGuideView = ViewBindings.findChildViewById(rootView, id);
      if (changeModelGuideView == null) {
        break missingId;
      }

      id = R.id.ivCloseModelGuide;
      ImageView ivCloseModelGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseModelGuide == null) {
        break missingId;
      }

      id = R.id.debugInfo;
      TextView debugInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugInfo == null) {
        break missingId;
      }

      id = R.id.copilotView;
      FrameLayout copilotView = ViewBindings.findChildViewById(rootView, id);
      if (copilotView == null) {
        break missingId;
      }

      id = R.id.copilotInputEnter;
      PplCopilotInputView copilotInputEnter = ViewBindings.findChildViewById(rootView, id);
      if (copilotInputEnter == null) {
        break missingId;
      }

      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      return new QueryResultViewBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, toolBar, scrollView, questionStem, tvQuestion, questionImage, answerContainer, loadingView, answerIcon, answerTitle, answerComponent, emptyView, errorView, errStatusView, changeModelGuideView, ivCloseModelGuide, debugInfo, copilotView, copilotInputEnter, bottomAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
