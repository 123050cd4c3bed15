/*
 * Shows a bottom sheet that asks whether an answer was helpful, can collect reasons, and then
 * either closes or turns into a thank-you panel. create puts the plain options into the fragment
 * arguments and sets the callbacks and helper straight on the new instance, so the callbacks are
 * not in the arguments that onCreate reads back. generalChildViews inflates the rating view from
 * those fields, wires its submit guard and result callback, and sets up keyboard handling. The
 * keyboard helper is released when the thank-you panel appears and again in onDestroy.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import ui.click.setOnClickBlock
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.edgetoedge.createDefaultImeHeightResolver
import com.ss.android.common.utility.edgetoedge.getImeBottomInset
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.common.utility.extension.hideView
import com.ss.android.common.utility.extension.inflateLayout
import com.ss.android.common.utility.extension.invisibleView
import com.ss.android.common.utility.extension.showView
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.feedback.rate.feedback.answer.rate.RateSubmitStyle
import com.ss.commonbusiness.feedback.rate.feedback.answer.rate.RateSubmitView
import com.ss.commonbusiness.feedback.rate.feedback.answer.rate.RatingContentView

class RateDialog : DefaultGActionSheet(alwaysExpand = true) {

    companion object {
        /**
         * These three texts are resolved once, when the companion object is first initialized, and
         * are the defaults for create and for onCreate.
         */
        val DEFAULT_TEXT: String = getStringRes(R.string.gauth_tutor_rate_service)
        val HELPFUL_TEXT: String = getStringRes(R.string.solve_feedback_button_helpful)
        val UNHELPFUL_TEXT: String = getStringRes(R.string.solve_feedback_button_unhelpful)

        /**
         * Values that a Bundle can hold go into arguments under fixed keys that onCreate reads
         * back; rateInternalStyle is stored by its ordinal, and every later check compares
         * ordinals rather than enum values.
         */
        fun create(
            negativeCategoryType: Int,
            positive: Boolean,
            feedbackHelper: FeedbackHelper? = null,
            showPositiveOption: Boolean = false,
            supportMultiSelection: Boolean = false,
            positiveText: String = DEFAULT_TEXT,
            negativeText: String = DEFAULT_TEXT,
            scene: String = "",
            positiveCategoryType: Int = 0,
            helpfulBtnText: String = HELPFUL_TEXT,
            unHelpfulBtnText: String = UNHELPFUL_TEXT,
            rateInternalStyle: RateInternalStyle = RateInternalStyle.WITHOUT_SUBMIT,
            feedbackCallback: FeedbackCallback? = null,
            customHelpfulSubmitContent: String? = null,
            customUnhelpfulSubmitContent: String? = null,
            useOptionIdAsTrackId: Boolean = false,
            expandOnShow: Boolean = true,
            onSubmit: ((rate: Boolean, isPositive: Boolean) -> Unit)? = null,
            onDismissListener: (() -> Unit)? = null,
            negativeReasonsOnly: Boolean = false,
        ): RateDialog {
             return RateDialog().apply {
                arguments = Bundle().apply {
                    putInt("negativeCategoryType", negativeCategoryType)
                    putBoolean("positive", positive)
                    putBoolean("showPositiveOption", showPositiveOption)
                    putBoolean("supportMultiSelection", supportMultiSelection)
                    putString("positiveText", positiveText)
                    putString("negativeText", negativeText)
                    putString("customHelpfulSubmitContent", customHelpfulSubmitContent)
                    putString("customUnhelpfulSubmitContent", customUnhelpfulSubmitContent)
                    putString("positiveBtnText", helpfulBtnText)
                    putString("negativeBtnText", unHelpfulBtnText)
                    putString("scene", scene)
                    putInt("positiveCategoryType", positiveCategoryType)
                    putInt("rateDialogStyleOrdinal", rateInternalStyle.ordinal)
                    putBoolean("useOptionIdAsTrackId", useOptionIdAsTrackId)
                    putBoolean("expandOnShow", expandOnShow)
                    putBoolean("negativeReasonsOnly", negativeReasonsOnly)
                }
                this.feedbackHelper = feedbackHelper
                this.feedbackCallback = feedbackCallback
                // The guard is always cleared, so a sheet built here passes a null onSubmitGuard
                // to configure.
                this.onSubmitGuard = null
                this.onSubmit = onSubmit
                this.onDismissListener = onDismissListener
            }
        }
    }

    /**
     * These fields hold their initial values until onCreate copies the arguments into them.
     */
    private var negativeCategoryType: Int = 0
    private var positiveCategoryType: Int = 0
    private var positive: Boolean = false
    private var showPositiveOption: Boolean = false
    private var supportMultiSelection: Boolean = false
    private var positiveText: String = ""
    private var negativeText: String = ""
    private var positiveBtnText: String = ""
    private var negativeBtnText: String = ""
    private var customHelpfulContent: String? = null
    private var customUnhelpfulContent: String? = null
    @JvmField
    var scene: String = ""
    @JvmField
    var feedbackHelper: FeedbackHelper? = null
    private var keyboardUtil: SoftHideKeyBoardUtil? = null
    /**
     * Holds a RateInternalStyle ordinal, compared against ordinal values in generalChildViews.
     */
    private var rateStyle: Int = RateInternalStyle.WITHOUT_SUBMIT.ordinal
    private var useOptionIdAsTrackId: Boolean = false
    private var expandOnShow: Boolean = true
    private var negativeReasonsOnly: Boolean = false
    @JvmField
    var onSubmitGuard: ((Boolean) -> Unit)? = null
    @JvmField
    var onSubmit: ((rate: Boolean, isPositive: Boolean) -> Unit)? = null
    @JvmField
    var onDismissListener: (() -> Unit)? = null
    @JvmField
    var feedbackCallback: FeedbackCallback? = null

    override fun generalChildViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val ratingContentView =
            inflateLayout(R.layout.rating_content_view, context) as? RatingContentView
        ratingContentView?.feedbackHelper = feedbackHelper
        // withoutSubmit needs both the WITHOUT_SUBMIT style and no onSubmit handler; for example
        // WITHOUT_SUBMIT with onSubmit set passes false for all three style flags.
        ratingContentView?.configure(
            negativeCategoryType = negativeCategoryType,
            showPositiveOption = showPositiveOption,
            supportMultiSelection = supportMultiSelection,
            positiveText = positiveText,
            negativeText = negativeText,
            scene = scene,
            positiveCategoryType = positiveCategoryType,
            positiveBtnText = positiveBtnText,
            negativeBtnText = negativeBtnText,
            leaveSoon = rateStyle == RateInternalStyle.LEAVE_SOON.ordinal,
            withoutSubmit = rateStyle == RateInternalStyle.WITHOUT_SUBMIT.ordinal && onSubmit == null,
            defaultSubmit = rateStyle == RateInternalStyle.DEFAULT_SUBMIT.ordinal,
            useOptionIdAsTrackId = useOptionIdAsTrackId,
            onSubmitGuard = onSubmitGuard,
        )
        // negativeReasonsOnly takes precedence over expandOnShow: it starts in the not-positive
        // state and hides the rating icons and divider, so only the reasons are offered.
        if (negativeReasonsOnly) {
            ratingContentView?.updateRateState(false, false)
            ratingContentView?.findViewById<View>(R.id.rating_icon_container)?.hideView()
            ratingContentView?.findViewById<View>(R.id.divideLine)?.hideView()
        } else if (expandOnShow) {
            ratingContentView?.updateRateState(positive, true)
        } else {
            // Collapsed: only the rate buttons, no options or submit button
            ratingContentView?.let { contentView ->
                contentView.findViewById<LinearLayout>(R.id.helpfulGroup)?.let {
                    // Both rate groups start unselected and clickable, so neither answer is
                    // preselected.
                    it.isSelected = false
                    it.isClickable = true
                }
                contentView.findViewById<LinearLayout>(R.id.unHelpfulGroup)?.let {
                    it.isSelected = false
                    it.isClickable = true
                }
                contentView.findViewById<View>(R.id.divideLine)?.hideView()
                contentView.findViewById<View>(R.id.rate_option_view)?.hideView()
                contentView.findViewById<FlatButton>(R.id.rating_submit)?.hideView()
            }
        }
        // Drops the container background and its top padding while keeping the left, right and
        // bottom padding.
        ratingContentView?.findViewById<ConstraintLayout>(R.id.rating_container)?.apply {
            background = null
            setPadding(
                paddingLeft,
                0,
                paddingRight,
                paddingBottom
            )
        }
        (ratingContentView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The safe cast skips this margin when the inflated view has no layout params or
            // params without margins.
            bottomMargin = UIUtils.dip2Px(BaseApplication.instance, 4f).toInt()
        }

        // The guard is true whenever onSubmit is null; with onSubmit set it is false only while
        // feedbackHelper reports submitting, and a missing helper counts as not submitting.
        ratingContentView?.setSubmitGuard {
            onSubmit == null || !(ratingContentView?.feedbackHelper?.submitting ?: false)
        }
        // After onSubmit, feedbackCallback is told first; then WITHOUT_SUBMIT closes the sheet,
        // while the other styles keep it open and swap in the thank-you panel.
        ratingContentView?.submitCallback = submitCallback@{ success, isPositive, params ->
            // An external submit handler stops the built-in result flow when it reports failure
            onSubmit?.let {
                it(success, isPositive)
                if (!success) return@submitCallback
            }
            feedbackCallback?.onSubmit(params, isPositive)
            if (rateStyle == RateInternalStyle.WITHOUT_SUBMIT.ordinal) {
                // The sheet is dismissed before the helper gets the result, which is reported with
                // true as its first argument on this path.
                dismissSheet()
                ratingContentView?.feedbackHelper?.onRateResult(true, isPositive, params)
            } else {
                ratingContentView?.findViewById<FlatButton>(R.id.rating_submit)?.apply {
                    text = getStringRes(R.string.feedback_submit_cool)
                    // From now on the submit button, relabelled, only closes the sheet.
                    setOnClickBlock {
                        dismissSheet()
                    }
                    // The style decides over the answer: a LEAVE_SOON sheet shows the leave-soon
                    // text even for a positive rating.
                    val submitStyle = if (rateStyle == RateInternalStyle.LEAVE_SOON.ordinal) {
                        RateSubmitStyle.LEAVE_SOON
                    } else if (isPositive) {
                        RateSubmitStyle.HELPFUL
                    } else {
                        RateSubmitStyle.UNHELPFUL
                    }
                    // Released here as soon as the panel replaces the inputs; onDestroy calls
                    // release on the same object again.
                    keyboardUtil?.release()
                    this@RateDialog.view?.let { rooView ->
                        rooView.findViewById<ConstraintLayout>(R.id.rateDialogHeader)?.invisibleView()
                        rooView.findViewById<View>(R.id.divideLine)?.invisibleView()
                        rooView.findViewById<View>(R.id.rate_option_view)?.invisibleView()
                        rooView.findViewById<RateSubmitView>(R.id.rateSubmitGroup)?.showView()

                        rooView.findViewById<RateSubmitView>(R.id.rateSubmitGroup)?.apply {
                            // A null custom text falls back to the default content string for that
                            // answer; LEAVE_SOON has no custom text.
                            val customHelpfulContent = this@RateDialog.customHelpfulContent
                            val customUnhelpfulContent = this@RateDialog.customUnhelpfulContent

                            // The panel starts fully transparent and 68dp lower, then animates to
                            // full opacity and its own position in 300 ms.
                            alpha = 0f
                            translationY = UIUtils.dip2Px(BaseApplication.instance, 68f)

                            when (submitStyle) {
                                RateSubmitStyle.HELPFUL -> {
                                    bindTitleContent(
                                        getStringRes(R.string.feedback_submit_helped_title),
                                        customHelpfulContent
                                            ?: getStringRes(R.string.feedback_submit_helped_content)
                                    )
                                }
                                RateSubmitStyle.UNHELPFUL -> {
                                    bindTitleContent(
                                        getStringRes(R.string.feedback_submit_unhelped_title),
                                        customUnhelpfulContent
                                            ?: getStringRes(R.string.feedback_submit_unhelped_content)
                                    )
                                }
                                RateSubmitStyle.LEAVE_SOON -> {
                                    bindTitleContent(
                                        getStringRes(R.string.feedback_submit_leave_soon_title),
                                        getStringRes(R.string.feedback_submit_leave_soon_content)
                                    )
                                }
                            }
                            animate().alpha(1f)
                                .translationY(0f)
                                .setDuration(300)
                                .start()
                        }
                    }
                }
                // Unlike the dismiss path, this path reports false as the first argument of
                // onRateResult.
                ratingContentView?.feedbackHelper?.onRateResult(false, isPositive, params)
            }
        }
        val act: FragmentActivity? = activity
        // The keyboard helper is created only while the fragment has an activity; the non-null
        // assertion throws if create returns null, and a null listener is passed when the rating
        // view is missing.
        keyboardUtil = act?.let {
            SoftHideKeyBoardUtil.create(it, false)!!.apply {
                setStateListenerWithResolver(
                    ratingContentView?.let { contentView ->
                        object : KeyboardVisibilityListener {
                            // Looked up once, when the listener is built, from the rating view;
                            // the scroll action instead looks the view up from the dialog root and
                            // is skipped when it is not found there.
                            val scrollerView =
                                contentView.findViewById<View>(R.id.ui_standard_solve_scroller_view)

                            override fun onKeyboardShown(height: Int) {
                                // Bottom padding equal to the keyboard height lets the content
                                // scroll clear of it; the scroll is posted instead of run now so
                                // the heights it measures can reflect this padding.
                                PaddingUtils.setBottomPadding(height, scrollerView)
                                val scrollView = this@RateDialog.view?.findViewById<NestedScrollView>(
                                    R.id.ui_standard_solve_scroller_view
                                ) ?: return

                                scrollView.post(RateDialogKeyboardScrollAction(scrollView, contentView))
                            }

                            override fun onKeyboardHidden(height: Int) {
                                // Hiding the keyboard clears the padding but leaves the scroll
                                // position as it is.
                                PaddingUtils.setBottomPadding(0, scrollerView)
                            }
                        }
                    },
                    createDefaultImeHeightResolver(
                        targetSdkVersionProvider = {
                            getActivity()?.applicationInfo?.targetSdkVersion ?: 0
                        },
                        target36AppliedBottomInsetProvider = {
                            getActivity()?.getImeBottomInset() ?: 0
                        }
                    )
                )
            }

        }
        // The earlier safe calls skip silently, so a layout that is not a RatingContentView only
        // fails here, where the non-null assertion throws.
        return listOf<Pair<View, LinearLayout.LayoutParams?>>(
            ratingContentView!! to null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallbacks after ?: apply only when arguments is null; with a Bundle present, missing
        // int and boolean keys give 0 and false, so a missing expandOnShow key reads as false, not
        // true, while missing strings are null and do fall back.
        negativeCategoryType = arguments?.getInt("negativeCategoryType") ?: 0
        positive = arguments?.getBoolean("positive") ?: false
        showPositiveOption = arguments?.getBoolean("showPositiveOption") ?: false
        supportMultiSelection = arguments?.getBoolean("supportMultiSelection") ?: false
        positiveText = arguments?.getString("positiveText") ?: DEFAULT_TEXT
        negativeText = arguments?.getString("negativeText") ?: DEFAULT_TEXT
        customHelpfulContent = arguments?.getString("customHelpfulSubmitContent")
        customUnhelpfulContent = arguments?.getString("customUnhelpfulSubmitContent")
        positiveBtnText = arguments?.getString("positiveBtnText") ?: HELPFUL_TEXT
        negativeBtnText = arguments?.getString("negativeBtnText") ?: UNHELPFUL_TEXT
        scene = arguments?.getString("scene") ?: ""
        positiveCategoryType = arguments?.getInt("positiveCategoryType") ?: 0
        // An ordinal that matches no RateInternalStyle passes none of the style checks in
        // generalChildViews and takes the thank-you panel path with a helpful or unhelpful style.
        rateStyle = arguments?.getInt("rateDialogStyleOrdinal")
            ?: RateInternalStyle.WITHOUT_SUBMIT.ordinal
        useOptionIdAsTrackId = arguments?.getBoolean("useOptionIdAsTrackId") ?: false
        expandOnShow = arguments?.getBoolean("expandOnShow") ?: true
        negativeReasonsOnly = arguments?.getBoolean("negativeReasonsOnly") ?: false
        // Forces the not-positive state so onShowRate and the initial view agree with the
        // reasons-only layout.
        if (negativeReasonsOnly) {
            positive = false
        }
        // Reported on every onCreate, so a recreated fragment reports the shown rating again.
        feedbackHelper?.onShowRate(positive)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard helper if it was created; it stays null when no activity was
        // attached.
        keyboardUtil?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the base class has handled the dismissal, for both the submit
        // and the user-dismiss paths.
        onDismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // feedbackCallback learns the view is ready before the 12dp top padding is applied to the
        // content container.
        feedbackCallback?.onViewReady()

        view.findViewById<FrameLayout>(R.id.contentContainer)?.run {
            PaddingUtils.setTopPaddingCompat(UIUtils.dip2Px(BaseApplication.instance, 12f).toInt(), this)
        }
    }
}
