/*
 * Shows the second deep-thinking stage as a vertical RecyclerView of thinking steps inside a
 * height-capped container that scrolls to the bottom as the list grows. bind ignores states that
 * are not an S2 DeepThinkingLoading, and resubmits the steps to the CyroTorState adapter whenever
 * they change. When the steps first become finished, it dispatches DeepThinkingFinishAction after
 * a delay of 1000 to 1500 ms. Layout listeners on both the list and the container share one height
 * check that triggers smoothScrollToBottom. The lastLoading and userScrolled fields written by
 * bind drive the bottom-mask predicate that init installs.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.dip2Px
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.PaddingUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.dispatch.ViewAction

internal class DeepThinkingLoadingStage2ViewHolder(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val reduce: (action: ViewAction) -> Unit
) : DeepThinkingLoadingView {

    override val contentLayout: DeepThinkingContentLayout

    /**
     * Unlike stage 1, no margins: the container fills the parent and is pinned on every side.
     */
    override val layoutParams: ConstraintLayout.LayoutParams
        get() = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }

    private val recyclerView: RecyclerView
    private val adapter: CyroTorState

    init {
        contentLayout = DeepThinkingContentLayout(context)
        recyclerView = RecyclerView(context, null)
        adapter = CyroTorState(lifecycleOwner)
        contentLayout.addView(recyclerView)
        contentLayout.maxHeight = BaseApplication.appContext.dip2Px(200).toInt()
        contentLayout.contentFadeInAnimTime = 300L
        // The list is vertical and not reversed, so new steps appear at the bottom, which is where
        // the auto-scroll aims.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        // Change animations are off, so resubmitting an updated step replaces its row without a
        // cross-fade.
        recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        // These captured locals are shared by both listeners, so the check acts only when a height
        // differs from the last call by either listener.
        var lastChildViewHeight = 0
        var lastContentHeight = 0
        val checkAndScrollToBottom = {
            val childViewHeight = contentLayout.childHeight
            val contentHeight = contentLayout.height
            if (childViewHeight != lastChildViewHeight ||
                contentHeight != lastContentHeight
            ) {
                // Any running scroll is cancelled first, so bursts of layout passes do not stack
                // scroll animations.
                contentLayout.cancelScrollAnimation()
                // Runs after the current layout pass, using the heights captured before posting.
                contentLayout.post {
                    // Scrolls only when the steps exceed the 200dp cap and toHeight has reached
                    // that cap.
                    if (childViewHeight > contentLayout.maxHeight && contentLayout.toHeight >= contentLayout.maxHeight) {
                        contentLayout.smoothScrollToBottom()
                    }
                }
            }
            lastContentHeight = contentHeight
            lastChildViewHeight = childViewHeight
        }
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            checkAndScrollToBottom()
        }
        contentLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            checkAndScrollToBottom()
        }
        // No state gives no mask, and unfinished steps always show it; once finished, the mask
        // stays while more content lies below or until userScrolled is set.
        contentLayout.inTimeNeedBottomMask = {
            lastLoading?.let {
                if (!it.thinkingSteps.isFinished) {
                    true
                } else {
                    contentLayout.canScrollVertically(1) || !userScrolled
                }
            } ?: false
        }
    }

    private var lastLoading: DeepThinkingLoading? = null
    private var userScrolled: Boolean = false

    /**
     * The target minimum time from the first S2 bind to the finish action.
     */
    private var minDuration = 1500L
    /**
     * Stays -1 until the first S2 bind sets it further down in bind.
     */
    private var bindStartTime = -1L

    override fun bind(modelType: UIState.Normal.ModelKeyState, uiState: UIState.Normal.ModelStageUIState) {
        (uiState as? DeepThinkingLoading)?.also { loading ->
            if (loading.stageType == StageType.S2) {
                // On the first bind lastLoading is null, so any steps count as changed.
                if (loading.thinkingSteps != lastLoading?.thinkingSteps) {
                    val finished = lastLoading?.thinkingSteps?.isFinished ?: false
                    val current = loading.thinkingSteps
                    val needSendAction = current.isFinished && !finished
                    // The 14dp top padding is applied once there are steps; an empty list leaves
                    // the padding as it is.
                    if (current.value.isNotEmpty()) {
                        PaddingUtils.setTopPaddingCompat(BaseApplication.appContext.dip2Px(14).toInt(), contentLayout)
                    }
                    // Each item carries its own index and the total step count.
                    adapter.submitList(current.value.mapIndexed { index, step ->
                        ThinkingStepItem(
                            index,
                            step,
                            current.value.size
                        )
                    })
                    if (needSendAction) {
                        lifecycleOwner.lifecycleScope.launch {
                            // Examples: finishing 400ms after the first bind gives 1100ms, at
                            // 900ms gives 600 raised to 1000, and at 3000ms gives 0 raised to
                            // 1000. If the steps finish on the very first bind, bindStartTime is
                            // still -1, so the delay is 1000.
                            val emptyTime = System.currentTimeMillis() - bindStartTime
                            // 往比较大的 delay
                            val delayTime = (minDuration - emptyTime).coerceIn(0, minDuration)
                            val finalDelayTime = delayTime.coerceAtLeast(1000)
                            Logger.instance.dOnlyDebug(
                                "DeepThinkingLoadingStage2ViewHolder",
                                "delayTime: $minDuration $delayTime  $finalDelayTime",
                                true
                            )
                            delay(finalDelayTime)
                            // Dispatches with the loading captured from this bind, not the newest
                            // one.
                            reduce.invoke(UIAction.DeepThinkingFinishAction(0, modelType, loading))
                        }
                        // After one scroll duration userScrolled becomes true, and from then on
                        // the mask shows only while the container can still scroll down.
                        recyclerView.postDelayed({ userScrolled = true }, contentLayout.scrollDuration)
                    }
                }
                // Runs after the change block, so only the first S2 bind records the start time.
                if (lastLoading == null) {
                    bindStartTime = System.currentTimeMillis()
                }
                lastLoading = loading
            }
        }
    }

    companion object {

    }

}
