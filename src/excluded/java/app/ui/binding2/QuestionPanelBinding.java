/*
 * Gathers every view of a question panel: header, body, scrollable content, answer component,
 * input entry, images, loading and error states, and a navigation bar. Unlike most sibling
 * bindings it nests another binding, LoadingStateBinding, rather than a plain view, so
 * loading-state views are reached in two steps. All references are passed to the constructor
 * already resolved and are final. getRoot returns the first ConstraintLayout argument, which is
 * the whole panel's outer container.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.navigation.GNavigation;
import com.pribelor.business.ppl.query.view.QueryAnswerComponent;
import com.pribelor.business.ppl.query.view.questionImage.MultipleQuestionImageComponent;
import com.pribelor.business.ppl.widget.CopilotInputEnterComponent;
import com.ss.android.ui_standard.animate.SafeLottieView;
import com.ss.android.ui_standard.nested.ChildNestedScrollView;
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout;
import com.ss.android.ui_standard.textview.ExpandableTextView;
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup;

/**
 * There are eight ConstraintLayout fields, four ImageView fields and three GTextView fields, so a
 * mix-up within a group compiles cleanly. Check the constructor's argument positions before
 * changing any of them.
 */
public final class QuestionPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final QueryAnswerComponent answerComponent;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final GradientConstraintLayout gradientLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ChildNestedScrollView scrollContent;

    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final CopilotInputEnterComponent inputEnter;
    @NonNull
    public final SafeLottieView lottieAnimation;
    @NonNull
    public final ShimmerLayout shimmerLoading;

    @NonNull
    public final ErrorStatusViewGroup errorStatus;
    /**
     * The nested binding's views are reached through its own fields, for example
     * loadingState.titleText. Its root view is loadingState.getRoot(), the gradient layout that
     * binding wraps.
     */
    @NonNull
    public final LoadingStateBinding loadingState;
    @NonNull
    public final ConstraintLayout resultLayout;


    @NonNull
    public final ConstraintLayout tipLayout;

    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final GTextView primaryText;
    @NonNull
    public final GTextView secondaryText;
    @NonNull

    public final GTextView titleText;

    @NonNull
    public final GNavigation navigationBar;

    @NonNull
    public final ExpandableTextView expandableText;

    @NonNull
    public final Space spacer;

    @NonNull
    public final MultipleQuestionImageComponent questionImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * The constructor takes 28 arguments, and their order does not follow field declaration order.
     * Among the ConstraintLayouts, the arguments at positions 1, 2, 3, 7, 11, 14, 22 and 23 become
     * root, action, body, content, header, footer, result and tip. Any added view must be inserted
     * at the same position in the caller.
     */
    public QuestionPanelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView, @NonNull GTextView gTextView, @NonNull Space space, @NonNull ConstraintLayout constraintLayout4, @NonNull CopilotInputEnterComponent copilotInputEnterComponent, @NonNull LoadingStateBinding loadingStateBinding, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout5, @NonNull ErrorStatusViewGroup errorStatusViewGroup, @NonNull GradientConstraintLayout gradientConstraintLayout, @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ShimmerLayout shimmerLayout, @NonNull SafeLottieView safeLottieView, @NonNull QueryAnswerComponent queryAnswerComponent, @NonNull ImageView imageView4, @NonNull MultipleQuestionImageComponent multipleQuestionImageComponent, @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8, @NonNull ChildNestedScrollView childNestedScrollView, @NonNull GNavigation gNavigation, @NonNull GTextView gTextView2, @NonNull GTextView gTextView3, @NonNull ExpandableTextView expandableTextView) {
        this.rootLayout = constraintLayout;
        this.answerComponent = queryAnswerComponent;
        this.actionLayout = constraintLayout2;
        this.bodyLayout = constraintLayout3;
        this.contentLayout = constraintLayout4;
        this.gradientLayout = gradientConstraintLayout;
        this.headerLayout = constraintLayout5;
        this.scrollContent = childNestedScrollView;
        this.footerLayout = constraintLayout6;
        this.navigationBar = gNavigation;
        this.inputEnter = copilotInputEnterComponent;
        this.lottieAnimation = safeLottieView;
        this.shimmerLoading = shimmerLayout;
        this.errorStatus = errorStatusViewGroup;
        // This line stores the already-built nested binding object, not a view. Its views were
        // resolved when it was created.
        this.loadingState = loadingStateBinding;
        this.resultLayout = constraintLayout7;
        this.questionImage = multipleQuestionImageComponent;
        this.tipLayout = constraintLayout8;

        // The ImageViews come from argument positions 4, 15, 16 and 20, and are stored in that
        // order as imageIcon, leftIcon, moreIcon and rightIcon.
        this.imageIcon = imageView;
        this.leftIcon = imageView2;
        this.moreIcon = imageView3;
        this.rightIcon = imageView4;

        // The plain TextView is the tenth argument and the Space is the sixth. Both are kept so
        // their visibility or size can be changed directly.
        this.statusText = textView;
        this.spacer = space;

        // The GTextViews at positions 5, 26 and 27 become titleText, primaryText and
        // secondaryText. The ExpandableTextView, the last argument, is a separate type.
        this.titleText = gTextView;
        this.primaryText = gTextView2;
        this.secondaryText = gTextView3;
        this.expandableText = expandableTextView;

    }
}
