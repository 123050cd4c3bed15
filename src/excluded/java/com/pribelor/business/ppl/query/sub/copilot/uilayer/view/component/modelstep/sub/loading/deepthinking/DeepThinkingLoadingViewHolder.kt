/*
 * Drives the deep-thinking loading panel through stages S1, S2 and S3. The init block inflates the
 * panel, sets up the see-all button and starts collecting the StageStateHolder state. bind() takes
 * each DeepThinkingLoading state and sets the panel's visibility. When the stage changes, it
 * creates the new stage's view holder if needed and cross-fades the content wrapper. lastLoading
 * stores the previous state, so each call can tell a first display from a stage switch and see
 * whether the stage-3 style changed. The title spinner, time, see-all text and the one-time
 * free-trial guide are then updated per stage.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.dispatch.ViewAction
import app.ui.binding2.ModelGuideBinding
import app.ui.binding2.ResultPanelBinding

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.ModelStepView
import com.pribelor.business.ppl.query.sub.copilot.util.CopilotFlags
import com.ss.android.common.utility.extension.collectOn
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.runOnMain
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.ui_standard.changeVisibilityWithAlpha
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup

import ui.click.setOnClickBlock

import kotlinx.coroutines.delay

/**
 * parent is used here only for inflation and its context; the inflated root is exposed as
 * container.
 */
