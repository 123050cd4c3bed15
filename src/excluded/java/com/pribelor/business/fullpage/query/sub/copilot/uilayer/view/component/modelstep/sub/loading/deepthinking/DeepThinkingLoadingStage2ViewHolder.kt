/*
 * Shows stage-2 deep-thinking items in a vertical list inside a content layout capped at 200 dp,
 * and keeps that list scrolled to the bottom as its content grows. bind ignores every other state
 * and feeds the adapter. It also detects when the items turn finished, then scrolls to the bottom
 * and, after a delay, dispatches a finish action through reduce. bindStartTime is recorded on the
 * first accepted bind, after that bind's own finish check.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.PaddingUtils
import app.dispatch.ViewAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

class DeepThinkingLoadingStage2ViewHolder(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val reduce: (ViewAction) -> Unit
) : DeepThinkingLoadingComponent {
    private val contentLayout = DeepThinkingContentLayout(context)
    private val recyclerView = RecyclerView(context)

    private val adapter = Stage2UnitAdapter(lifecycleOwner)

    private var currentState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading? = null

    private var userScrolled = false

    private var bindStartTime = -1L

    init {
        contentLayout.addView(recyclerView)
        contentLayout.maxHeight = UIUtils.dip2Px(BaseApplication.getApp(), 200f).toInt()
        contentLayout.contentFadeInAnimTime = 300L

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // With change animations off, items replaced by submitList are redrawn in place and
            // not cross-faded.
            supportsChangeAnimations = false
        }

        // 这边监听2个view的高度
        var lastChildHeight = 0
        var lastRootHeight = 0
        // A change in either height cancels the running scroll. The overflow test is posted so it
        // runs after the current layout pass, using the heights captured now.
        val onLayoutChange = {
            val childHeight = contentLayout.childHeight
            val height = contentLayout.height

            if (childHeight != lastChildHeight || height != lastRootHeight) {
                contentLayout.cancelScrollAnimation()

                contentLayout.post {
                    // For example, with maxHeight 525 px, a 900 px child and toHeight 525, the
                    // list scrolls to the bottom; with toHeight 400 the container is still
                    // growing, so nothing scrolls.
                    if (childHeight > contentLayout.maxHeight && contentLayout.toHeight >= contentLayout.maxHeight) {
                        contentLayout.smoothScrollToBottom()
                    }
                }
            }

            lastRootHeight = height
            lastChildHeight = childHeight
        }
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            onLayoutChange()
        }
        contentLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            onLayoutChange()
        }

        // The mask is wanted while a state exists and the items are unfinished, the content can
        // still scroll down, or userScrolled is false. With no state it is never wanted.
        contentLayout.inTimeNeedBottomMask = {
            val currentState = currentState
            currentState != null && (!currentState.thinkingItems.isFinished || contentLayout.canScrollVertically(1) || !userScrolled)
        }
    }

    override fun bind(
        modelType: UIState.Normal.ModelType,
        uiState: UIState.Normal.ModelStageUIState
    ) {
        if (uiState is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading && uiState.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S2) {
            // Equal thinkingItems on a repeat bind skip both the list update and the finish logic.
            if (uiState.thinkingItems != currentState?.thinkingItems) {
                val lastFinish = currentState?.thinkingItems?.isFinished == true
                // triggerFinish is true only when the previous state was absent or unfinished and
                // the new one is finished, so each transition dispatches the finish action only
                // once.
                val triggerFinish = uiState.thinkingItems.isFinished && !lastFinish

                if (uiState.thinkingItems.items.isNotEmpty()) {
                    // Padding is set once items exist and is not reset here if they later become
                    // empty.
                    PaddingUtils.setContentPadding(
                        UIUtils.dip2Px(BaseApplication.getApp(), 14f).toInt(),
                        contentLayout
                    )
                }

                adapter.submitList(uiState.thinkingItems.items.mapIndexed { i, item ->
                    Stage2Unit(i, item, uiState.thinkingItems.items.size)
                })

                if (triggerFinish) {
                    // lifecycleScope cancels the wait and the dispatch if the owner is destroyed
                    // first.
                    lifecycleOwner.lifecycleScope.launch {
                        // The wait fills up to 1500 ms after the first bind, but never less than
                        // 1000 ms. Finishing at 400 ms gives 1100. Finishing at 800 ms gives 700,
                        // raised to 1000. A first bind that is already finished still has
                        // bindStartTime -1, so it waits 1000.
                        val delayTime =
                            (1500L - (System.currentTimeMillis() - bindStartTime)).coerceIn(
                                0L,
                                1500L
                            )

                        Logger.dOnlyDebug(
                            "DeepThinkingLoadingStage2ViewHolder",
                            "delayTime: 1500 $delayTime  ${if (delayTime < 1000L) 1000L else delayTime}",
                            true
                        )

                        delay(if (delayTime < 1000L) 1000L else delayTime)

                        // The action carries the uiState from this bind, not whatever currentState
                        // holds when the delay ends.
                        reduce.invoke(
                            UIAction.DeepThinkingFinishAction(
                                0,
                                modelType,
                                uiState
                            )
                        )
                    }

                    recyclerView.postDelayed({
                        contentLayout.smoothScrollToBottom()
                    }, contentLayout.scrollDuration)
                }
            }

            if (currentState == null) {
                bindStartTime = System.currentTimeMillis()
            }

            currentState = uiState
        }
    }

    override fun getContentLayout(): DeepThinkingContentLayout {
        return contentLayout
    }

    /**
     * The view fills the parent's width, wraps its height and is pinned to all four parent edges.
     */
    override fun getLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }
}
