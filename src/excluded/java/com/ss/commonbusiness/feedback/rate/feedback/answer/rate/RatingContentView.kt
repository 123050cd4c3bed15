package com.ss.commonbusiness.feedback.rate.feedback.answer.rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import bridge.BooleanStringCallback
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.ui_standard.animate.AnimationHelper
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.AnswerItem
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackCache
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import database.entity.Type
import kotlinx.coroutines.launch

/**
 * Rating panel with a helpful and an unhelpful side, a per-side option list and a submit button.
 * Selections are kept in FeedbackCache while switching sides.
 */
class RatingContentView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    init {
        Type.POSITIVE.ordinal
    }

    private val defaultTitle = getString(R.string.gauth_tutor_rate_service)

    private var questionType: Int = 0
    private var optionType: Int = 0
    private var positiveText: String = ""
    private var negativeText: String = ""
    private var scene: String = ""
    private var neutralMode: Boolean = false
    private var hasPositiveOptions: Boolean = false
    private var clickCallback: ((Boolean) -> Unit)? = null
    var submitCallback: BooleanStringCallback<Boolean, Boolean, List<Pair<Long, String>>, Unit>? =
        null
    private var onStartSubmit: (() -> Unit)? = null

    private var submitGuard: (() -> Boolean)? = null


    var feedbackHelper: FeedbackHelper? = null
        get() = field ?: (context as? FeedbackHelperProvider)?.provideFeedbackHelper()
    private val viewCache = mutableMapOf<Int, View>()

    private var allowOtherReason: Boolean = false
    private var useAlternateOptions: Boolean = false


    fun findCachedViewById(
        id: Int
    ): View? {
        // Only found views are cached, so an id missing from the layout is looked up again on
        // every call.
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    fun setSubmitGuard(guard: () -> Boolean) {
        submitGuard = guard
    }

    fun updateRateState(positive: Boolean, animate: Boolean) {
        findCachedViewById(R.id.helpfulGroup)?.apply {
            isSelected = positive
            // The selected side is made unclickable, so tapping it again does not re-run this
            // update.
            isClickable = !positive
        }
        findCachedViewById(R.id.unHelpfulGroup)?.apply {
            isSelected = !positive
            isClickable = positive
        }
        (findCachedViewById(R.id.rateDialogTitle) as GTextView).text =
            if (positive) positiveText else negativeText

        // The title layout params are only changed when the title differs from the default text.
        // Otherwise they keep their layout values.
        if (defaultTitle != (findCachedViewById(R.id.rateDialogTitle) as GTextView).text) {
            (findCachedViewById(R.id.rateDialogTitle) as GTextView).layoutParams.let {
                (it as? ConstraintLayout.LayoutParams)?.apply {
                    startToStart = 0
                    endToEnd = 0
                    (findCachedViewById(R.id.rateDialogTitle) as GTextView).layoutParams = this
                }
            }
        }

        findCachedViewById(R.id.divideLine)?.show()
        findCachedViewById(R.id.rate_option_view)?.show()
        findCachedViewById(R.id.rating_submit)?.show()

        val hasPositiveOptions = this.hasPositiveOptions
        val neutralMode = this.neutralMode
        (findCachedViewById(R.id.rate_option_view) as? RateOptionView)?.let { optionView ->
            optionView.initData(
                hasPositiveOptions = hasPositiveOptions,
                neutralMode = neutralMode,
                questionType = questionType,
                solutionId = this.feedbackHelper?.solutionId ?: 0L,
                questionId = this.feedbackHelper?.questionId ?: 0L,
                scene = scene,
                optionType = optionType,
                allowOtherReason = allowOtherReason,
                useAlternateOptions = useAlternateOptions
            )

            // Scrolls to the bottom once the option view has finished animating
            val onAnimEnd: () -> Unit = {
                (findCachedViewById(R.id.ui_standard_solve_scroller_view) as NestedScrollView?)
                    ?.let { nestedScrollView ->
                        nestedScrollView.getChildAt(0)?.measuredHeight?.let { measuredHeight ->
                            nestedScrollView.smoothScrollTo(0, measuredHeight)
                        }
                    }
            }

            // Remember the selections of the side that is being left
            optionView.answerAdapter?.getAnswerData()?.let { selections ->
                val cached = if (optionView.positive) {
                    // optionView.positive still holds the side shown before this call, because it
                    // is only updated further down. Moving that update above this block would save
                    // the selections under the wrong side.
                    FeedbackCache.positiveSelections
                } else {
                    FeedbackCache.negativeSelections
                }
                cached.clear()
                cached.addAll(selections)
            }

            val answers = if (positive) {
                optionView.positiveReasons.map { AnswerItem(it.second) }
            } else {
                optionView.negativeReasons.map { AnswerItem(it.second) }
            }
            // Restore the selections cached for the side that is being shown
            (if (positive) FeedbackCache.positiveSelections else FeedbackCache.negativeSelections)
                .forEachIndexed { index, cached ->
                    if (index < answers.size) {
                        answers[index].selected = cached.selected
                    }
                }
            // The adapter's own list is refilled in place, then the whole list is redrawn.
            optionView.answerAdapter?.let { optionAdapter ->
                optionAdapter.getAnswerData().clear()
                optionAdapter.getAnswerData().addAll(answers)
                optionAdapter.notifyDataSetChanged()
            }
            optionView.positive = positive

            // With positive selected and no positive options, the list is hidden or collapsed
            // instead of shown. The negative side always ends with the list visible.
            if (animate) {
                if (positive) {
                    if (!optionView.hasPositiveOptions) {
                        if (!optionView.isVisible()) {
                            (optionView.findViewById<View>(R.id.rating_option) as RecyclerView?)?.hide()
                            AnimationHelper.expandView(AnimationHelper, optionView, onAnimEnd)
                        } else if ((optionView.findViewById<View>(R.id.rating_option) as RecyclerView?)
                                ?.isVisible() == true
                        ) {
                            AnimationHelper.collapseView(
                                optionView.findViewById<View>(R.id.rating_option) as RecyclerView,
                                onAnimEnd
                            )
                        }
                    } else {
                        (optionView.findViewById<View>(R.id.rating_option) as RecyclerView?)?.show()
                    }
                } else {
                    if (!optionView.isVisible()) {
                        AnimationHelper.expandView(AnimationHelper, optionView, onAnimEnd)
                    } else if ((optionView.findViewById<View>(R.id.rating_option) as RecyclerView?)
                            ?.isVisible() == false
                    ) {
                        AnimationHelper.expandView(
                            AnimationHelper,
                            optionView.findViewById<View>(R.id.rating_option) as RecyclerView,
                            onAnimEnd
                        )
                    }
                    (optionView.findViewById<View>(R.id.rating_option) as RecyclerView?)?.show()
                }
            } else {
                // Without animation, the scroll-to-bottom callback never runs.
                optionView.show()
                if (positive && !optionView.hasPositiveOptions) {
                    (optionView.findViewById<View>(R.id.rating_option) as RecyclerView?)?.hide()
                } else {
                    (optionView.findViewById<View>(R.id.rating_option) as RecyclerView?)?.show()
                }
            }
            // This runs after the list is replaced, so the submit state reflects the restored
            // selections.
            optionView.refreshSubmitState()
        }
    }

    /**
     * The rate sheet's form of initData: one selection at a time unless several are supported, and
     * a leave-soon sheet rates in neutral mode.
     */
    fun configure(
        negativeCategoryType: Int,
        showPositiveOption: Boolean,
        supportMultiSelection: Boolean,
        positiveText: String,
        negativeText: String,
        scene: String,
        positiveCategoryType: Int,
        positiveBtnText: String,
        negativeBtnText: String,
        leaveSoon: Boolean,
        withoutSubmit: Boolean,
        defaultSubmit: Boolean,
        useOptionIdAsTrackId: Boolean,
        onSubmitGuard: ((Boolean) -> Unit)?
    ) = initData(
        negativeCategoryType, showPositiveOption, leaveSoon, positiveText, negativeText, scene,
        positiveCategoryType, positiveBtnText, negativeBtnText, leaveSoon, !withoutSubmit,
        !supportMultiSelection, useOptionIdAsTrackId, onSubmitGuard
    )

    fun initData(
        questionType: Int,
        hasPositiveOptions: Boolean,
        neutralMode: Boolean,
        positiveText: String,
        negativeText: String,
        scene: String,
        optionType: Int,
        helpfulBtnText: String,
        unHelpfulBtnText: String,
        isNeutralMode: Boolean,
        isSubmitEnabled: Boolean,
        allowOtherReason: Boolean,
        useAlternateOptions: Boolean,
        onResult: ((Boolean) -> Unit)?
    ) {
        this.questionType = questionType
        this.optionType = optionType
        this.hasPositiveOptions = hasPositiveOptions
        this.neutralMode = neutralMode
        this.positiveText = positiveText
        this.negativeText = negativeText
        this.scene = scene
        this.allowOtherReason = allowOtherReason
        this.useAlternateOptions = useAlternateOptions
        this.clickCallback = onResult
        // isNeutralMode drives the header and the submit request, while neutralMode is only passed
        // on to the option view. In this mode the helpful and unhelpful groups get no click
        // listeners.
        if (isNeutralMode) {
            (findCachedViewById(R.id.neutralModeImage) as? ImageView)?.show()
            (findCachedViewById(R.id.neutralModeTitle) as? GTextView)?.show()
            (findCachedViewById(R.id.rateDialogTitle) as? GTextView)?.hide()
            findCachedViewById(R.id.rating_icon_container)?.hide()
        } else {
            findCachedViewById(R.id.helpfulGroup)?.let {
                Type.POSITIVE.ordinal
                it.setOnClickListener(
                    HelpfulClickListener(
                        this, onResult)
                )
            }
            (findCachedViewById(R.id.helpfulText) as? TextView)?.text = helpfulBtnText
            findCachedViewById(R.id.unHelpfulGroup)?.let {
                Type.NEGATIVE.ordinal
                it.setOnClickListener(
                    UnhelpfulClickListener(
                        this, onResult)
                )
            }
            (findCachedViewById(R.id.unHelpfulText) as? TextView)?.text = unHelpfulBtnText
            (findCachedViewById(R.id.rateDialogTitle) as? GTextView)?.show()
            findCachedViewById(R.id.rating_icon_container)?.show()
            (findCachedViewById(R.id.neutralModeImage) as? ImageView)?.hide()
            (findCachedViewById(R.id.neutralModeTitle) as? GTextView)?.hide()
        }
        val submitBtn = findCachedViewById(R.id.rating_submit) as? FlatButton
        (findCachedViewById(R.id.rate_option_view) as? RateOptionView)?.let { view ->
            view.setSubmitHandler(submitBtn, onClick = { btn, answers ->
                submitGuard?.let {
                    // A guard that returns false stops the submit before anything is recorded or
                    // the button is disabled.
                    if (!it()) return@setSubmitHandler
                }
                feedbackHelper?.let { helper ->
                    val currentPositive = view.positive
                    feedbackHelper?.setFeedbackShowed(currentPositive)
                    // The button stays disabled until the coroutine finishes, so a second tap
                    // cannot send a duplicate rating.
                    btn.isEnabled = false
                    // The request is tied to the activity's lifecycle, so it is cancelled with the
                    // activity.
                    helper.activity.lifecycleScope.launch {
                        onStartSubmit?.invoke()
                        val r =
                            helper.submitRating(
                                currentPositive,
                                answers,
                                view.mOtherReasonContent,
                                isNeutralMode,
                                scene == "live_tutor"
                            )
                        submitCallback?.invoke(r.error == null, currentPositive, answers)
                        btn.isEnabled = true // 不管什么结果，都重新启用按钮
                    }
                }
            }, enable = isSubmitEnabled)
        }
    }


    companion object {
        @JvmStatic
        fun setSubmitCallback(
            view: RatingContentView,
            callback: BooleanStringCallback<Boolean, Boolean, List<Pair<Long, String>>, Unit>
        ) {
            view.submitCallback = callback
            // This also resets the start hook to a no-op, replacing any hook set before.
            view.onStartSubmit = {}
        }
    }
}