class DeepThinkingLoadingViewHolder(
    val parent: FadeInOutConstraintLayout,
    val lifecycleOwner: LifecycleOwner,
    val reduce: (ViewAction) -> Unit,
    val getProAIGuideUpArrowLeft: () -> Int
) : ModelStepView {
    /**
     * Stage-3 display style; full switches the see-all text to the "less" string and, unless
     * keepLoadingVisible is set, hides the title spinner.
     */
    enum class Style {
        close, half, full
    }

    override val container: FadeInOutConstraintLayout
        get() = binding.root

    val binding: ResultPanelBinding
    val popBinding: ModelGuideBinding

    companion object {
        /**
         * Maps each stage type to its title string; used at once on the first bind and after the
         * 300 ms fade on a stage switch.
         */
        fun titleForStage(type: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType) = when (type) {
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1 -> getString(R.string.deep_thinking_loading_title_review)
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S2 -> getString(R.string.deep_thinking_loading_title_outline)
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 -> getString(R.string.deep_thinking_loading_title)
        }
    }

    /**
     * Null until the first deep-thinking bind, which is how bind tells the first display (no fade)
     * from a stage switch.
     */
    var lastLoading: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading? = null
    var lastModelType: UIState.Normal.ModelKeyState? = null
    val stateHolder: StageStateHolder
    /**
     * Keyed by stage type; the previous stage's entry is removed on every stage change, so
     * returning to an earlier stage builds a fresh holder.
     */
    val stageViewHolders: MutableMap<UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType, DeepThinkingLoadingView>

    init {
        // Inflated without attaching to parent.
        binding = ResultPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        popBinding = ModelGuideBinding.bind(binding.freeTrailDeepThinkingGuideView.guideViewRoot)
        stateHolder = StageStateHolder(lifecycleOwner.lifecycleScope)
        stageViewHolders = LinkedHashMap()

        with(binding) {
            titleLoading.setLoadingRingLottie("copilot/ppl_check_box_loading.json")
            titleLoading.setStatus(CopilotCheckBox.CheckBoxStatus.LOADING)

            (deepThinkingTitle.parent as? View)?.post(TouchAreaExpander(deepThinkingSeeAll, deepThinkingTitle))
            deepThinkingSeeAll.setOnClickBlock(TitleAreaClickAction(this@DeepThinkingLoadingViewHolder))
            // 设置协程监听器
            stateHolder.state.collectOn(lifecycleOwner.lifecycleScope, TitleAreaCollector(this@DeepThinkingLoadingViewHolder))
        }
    }

    override fun bind(modelType: UIState.Normal.ModelKeyState, uiState: UIState.Normal.ModelStageUIState) {
        // Other stage states are ignored and leave lastLoading unchanged.
        if (uiState !is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading) return
        // Local snapshot of the previous state, because the field is overwritten at the end of
        // this call.
        val lastLoading = this.lastLoading
        val (rootState, rootAnimate) = when (uiState.stageType) {
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1 ->
                Pair(FadeInOutViewGroup.State.VISIBLE, false)
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S2 ->
                Pair(FadeInOutViewGroup.State.VISIBLE, false)
            // Example: stage 3 has finished (finishState.first) and canSeeAll() is false, so the
            // whole panel fades out with animation; every other case shows it without animation.
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 ->
                if (uiState.stage3.finishState.first && !uiState.stage3.canSeeAll()) {
                    Pair(FadeInOutViewGroup.State.INVISIBLE, true)
                } else {
                    Pair(FadeInOutViewGroup.State.VISIBLE, false)
                }
        }
        binding.root.changeVisibility(rootState, rootAnimate)
        // True on the first bind and whenever the stage type differs from the previous call.
        if (lastLoading?.stageType != uiState.stageType) {
            if (stageViewHolders[uiState.stageType] == null) {
                stageViewHolders[uiState.stageType] = when (uiState.stageType) {
                    UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1 -> DeepThinkingLoadingStage1ViewHolder(
                        binding.root.context,
                        lifecycleOwner,
                        reduce
                    )
                    UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S2 -> DeepThinkingLoadingStage2ViewHolder(
                        binding.root.context,
                        lifecycleOwner,
                        reduce
                    )
                    UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 -> DeepThinkingLoadingStage3ViewHolder(
                        binding.contentWrapper,
                        lifecycleOwner,
                        reduce,
                        StageViewHolderProvider(this)
                    )
                }.apply {
                    // Each new layout is added hidden; it appears only through setVisible below on
                    // the first bind or through ContentWrapperRemoveAction after a switch.
                    contentLayout.visibility = View.GONE
                    binding.contentWrapper.addView(contentLayout, layoutParams)
                }
            }
            // On the first bind the key is null, so nothing is removed and oldStageVH is null.
            val oldStageVH = stageViewHolders.remove(lastLoading?.stageType)
            // The old layout fades out over 300 ms but stays in contentWrapper until
            // ContentWrapperRemoveAction removes it.
            oldStageVH?.contentLayout.changeVisibilityWithAlpha(false, 300L)
            if (lastLoading == null) {
                stageViewHolders[uiState.stageType]?.contentLayout?.setVisible(true)
            }
            // 内容区域变化动画
            with(binding) {
                if (lastLoading != null) {
                    // Switch sequence: the wrapper fades out over 300 ms, the coroutine waits the
                    // same 300 ms, updates the title and the time views, then fades the wrapper
                    // back in with ContentWrapperRemoveAction.
                    contentWrapper.changeVisibility(FadeInOutViewGroup.State.INVISIBLE, true, 300L)
                    lifecycleOwner.lifecycleScope.launchSafely {
                        delay(300L)
                        deepThinkingTitle.text = titleForStage(uiState.stageType)
                        updateTitleTimeVisibility(uiState)
                        contentWrapper.changeVisibility(
                            FadeInOutViewGroup.State.VISIBLE,
                            true,
                            300L,
                            ContentWrapperRemoveAction(oldStageVH, this@DeepThinkingLoadingViewHolder, uiState.stageType)
                        )
                    }
                } else {
                    // First bind: the title and time views are set at once, with no fade.
                    deepThinkingTitle.text = titleForStage(uiState.stageType)
                    updateTitleTimeVisibility(uiState)
                }
            }
        }
        // Forwarded on every call, not only on a stage change, so the current stage holder always
        // gets the latest state.
        stageViewHolders[uiState.stageType]?.bind(modelType, uiState)

        when (uiState.stageType) {
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1,
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S2 -> {
                binding.titleLoadingWrapper.setVisible(true)
            }
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 -> {
                // Stage 3 shows the wrapper only when showTitleProgress is true. It then animates
                // to INVISIBLE when stage 3 has finished with hideLoadingOnEnd, or when the style
                // is full and keepLoadingVisible is false. Otherwise it animates to VISIBLE.
                binding.titleLoadingWrapper.setVisible(uiState.showTitleProgress)
                val visible = when {
                    (uiState.stage3.finishState.first && uiState.stage3.hideLoadingOnEnd) ||
                        (!uiState.stage3.keepLoadingVisible && uiState.stage3.style == Style.full) -> {
                        FadeInOutViewGroup.State.INVISIBLE
                    }

                    else -> FadeInOutViewGroup.State.VISIBLE
                }
                binding.titleLoadingWrapper.changeVisibility(visible, true)
            }
        }

        when (uiState.stageType) {
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1,
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S2 -> {
                binding.deepThinkingSeeAll.hide()
            }
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 -> {
                binding.deepThinkingSeeAll.setVisible(uiState.stage3.canSeeAll())
                // The touch area is expanded again whenever see-all is visible, since its
                // visibility may have just changed.
                if (binding.deepThinkingSeeAll.isVisible()) {
                    (binding.deepThinkingTitle.parent as? View)?.post(TouchAreaExpander(binding.deepThinkingSeeAll, binding.deepThinkingTitle))
                }
                val cur = uiState.stage3.style
                val prev = lastLoading?.stage3?.style
                // The text is only rewritten when the style changes. On the first bind prev is
                // null, so it is always set. Example: full gives the "less" string, and half or
                // close give "see all".
                if (cur != prev) {
                    val stateText = getString(
                        if (cur == Style.full) R.string.deep_thinking_loading_less else R.string.deep_thinking_loading_see_all
                    )
                    binding.deepThinkingSeeAll.text = stateText
                }
            }
        }
        // CopilotFlags.enabled is set to true at the end of this block, so the guide is set up at
        // most once while the flag stays true.
        if (!CopilotFlags.enabled && uiState.showFreeTrailGuide) {
            with(popBinding) {
                val mainTitle = guideText.text
                if (mainTitle != null) {
                    val highlightText = getString(R.string.free_trail_deep_thinking_guide_text_bold)
                    // indexOf returns -1 when the bold phrase is missing, and then the text is
                    // left as it is.
                    val startIndex = mainTitle.indexOf(highlightText)

                    if (startIndex >= 0) {
                        val spannableString = SpannableStringBuilder(mainTitle)
                        // Bolds exactly the phrase, from startIndex to startIndex + length.
                        // Example: a phrase of length 4 at index 6 bolds characters 6 to 9.
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            startIndex + highlightText.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        guideText.text = spannableString
                    }
                }
                ivCloseModelGuide.setOnClickBlock(GuideCloseClickAction(this@DeepThinkingLoadingViewHolder))
                runOnMain(GuideDismissAction(this@DeepThinkingLoadingViewHolder), null)
            }
            CopilotFlags.enabled = true
        }

        // Saved last, so the next bind compares against this state.
        lastModelType = modelType
        this@DeepThinkingLoadingViewHolder.lastLoading = uiState
    }

    /**
     * 更新标题区域时间与分隔符的可见性。
     */
    fun updateTitleTimeVisibility(uiState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading) {
        // S1 and S2 always hide the time and divider. S3 ties both to showTitleProgress, the same
        // flag that controls the title spinner wrapper.
        when (uiState.stageType) {
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1,
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S2 -> {
                binding.deepThinkingTitleTime.setVisible(false)
                binding.deepThinkingTitleSplit.setVisible(false)
            }

            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 -> {
                binding.deepThinkingTitleTime.setVisible(uiState.showTitleProgress)
                binding.deepThinkingTitleSplit.setVisible(uiState.showTitleProgress)
            }
        }
    }
}
