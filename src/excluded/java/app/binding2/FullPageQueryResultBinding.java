/*
 * Inflates the full-page query result layout and turns it into one object that holds typed
 * references to its views. inflate looks up each required view by id under the new root, in a
 * fixed order, and stops at the first one that is absent. The views of an included copilot layout
 * are looked up under that included view and wrapped in their own LoadingPageBinding. When every
 * lookup succeeds, the views go to the constructor, which only copies them into final fields. A
 * missing view ends inflation with a NullPointerException that names its resource id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.navigation.GNavigation;
import com.renvenia.android.h.intelligence.R;
import com.pribelor.business.fullpage.pagesolve.ui.PageQuestionTabBarView;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.changemodelradiatecontainer.ChangeModelRadiateContainer;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.FadeInOutWidthConstraintLayoutV2;
import com.pribelor.business.fullpage.query.view.QueryAnswerComponent;
import com.pribelor.business.fullpage.query.view.fullpage.FullPageResultHeaderView;
import com.pribelor.business.fullpage.query.view.questionImage.MultipleQuestionImageComponent;
import com.pribelor.business.fullpage.widget.CopilotInputEnterComponent;
import com.ss.android.ui_standard.animate.SafeLottieView;
import com.ss.android.ui_standard.fadeinoutlayout.AnimNextHeightChangeContainer;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayoutV2;
import com.ss.android.ui_standard.nested.ChildNestedScrollView;
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout;
import com.ss.android.ui_standard.textview.ExpandableTextView;
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup;

import viewbinding.ViewBinding;
import viewbinding.ViewFinder;

/**
 * Fields are public and final and are set once in the constructor, so a binding stays tied to the
 * single view tree it was built from; a fresh tree needs a fresh inflate call.
 */
