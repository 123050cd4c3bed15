/*
 * Renders the loading panel for a deep-thinking model step: a title with an elapsed-seconds
 * counter, a see-all toggle, a content area that changes with each stage, and a free trial guide
 * popup. Construction inflates the layout, binds its views by id, and starts showing the timer
 * value in the title time text. It also wires the toggle so a click dispatches a style change
 * through reduce. Each bind call takes a DeepThinkingLoading state and creates the holder for that
 * stage if none exists. It then cross-fades from the previous stage's content, forwards the state
 * to the current holder, and updates the title, time, wrapper and toggle. lastModelType and
 * lastLoading keep the previous bound state, so the next bind can detect stage and style changes
 * and the click handler can build its action.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelType
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox.CheckBoxStatus
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.ModelStepComponent
import com.pribelor.business.fullpage.query.sub.copilot.util.CopilotDebugFlags
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.collectOn
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.launchJob
import com.ss.android.common.utility.extension.runOnMainThread
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.ui_standard.setVisibilityWithAlpha
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayoutV2
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup
import app.binding2.ModelGuideBinding
import app.binding2.ModelLoadingBinding
import app.dispatch.ViewAction
import kotlinx.coroutines.delay
import math.clamp
import ui.click.setOnClickBlock

/**
 * The parent is used to inflate the layout and is kept as parentView. reduce receives the actions
 * this holder dispatches and is also handed to each stage holder. getProAIGuideUpArrowLeft is read
 * each time the guide is shown, to set the left padding of its arrow.
 */