public final class FullPageQueryResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout answerContainer;

  @NonNull
  public final ConstraintLayout answerContentContainer;

  @NonNull
  public final ImageView answerIcon;

  @NonNull
  public final GTextView answerTitle;

  @NonNull
  public final Space bottomAnchor;

  @NonNull
  public final ConstraintLayout changeModelGuideView;

  @NonNull
  public final CopilotInputEnterComponent copilotInputEnter;

  /**
   * This field is a nested binding, not a view; inflate builds it from the included view with id
   * copilotView and the children found under that view.
   */
  @NonNull
  public final LoadingPageBinding copilotView;

  @NonNull
  public final TextView debugInfo;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ErrorStatusViewGroup errStatusView;

  @NonNull
  public final GradientConstraintLayout errorView;

  @NonNull
  public final ConstraintLayout freeTryTextGroup;

  @NonNull
  public final FullPageResultHeaderView fullPageHeader;

  @NonNull
  public final ImageView ivCloseModelGuide;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ConstraintLayout legacyQuestionStem;

  @NonNull
  public final ShimmerLayout loadingView;

  @NonNull
  public final SafeLottieView lottieModelGuide;

  @NonNull
  public final QueryAnswerComponent mainWebViewFragment;

  @NonNull
  public final ShimmerLayout pageAnswerLoadingView;

  @NonNull
  public final ShimmerLayout pageBeforeQuestionsLoadingView;

  @NonNull
  public final PageQuestionTabBarView pageQuestionTabBar;

  @NonNull
  public final ImageView proAIGuideUpArrow;

  @NonNull
  public final MultipleQuestionImageComponent questionImage;

  @NonNull
  public final ConstraintLayout questionStem;

  /**
   * inflate assigns the same cast root to both rootView and questionStemRoot, so these two fields
   * refer to one view object.
   */
  @NonNull
  public final ConstraintLayout questionStemRoot;

  @NonNull
  public final ChildNestedScrollView scrollView;

  @NonNull
  public final GNavigation toolBar;

  @NonNull
  public final GTextView tvLine2;

  @NonNull
  public final GTextView tvModelGuide;

  @NonNull
  public final ExpandableTextView tvQuestion;

  /**
   * The constructor does no checks or lookups of its own. Callers that use it directly instead of
   * inflate should pass views from one inflated tree, or the fields will point into unrelated
   * layouts.
   */
  public FullPageQueryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerContainer, @NonNull ConstraintLayout answerContentContainer,
      @NonNull ImageView answerIcon, @NonNull GTextView answerTitle, @NonNull Space bottomAnchor,
      @NonNull ConstraintLayout changeModelGuideView,
      @NonNull CopilotInputEnterComponent copilotInputEnter, @NonNull LoadingPageBinding copilotView,
      @NonNull TextView debugInfo, @NonNull ConstraintLayout emptyView,
      @NonNull ErrorStatusViewGroup errStatusView, @NonNull GradientConstraintLayout errorView,
      @NonNull ConstraintLayout freeTryTextGroup, @NonNull FullPageResultHeaderView fullPageHeader,
      @NonNull ImageView ivCloseModelGuide, @NonNull ImageView ivGuide,
      @NonNull ConstraintLayout legacyQuestionStem, @NonNull ShimmerLayout loadingView,
      @NonNull SafeLottieView lottieModelGuide, @NonNull QueryAnswerComponent mainWebViewFragment,
      @NonNull ShimmerLayout pageAnswerLoadingView,
      @NonNull ShimmerLayout pageBeforeQuestionsLoadingView,
      @NonNull PageQuestionTabBarView pageQuestionTabBar, @NonNull ImageView proAIGuideUpArrow,
      @NonNull MultipleQuestionImageComponent questionImage,
      @NonNull ConstraintLayout questionStem, @NonNull ConstraintLayout questionStemRoot,
      @NonNull ChildNestedScrollView scrollView, @NonNull GNavigation toolBar,
      @NonNull GTextView tvLine2, @NonNull GTextView tvModelGuide,
      @NonNull ExpandableTextView tvQuestion) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerContentContainer = answerContentContainer;
    this.answerIcon = answerIcon;
    this.answerTitle = answerTitle;
    this.bottomAnchor = bottomAnchor;
    this.changeModelGuideView = changeModelGuideView;
    this.copilotInputEnter = copilotInputEnter;
    this.copilotView = copilotView;
    this.debugInfo = debugInfo;
    this.emptyView = emptyView;
    this.errStatusView = errStatusView;
    this.errorView = errorView;
    this.freeTryTextGroup = freeTryTextGroup;
    this.fullPageHeader = fullPageHeader;
    this.ivCloseModelGuide = ivCloseModelGuide;
    this.ivGuide = ivGuide;
    this.legacyQuestionStem = legacyQuestionStem;
    this.loadingView = loadingView;
    this.lottieModelGuide = lottieModelGuide;
    this.mainWebViewFragment = mainWebViewFragment;
    this.pageAnswerLoadingView = pageAnswerLoadingView;
    this.pageBeforeQuestionsLoadingView = pageBeforeQuestionsLoadingView;
    this.pageQuestionTabBar = pageQuestionTabBar;
    this.proAIGuideUpArrow = proAIGuideUpArrow;
    this.questionImage = questionImage;
    this.questionStem = questionStem;
    this.questionStemRoot = questionStemRoot;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvLine2 = tvLine2;
    this.tvModelGuide = tvModelGuide;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Returns the root ConstraintLayout, which is also the object held in questionStemRoot.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageQueryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a container itself; any layout_ attributes on the root tag are not turned
    // into layout params, because no parent exists to build them.
    View rootView = inflater.inflate(R.layout.fullpage_fragment_query_result, null, false);
    // id holds the resource id of the lookup in progress and is read only after a break out of
    // missingId, so the error message names exactly the view that was absent.
    int id;
    // This labelled block is the single error exit for lookups under rootView. The success path
    // returns from inside the block, so control reaches the throw after it only through a break.
    missingId: {
        // Setting id before each lookup is what makes the message right. For example, if
        // answerIcon is absent, id was just set to R.id.answerIcon, the break skips the return,
        // and the message ends with a name of the form package:id/answerIcon.
        id = R.id.answerContainer;
        // The declared type of the local fixes the view class. If the layout held a view of
        // another class under this id, the assignment would fail with ClassCastException rather
        // than with the missing-view error.
        ConstraintLayout answerContainer = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.answerContainer,rootView);
        // A null result is the only failure checked, and it is treated as an absent view; control
        // leaves the block with id still naming answerContainer.
        if ( answerContainer == null) { break missingId; }
                
        id = R.id.answerContentContainer;
        ConstraintLayout answerContentContainer = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.answerContentContainer,rootView);
        if ( answerContentContainer == null) { break missingId; }
                
        id = R.id.answerIcon;
        ImageView answerIcon = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.answerIcon,rootView);
        if ( answerIcon == null) { break missingId; }
                
        id = R.id.answerTitle;
        GTextView answerTitle = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.answerTitle,rootView);
        if ( answerTitle == null) { break missingId; }
                
        id = R.id.bottomAnchor;
        Space bottomAnchor = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.bottomAnchor,rootView);
        if ( bottomAnchor == null) { break missingId; }
                
        id = R.id.changeModelGuideView;
        ConstraintLayout changeModelGuideView = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.changeModelGuideView,rootView);
        if ( changeModelGuideView == null) { break missingId; }
                
        // clContent and contentViewTop must be present, or inflation fails, even though the
        // binding keeps no field for either of them.
        id = R.id.clContent;
        ConstraintLayout clContent = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.clContent,rootView);
        if ( clContent == null) { break missingId; }
                
        id = R.id.contentViewTop;
        Barrier contentViewTop = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.contentViewTop,rootView);
        if ( contentViewTop == null) { break missingId; }
                
        id = R.id.copilotInputEnter;
        CopilotInputEnterComponent copilotInputEnter = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.copilotInputEnter,rootView);
        if ( copilotInputEnter == null) { break missingId; }
                
        // copilotView is the root of an included layout. It is found under rootView like any other
        // view, but its own children are then searched under it instead of under rootView.
        id = R.id.copilotView;
        View copilotViewfindViewById = ViewFinder.findChildViewById(R.id.copilotView, rootView);
       // An absent included root is reported through the outer id, before any child lookup begins.
       if (copilotViewfindViewById == null) {break missingId; }
         
        // Views of the included copilot layout; a missing one is reported against the included view
        int copilotViewfindChildId;
        // This second labelled block has its own id variable for the children of the included
        // layout. A break out of it lands on the throw right after it, which resolves the child id
        // against the included view's resources.
        missingChildId: {
            copilotViewfindChildId = R.id.animateWrapper;
            AnimNextHeightChangeContainer copilotView_animateWrapper = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.animateWrapper,copilotViewfindViewById);
            // A missing child breaks out of missingChildId, not missingId, so the message names
            // the child. For example, a missing animateWrapper gives a name ending in
            // id/animateWrapper.
            if ( copilotView_animateWrapper == null) { break missingChildId; }
                    
            copilotViewfindChildId = R.id.buyPlus;
            AppCompatImageView copilotView_buyPlus = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.buyPlus,copilotViewfindViewById);
            if ( copilotView_buyPlus == null) { break missingChildId; }
                    
            copilotViewfindChildId = R.id.changeModelRadiateLottie;
            SafeLottieView copilotView_changeModelRadiateLottie = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.changeModelRadiateLottie,copilotViewfindViewById);
            if ( copilotView_changeModelRadiateLottie == null) { break missingChildId; }
                    
            copilotViewfindChildId = R.id.changeModelRadiateWrapper;
            ChangeModelRadiateContainer copilotView_changeModelRadiateWrapper = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.changeModelRadiateWrapper,copilotViewfindViewById);
            if ( copilotView_changeModelRadiateWrapper == null) { break missingChildId; }
                    
            copilotViewfindChildId = R.id.changeModelStage2Lottie;
            SafeLottieView copilotView_changeModelStage2Lottie = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.changeModelStage2Lottie,copilotViewfindViewById);
            if ( copilotView_changeModelStage2Lottie == null) { break missingChildId; }
                    
            copilotViewfindChildId = R.id.contentAreaWrapper;
            FadeInOutConstraintLayoutV2 copilotView_contentAreaWrapper = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.contentAreaWrapper,copilotViewfindViewById);
            if ( copilotView_contentAreaWrapper == null) { break missingChildId; }
                    
            copilotViewfindChildId = R.id.copilotFadeInWrapper;
            FadeInOutWidthConstraintLayoutV2 copilotView_copilotFadeInWrapper = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.copilotFadeInWrapper,copilotViewfindViewById);
            if ( copilotView_copilotFadeInWrapper == null) { break missingChildId; }
                    
            copilotViewfindChildId = R.id.copilotShimmerWrapper;
            ShimmerLayout copilotView_copilotShimmerWrapper = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.copilotShimmerWrapper,copilotViewfindViewById);
            if ( copilotView_copilotShimmerWrapper == null) { break missingChildId; }
                    
            copilotViewfindChildId = R.id.copilotTitle;
            GTextView copilotView_copilotTitle = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.copilotTitle,copilotViewfindViewById);
            if ( copilotView_copilotTitle == null) { break missingChildId; }
                    
            copilotViewfindChildId = R.id.copilotTitleIcon;
            SafeLottieView copilotView_copilotTitleIcon = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.copilotTitleIcon,copilotViewfindViewById);
            if ( copilotView_copilotTitleIcon == null) { break missingChildId; }
                    
            // modelSwitch is a RecyclerView inside the included layout; like the other children,
            // it must exist before the nested binding can be built.
            copilotViewfindChildId = R.id.modelSwitch;
            RecyclerView copilotView_modelSwitch = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.modelSwitch,copilotViewfindViewById);
            if ( copilotView_modelSwitch == null) { break missingChildId; }
                    
            copilotViewfindChildId = R.id.multiModelStep;
            FrameLayout copilotView_multiModelStep = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.multiModelStep,copilotViewfindViewById);
            if ( copilotView_multiModelStep == null) { break missingChildId; }
                    
            // The included root is cast to GradientConstraintLayout. If the copilotView element in
            // the layout has another type, this line throws ClassCastException instead of the
            // missing-view error. The nested binding is then built from that root and the children
            // found above.
            LoadingPageBinding copilotView = new LoadingPageBinding((GradientConstraintLayout) copilotViewfindViewById, copilotView_animateWrapper, copilotView_buyPlus, copilotView_changeModelRadiateLottie, copilotView_changeModelStage2Lottie, copilotView_contentAreaWrapper, copilotView_copilotFadeInWrapper, copilotView_copilotShimmerWrapper, copilotView_copilotTitle, copilotView_copilotTitleIcon, copilotView_modelSwitch, copilotView_multiModelStep);
       
            // From here on, lookups are again under rootView and report through id and missingId,
            // although they sit inside missingChildId. A break out of missingId still skips the
            // inner throw, because that throw lies within the outer block.
            id = R.id.debugInfo;
            TextView debugInfo = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.debugInfo,rootView);
            if ( debugInfo == null) { break missingId; }
                
            id = R.id.emptyView;
            ConstraintLayout emptyView = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.emptyView,rootView);
            if ( emptyView == null) { break missingId; }
                
            id = R.id.errStatusView;
            ErrorStatusViewGroup errStatusView = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.errStatusView,rootView);
            if ( errStatusView == null) { break missingId; }
                
            id = R.id.errorView;
            GradientConstraintLayout errorView = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.errorView,rootView);
            if ( errorView == null) { break missingId; }
                
            id = R.id.freeTryTextGroup;
            ConstraintLayout freeTryTextGroup = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.freeTryTextGroup,rootView);
            if ( freeTryTextGroup == null) { break missingId; }
                
            id = R.id.fullPageHeader;
            FullPageResultHeaderView fullPageHeader = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.fullPageHeader,rootView);
            if ( fullPageHeader == null) { break missingId; }
                
            // guideContentView and icEndBarrier are required here but not stored. A layout without
            // them still fails to inflate.
            id = R.id.guideContentView;
            GradientConstraintLayout guideContentView = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.guideContentView,rootView);
            if ( guideContentView == null) { break missingId; }
                
            id = R.id.icEndBarrier;
            Barrier icEndBarrier = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.icEndBarrier,rootView);
            if ( icEndBarrier == null) { break missingId; }
                
            id = R.id.ivCloseModelGuide;
            ImageView ivCloseModelGuide = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.ivCloseModelGuide,rootView);
            if ( ivCloseModelGuide == null) { break missingId; }
                
            // ivEmpty is only checked for presence; the binding has no field for it.
            id = R.id.ivEmpty;
            ImageView ivEmpty = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.ivEmpty,rootView);
            if ( ivEmpty == null) { break missingId; }
                
            id = R.id.ivGuide;
            ImageView ivGuide = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.ivGuide,rootView);
            if ( ivGuide == null) { break missingId; }
                
            id = R.id.legacyQuestionStem;
            ConstraintLayout legacyQuestionStem = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.legacyQuestionStem,rootView);
            if ( legacyQuestionStem == null) { break missingId; }
                
            id = R.id.loadingView;
            ShimmerLayout loadingView = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.loadingView,rootView);
            if ( loadingView == null) { break missingId; }
                
            id = R.id.lottieModelGuide;
            SafeLottieView lottieModelGuide = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.lottieModelGuide,rootView);
            if ( lottieModelGuide == null) { break missingId; }
                
            // The lookup uses the same pattern as the others; only the declared type
            // QueryAnswerComponent differs.
            id = R.id.mainWebViewFragment;
            QueryAnswerComponent mainWebViewFragment = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.mainWebViewFragment,rootView);
            if ( mainWebViewFragment == null) { break missingId; }
                
            id = R.id.pageAnswerLoadingView;
            ShimmerLayout pageAnswerLoadingView = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.pageAnswerLoadingView,rootView);
            if ( pageAnswerLoadingView == null) { break missingId; }
                
            id = R.id.pageBeforeQuestionsLoadingView;
            ShimmerLayout pageBeforeQuestionsLoadingView = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.pageBeforeQuestionsLoadingView,rootView);
            if ( pageBeforeQuestionsLoadingView == null) { break missingId; }
                
            id = R.id.pageQuestionTabBar;
            PageQuestionTabBarView pageQuestionTabBar = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.pageQuestionTabBar,rootView);
            if ( pageQuestionTabBar == null) { break missingId; }
                
            id = R.id.proAIGuideUpArrow;
            ImageView proAIGuideUpArrow = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.proAIGuideUpArrow,rootView);
            if ( proAIGuideUpArrow == null) { break missingId; }
                
            id = R.id.questionImage;
            MultipleQuestionImageComponent questionImage = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.questionImage,rootView);
            if ( questionImage == null) { break missingId; }
                
            id = R.id.questionStem;
            ConstraintLayout questionStem = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.questionStem,rootView);
            if ( questionStem == null) { break missingId; }
                
            // questionStemBottom is a Barrier that must exist, but it is not stored.
            id = R.id.questionStemBottom;
            Barrier questionStemBottom = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.questionStemBottom,rootView);
            if ( questionStemBottom == null) { break missingId; }
                
            // No lookup happens here: the root itself becomes questionStemRoot, so this step
            // cannot fail with a missing id. The cast throws ClassCastException if the top element
            // of the layout is not a ConstraintLayout.
            ConstraintLayout questionStemRoot = (ConstraintLayout) rootView;
            
            id = R.id.scrollView;
            ChildNestedScrollView scrollView = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.scrollView,rootView);
            if ( scrollView == null) { break missingId; }
                
            id = R.id.toolBar;
            GNavigation toolBar = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.toolBar,rootView);
            if ( toolBar == null) { break missingId; }
                
            // tvEmptyTitle and tvLine1 are required and then dropped; only tvLine2 of these text
            // views reaches the constructor.
            id = R.id.tvEmptyTitle;
            GTextView tvEmptyTitle = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.tvEmptyTitle,rootView);
            if ( tvEmptyTitle == null) { break missingId; }
                
            id = R.id.tvLine1;
            GTextView tvLine1 = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.tvLine1,rootView);
            if ( tvLine1 == null) { break missingId; }
                
            id = R.id.tvLine2;
            GTextView tvLine2 = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.tvLine2,rootView);
            if ( tvLine2 == null) { break missingId; }
                
            id = R.id.tvModelGuide;
            GTextView tvModelGuide = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.tvModelGuide,rootView);
            if ( tvModelGuide == null) { break missingId; }
                
            // tvQuestion is the last lookup. Once it succeeds, nothing else can fail before the
            // constructor call.
            id = R.id.tvQuestion;
            ExpandableTextView tvQuestion = ViewFinder.findChildViewById(com.renvenia.android.h.intelligence.R.id.tvQuestion,rootView);
            if ( tvQuestion == null) { break missingId; }
                
      // Reached only when every lookup above returned a view. Arguments follow constructor order,
      // and the cast root is passed both as rootView and as questionStemRoot.
      return new FullPageQueryResultBinding((ConstraintLayout) rootView, answerContainer, answerContentContainer, answerIcon, answerTitle, bottomAnchor, changeModelGuideView, copilotInputEnter, copilotView, debugInfo, emptyView, errStatusView, errorView, freeTryTextGroup, fullPageHeader, ivCloseModelGuide, ivGuide, legacyQuestionStem, loadingView, lottieModelGuide, mainWebViewFragment, pageAnswerLoadingView, pageBeforeQuestionsLoadingView, pageQuestionTabBar, proAIGuideUpArrow, questionImage, questionStem, questionStemRoot, scrollView, toolBar, tvLine2, tvModelGuide, tvQuestion);
        }
        // Reached only by a break out of missingChildId, which means a view is missing from the
        // included copilot layout. The name comes from copilotViewfindChildId; for example, a
        // missing modelSwitch yields a name ending in id/modelSwitch.
        String missingChildId = copilotViewfindViewById.getResources().getResourceName(copilotViewfindChildId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
    }
    // Reached only by a break out of missingId. The message joins a fixed prefix with the resource
    // name of the absent view, and it is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