class DeepThinkingLoadingViewHolder(
    parent: FadeInOutConstraintLayout,
    val lifecycleOwner: LifecycleOwner,
    val reduce: (ViewAction) -> Unit,
    val getProAIGuideUpArrowLeft: () -> Int
) : ModelStepComponent {
    val parentView: ViewGroup = parent
    /**
     * Returns the root of the binding, which exists only after init has run bindViews.
     */
    override val layout: FadeInOutConstraintLayout
        get() = binding.root

    lateinit var binding: ModelLoadingBinding
    lateinit var popBinding: ModelGuideBinding

    /**
     * Created in bindViews on the lifecycle scope. The stage 3 holder receives it through a
     * lambda, and its current elapsedSeconds value is sent with each style change.
     */
    lateinit var timerViewModel: DeepThinkingTimer
    /**
     * Holds the stage holders in a LinkedHashMap. When the stage changes, the old entry is
     * removed, so going back to an earlier stage builds a new holder for it.
     */
    lateinit var stageViewHolders: MutableMap<StageType, DeepThinkingStageViewHolder>
    /**
     * Both last fields are written only at the end of bind, so while bind runs they still describe
     * the previous state. The toggle click handler reads them to build its action.
     */
    var lastModelType: ModelType? = null
    var lastLoading: DeepThinkingLoading? = null

    init {
        val layoutView =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.fullpage_ppl_model_stage_deep_think_loading_layout,
                    parent,
                    false
                )
        // All lateinit fields are assigned inside bindViews, so they are set before any other
        // member is used. Inflating with attachToRoot false leaves the root unattached to parent
        // here.
        bindViews(layoutView)
    }

    /**
     * Looks up each child by id and throws NullPointerException naming the resource when one is
     * missing. A layout without any of these views therefore fails at construction rather than
     * during bind.
     */
    private fun bindViews(rootView: View) {
        var id = R.id.contentWrapper
        val contentWrapper: FadeInOutConstraintLayoutV2 =
            rootView.findViewById(id) ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )
        id = R.id.deepThinkingSeeAll
        val deepThinkingSeeAll: GTextView = rootView.findViewById(id) ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        id = R.id.deepThinkingTitle
        val deepThinkingTitle: GTextView = rootView.findViewById(id) ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        id = R.id.deepThinkingTitleSplit
        val deepThinkingTitleSplit: GTextView = rootView.findViewById(id) ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        id = R.id.deepThinkingTitleTime
        val deepThinkingTitleTime: GTextView = rootView.findViewById(id) ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        id = R.id.freeTrailDeepThinkingGuideView
        val guideView = rootView.findViewById<View>(id) ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        val guideViewBinding = ModelGuideBinding.bind(guideView)
        id = R.id.titleLoading
        val titleLoading: CopilotCheckBox = rootView.findViewById(id) ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        id = R.id.titleLoadingWrapper
        val titleLoadingWrapper: FadeInOutWidthConstraintLayout =
            rootView.findViewById(id) ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )
        id = R.id.titleTopLine
        val titleTopLine: View = rootView.findViewById(id) ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        this.binding =
            ModelLoadingBinding(
                rootView as FadeInOutConstraintLayout,
                contentWrapper,
                deepThinkingSeeAll,
                deepThinkingTitle,
                deepThinkingTitleSplit,
                deepThinkingTitleTime,
                guideViewBinding,
                titleLoading,
                titleLoadingWrapper,
                titleTopLine
            )
        // The guide is bound a second time from its guideViewRoot as popBinding, which bind uses
        // for all popup text, clicks and animations.
        popBinding = ModelGuideBinding.bind(guideViewBinding.guideViewRoot)
        timerViewModel = DeepThinkingTimer(lifecycleOwner.lifecycleScope)
        stageViewHolders = LinkedHashMap()
        // The title check box gets a Lottie loading ring and starts in LOADING status; nothing in
        // this file changes that status later.
        titleLoading.setLoadingRingLottie("copilot/ppl_check_box_loading.json")
        binding.titleLoading.setStatus(CheckBoxStatus.LOADING)
        (deepThinkingTitle.parent as? View)?.post(TitleLayoutRunnable(deepThinkingSeeAll, deepThinkingTitle))
        // The click acts only when a previous state exists, its stage is S3 and the last model
        // type is an AdvancedModelKey. Other stages and model types ignore it, and the click
        // itself changes no view: it only dispatches through reduce.
        deepThinkingSeeAll.setOnClickBlock {
            val loading = lastLoading
            if (loading != null) {
                when (loading.stageType) {
                    StageType.S3 -> {
                        val modelType = lastModelType
                        if (modelType is ModelType.AdvancedModelKey) {
                            val pbModelKey = modelType.pbModelKey
                            // Example: close or half becomes full. From full it becomes close when
                            // stage3.doneFlag.first is true, and half otherwise.
                            val newStyle: Style = when (loading.stage3.style) {
                                Style.close,
                                Style.half -> Style.full

                                Style.full -> {
                                    // already expanded, click to fold
                                    if (loading.stage3.doneFlag.first) {
                                        Style.close
                                    } else {
                                        Style.half
                                    }
                                }
                            }
                            // The current timer value travels with the action together with the
                            // state's needGuide flag.
                            val curTime = timerViewModel.elapsedSeconds.value
                            reduce(
                                UIAction.ChangeDeepThinkingStyleAction(
                                    pbModelKey,
                                    newStyle,
                                    curTime,
                                    loading.needGuide,
                                    true
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }
        }

        // Each emitted count replaces the time text, for example 12 becomes "12s".
        timerViewModel.elapsedSeconds.collectOn(lifecycleOwner.lifecycleScope) {
            binding.deepThinkingTitleTime.text = "" + it + "s"
        }
    }

    override fun bind(
        modelType: ModelType,
        uiState: UIState.Normal.ModelStageUIState
    ) {
        // States of any other kind return at once and leave lastLoading unchanged.
        if (uiState !is DeepThinkingLoading) return
        val last = lastLoading
        val curStage: StageType = uiState.stageType

        // Example: stage S3 with doneFlag.first true and isDone() false hides the whole root. Any
        // other stage, or a stage 3 that reports isDone(), shows it.
        val rootHidden = curStage == StageType.S3
                && uiState.stage3.doneFlag.first
                && !uiState.stage3.isDone()
        binding.root.setStateWithDefaults(
            if (rootHidden) {
                FadeInOutViewGroup.State.INVISIBLE
            } else {
                FadeInOutViewGroup.State.VISIBLE
            },
            rootHidden
        )
        val oldStageType = last?.stageType
        // A stage change, including the first bind where oldStageType is null, creates the holder
        // for the new stage if it is missing and switches the visible content.
        if (curStage != oldStageType) {
            if (stageViewHolders.get(curStage) == null) {
                val stageViewHolder: DeepThinkingStageViewHolder = when (curStage) {
                    StageType.S1 -> {
                        DeepThinkingLoadingStage1ViewHolder(
                            context = binding.root.context,
                            lifecycleOwner = lifecycleOwner,
                            reduce = reduce
                        )
                    }

                    StageType.S2 -> {
                        DeepThinkingLoadingStage2ViewHolder(
                            context = binding.root.context,
                            lifecycleOwner = lifecycleOwner,
                            reduce = reduce
                        )
                    }

                    StageType.S3 -> {
                        DeepThinkingLoadingStage3ViewHolder(
                            parent = binding.contentWrapper,
                            lifecycleOwner = lifecycleOwner,
                            reduce = reduce
                        ) { timerViewModel }
                    }
                }
                // New content is added hidden, so it is revealed only after the old content has
                // faded out, or at once on the first bind.
                stageViewHolder.contentLayout.setVisibility(View.GONE)
                binding.contentWrapper.addView(
                    stageViewHolder.contentLayout,
                    stageViewHolder.layoutParams
                )
                stageViewHolders.put(curStage, stageViewHolder)
            }
            // Removing the old holder from the map means later binds no longer forward state to
            // it. Its view fades out over 300 ms and is detached in the delayed swap below.
            val oldViewHolder = oldStageType?.let { stageViewHolders.remove(it) }

            (oldViewHolder?.contentLayout).setVisibilityWithAlpha(false, 300L)
            // On the first bind there is no old content, so the new stage is shown at once and the
            // title and time are set without waiting.
            if (oldStageType == null) {
                stageViewHolders.get(curStage)?.contentLayout?.setVisible(true)
            }
            if (oldStageType == null) {
                binding.deepThinkingTitle.text = stageTitle(uiState.stageType)
                updateTimeVisibility(uiState)
            } else {
                // fade the content out, swap the stage views, then fade it back in
                binding.contentWrapper.setStateWithDefaults(
                    FadeInOutViewGroup.State.INVISIBLE,
                    true,
                    300L
                )
                // The 300 ms delay matches the fade-out of contentWrapper. The title, the time
                // visibility and the stage views therefore change while the content is faded out,
                // and the content then fades back in over another 300 ms.
                lifecycleOwner.lifecycleScope.launchJob {
                    delay(300L)
                    binding.deepThinkingTitle.text = stageTitle(uiState.stageType)
                    updateTimeVisibility(uiState)
                    runOnMainThread({
                        // Removes the previous stage's view before revealing the new one, so the
                        // wrapper keeps only the current stage content.
                        binding.contentWrapper.removeView(oldViewHolder?.contentLayout)
                        stageViewHolders.get(curStage)?.contentLayout?.setVisible(true)
                    }, null)
                    binding.contentWrapper.setStateWithDefaults(
                        FadeInOutViewGroup.State.VISIBLE,
                        true,
                        300L
                    )
                }
            }
        }

        // Every state goes to the current stage's holder, including the first state right after
        // the holder is created.
        stageViewHolders.get(uiState.stageType)?.bind(modelType, uiState)
        when (uiState.stageType) {
            StageType.S1, StageType.S2 -> {
                binding.titleLoadingWrapper.setVisible(true)
            }

            StageType.S3 -> {
                // For S3 the wrapper is shown only when showTime is true, and its fade state is
                // then picked in order. Done and hidable hide it; otherwise forceShow, or any
                // style other than full, shows it; full without forceShow hides it. Example: style
                // half with doneFlag.first false gives VISIBLE.
                binding.titleLoadingWrapper.setVisible(uiState.showTime)

                binding.titleLoadingWrapper.setStateWithDefaults(
                    if (uiState.stage3.doneFlag.first && uiState.stage3.hidable) {
                        FadeInOutViewGroup.State.INVISIBLE
                    } else if (uiState.stage3.forceShow || uiState.stage3.style != Style.full) {
                        FadeInOutViewGroup.State.VISIBLE
                    } else {
                        FadeInOutViewGroup.State.INVISIBLE
                    },
                    true
                )
            }
        }

        when (uiState.stageType) {
            StageType.S1, StageType.S2 -> {
                binding.deepThinkingSeeAll.gone()
            }

            StageType.S3 -> {
                // The see-all toggle appears only once stage 3 reports isDone(). While it is
                // visible, a TitleLayoutRunnable is posted again on the title's parent with the
                // toggle and title views.
                binding.deepThinkingSeeAll.setVisible(uiState.stage3.isDone())
                if (binding.deepThinkingSeeAll.isVisible()) {
                    (binding.deepThinkingTitle.parent as? View)?.post(
                        TitleLayoutRunnable(binding.deepThinkingSeeAll, binding.deepThinkingTitle)
                    )
                }
                // The previous style is null when there was no earlier state, so the first bind
                // always sets the text. Full shows the less string; any other style shows the
                // see-all string.
                if (uiState.stage3.style != last?.stage3?.style) {
                    binding.deepThinkingSeeAll.text = if (uiState.stage3.style == Style.full) {
                        getResString(R.string.deep_thinking_loading_less)
                    } else {
                        getResString(R.string.deep_thinking_loading_see_all)
                    }
                }
            }
        }

        // the free trial guide is shown only once
        if (!CopilotDebugFlags.enabled && uiState.needGuide) {
            // The block runs only while CopilotDebugFlags.enabled is false and needGuide is true,
            // and it sets the flag at its end. self keeps this holder reachable inside the
            // listeners and anonymous objects below.
            val self = this

            val guideText: CharSequence? = popBinding.guideText.text
            if (guideText != null) {
                val boldText = getResString(R.string.free_trail_deep_thinking_guide_text_bold)
                // Only the first occurrence of the bold phrase in the guide's current text is
                // bolded. If the phrase is absent or the text is null, the text stays as it is.
                val index = guideText.indexOf(boldText)
                if (index >= 0) {
                    popBinding.guideText.text = SpannableStringBuilder(guideText).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            index,
                            boldText.length + index,
                            17
                        )
                    }
                }
            }

            popBinding.ivCloseModelGuide.setOnClickBlock {
                // Closing works only while the popup root is visible. A 0-to-1 value animator
                // hands the root height measured at click time to GuideCloseUpdateListener. At the
                // same time an AnimatorSet fades the popup to alpha 0 and shrinks it to 0.7 scale.
                // Both run for 333 ms on the same decelerate curve, and the set ends by calling
                // GuideCloseAnimatorListener with this holder.
                if (popBinding.root.isVisible()) {
                    val startHeight =
                        self.binding.root.height.toFloat()
                    val translateAnim = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                        duration = 333L
                        interpolator = DecelerateInterpolator(1.5f)
                        addUpdateListener(GuideCloseUpdateListener(startHeight, self))
                    }
                    translateAnim.start()
                    val alphaAnim = ObjectAnimator.ofFloat(self.popBinding.root, View.ALPHA, 1.0f, 0.0f)
                    val scaleXAnim = ObjectAnimator.ofFloat(self.popBinding.root, View.SCALE_X, 1.0f, 0.7f)
                    val scaleYAnim = ObjectAnimator.ofFloat(self.popBinding.root, View.SCALE_Y, 1.0f, 0.7f)
                    val freeTrailAnimSet =
                        AnimatorSet().apply {
                            playTogether(
                                alphaAnim,
                                scaleXAnim,
                                scaleYAnim
                            )
                            this.duration = 333L
                            interpolator = DecelerateInterpolator(1.5f)
                            addListener(GuideCloseAnimatorListener(self))
                        }
                    freeTrailAnimSet.start()
                }
            }

            runOnMainThread({
                // The arrow's left padding comes from the constructor callback at show time. The
                // popup then starts transparent at half scale and, after a 500 ms delay, grows to
                // full size and opacity over 333 ms.
                PaddingUtils.setLeftPadding(self.getProAIGuideUpArrowLeft(), popBinding.arrowIcon)
                popBinding.root.alpha = 0.0f
                popBinding.root.setScaleX(0.5f)
                popBinding.root.setScaleY(0.5f)
                popBinding.root
                    .animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(1.0f)
                    .setDuration(333L)
                    .setStartDelay(500L)
                    .setInterpolator(DecelerateInterpolator(1.5f))
                    .withStartAction {
                        // The popup becomes visible only when the animation starts. The layout
                        // listener removes itself on its first call, so the top-line animation
                        // runs once.
                        popBinding.root.visible()
                        popBinding.root.addOnLayoutChangeListener(
                            object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    view: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    view.removeOnLayoutChangeListener(this)
                                    // push the top line down while the guide expands
                                    val animation =
                                        object : Animation() {
                                            override fun applyTransformation(
                                                interpolatedTime: Float,
                                                transformation: Transformation
                                            ) {
                                                super.applyTransformation(interpolatedTime, transformation)
                                                // topOffset grows from 14 dp to 14 dp plus the popup
                                                // height while the top line fades out. Example: if
                                                // 14 dp is 42 px and the popup is 120 px tall, at
                                                // interpolatedTime 0.5 the padding is 102 px and the
                                                // alpha is 0.5.
                                                val topOffset = UIUtils.dp2px(
                                                    BaseApplication.getAppContext(),
                                                    14
                                                ).toInt() + (self.popBinding.root.height * interpolatedTime)
                                                self.binding.titleTopLine.setAlpha(
                                                    clamp(
                                                        1 - interpolatedTime,
                                                        0.0f,
                                                        1.0f
                                                    )
                                                )
                                                PaddingUtils.setTopPadding(
                                                    topOffset.toInt(),
                                                    self.binding.titleTopLine
                                                )
                                            }
                                        }
                                    animation.duration = 333L
                                    animation.interpolator = DecelerateInterpolator(1.5f)
                                    self.binding.titleTopLine.startAnimation(animation)
                                }
                            }
                        )
                    }
                    .start()
            }, null)

            // Setting the flag right after the show is scheduled keeps the guide from being set up
            // again on any later bind.
            CopilotDebugFlags.enabled = true
        }

        // Recorded only after every comparison with the previous state above has been made.
        lastModelType = modelType
        lastLoading = uiState
    }

    /**
     * Shows the time and its separator only for S3 and only when showTime is true; S1 and S2
     * always hide both. Called directly on the first bind, and from the delayed swap on later
     * stage changes.
     */
    fun updateTimeVisibility(uiState: DeepThinkingLoading) {
        when (uiState.stageType) {
            StageType.S1, StageType.S2 -> {
                binding.deepThinkingTitleTime.setVisible(false)
                binding.deepThinkingTitleSplit.setVisible(false)
            }

            StageType.S3 -> {
                binding.deepThinkingTitleTime.setVisible(uiState.showTime)
                binding.deepThinkingTitleSplit.setVisible(uiState.showTime)
            }
        }
    }

    /**
     * Expansion state of the stage 3 panel. The click handler cycles it; full switches the toggle
     * text to the less string and hides the title loading wrapper unless forceShow is set.
     */
    enum class Style {
        close,
        half,
        full
    }

    companion object {
        @JvmStatic
        fun stageTitle(stageType: StageType): String {
            return getResString(
                when (stageType) {
                    StageType.S1 -> R.string.deep_thinking_loading_title_review
                    StageType.S2 -> R.string.deep_thinking_loading_title_outline
                    StageType.S3 -> R.string.deep_thinking_loading_title
                }
            )
        }
    }
}
