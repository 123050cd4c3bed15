/*
 * Turns the stage3 part of a deep-thinking loading state into a vertical stack of titled units,
 * with one R2ThinkingUnitViewHolder per piece of content. bindUIState first collects (title,
 * content) pairs for the current stage. It then grows or shrinks the unit list from its end so the
 * counts match, and binds each unit by index. The style decides whether a unit shows a checkbox or
 * a vertical line, only the last unit can show a loading checkbox, and a unit's content view is
 * rebuilt only when its content type changes. When the stage changes to CheckAnswer, it also sends
 * a finish action through reduce after a short delay.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.isValidTitle
import com.ss.android.common.utility.extension.orEmptyString
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.setVisibleOrGone
import com.ss.android.common.utility.extension.toDisplayTitle
import com.ss.android.common.utility.ui.updateTopPadding
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup
import databinding.PplR2ThinkingComponentLayoutBinding
import app.dispatch.ViewAction
import kotlinx.coroutines.delay

/**
 * parent supplies the inflation context. reduce is passed down to every unit and every source
 * view, and it also receives the stage-finish action.
 */
class R2ThinkingContentViewHolder(
    val parent: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    val reduce: (ViewAction) -> Unit
) : DeepThinkingLoadingRenderer {

    /**
     * Inflated with attachToParent set to false, so this call does not add it to parent. Its root
     * is the container that every unit view is added to and removed from.
     */
    private val binding = PplR2ThinkingComponentLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )


    // 动态管理的R2ThinkingUnitViewHolder实例列表
    private val unitViewHolders = ArrayList<R2ThinkingUnitViewHolder>()

    override fun bindUIState(
        modelType: UIState.Normal.ModelKeyState,
        uiState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
        loading: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading?,
        style: DeepThinkingLoadingViewHolder.Style
    ) {
        // 1. 收集所有需要显示的内容
        val allContents = mutableListOf<Pair<String, R2ThinkingUnitViewHolder.ContentData>>()

        // Any other stage collects nothing, so the resizing step below removes every unit.
        when (uiState.stage3.stage) {
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.DeepThinkingStage.CheckAnswer -> {
                // A missing stepText still produces one unit, with an empty title and an empty
                // body.
                val title = uiState.stage3.stepText?.title.orEmptyString()
                val content = uiState.stage3.stepText?.content.orEmptyString()

                val c = R2ThinkingUnitViewHolder.ContentData.PlainTextContent(content)
                allContents.add(title to c)
            }
            // Units are added in this order: thinking text, then the source list, then one
            // markdown unit per sourceInfo entry. For example, a stepText, a non-empty source list
            // and 3 entries give 5 units, at indices 0 to 4.
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.DeepThinkingStage.SourceAndThinking -> {
                // 2. 思考段落
                uiState.stage3.stepText?.let { t ->
                    val title = t.title.orEmptyString()
                    val content = t.content.orEmptyString()

                    val c = R2ThinkingUnitViewHolder.ContentData.PlainTextContent(content)
                    allContents.add(title to c)
                }

                // 4. 添加源信息
                val firstSource = uiState.stage3.sourceContent
                // The source unit is added only when sources has at least one item. An empty list
                // adds no source unit at all.
                val m = if (firstSource.sources.isEmpty()) {
                    null
                } else {
                    firstSource
                }


                m?.let {
                    val c = R.string.deepthink_source_title.resString()
                    allContents.add(
                        c to m
                    )
                }


                // 3. 添加 Markdown 内容
                for (entry in uiState.stage3.sourceInfo.second) {
                    // A key that fails isValidTitle becomes null, so the unit gets an empty title
                    // and the raw key is not shown.
                    val u = entry.key.takeIf { it.isValidTitle() }

                    val title = u.orEmptyString().toDisplayTitle()

                    val c = R2ThinkingUnitViewHolder.ContentData.MarkdownContent(
                        entry.value
                    )
                    allContents.add(
                        title to c
                    )
                }
            }
            else -> Unit
        }


        // 5. 确保View数量与内容数量一致
        val requiredUnits = allContents.size
        val currentUnits = unitViewHolders.size

        // Units are added or dropped only at the end, so the units that remain keep their
        // positions and view state. For example, with 3 units and 5 contents, units are added at
        // indices 3 and 4. With 5 units and 2 contents, indices 2 to 4 are removed from the layout
        // and then from the list.
        runSafely({
            if (requiredUnits > currentUnits) {
                for (i in currentUnits until requiredUnits) {
                    val unit = R2ThinkingUnitViewHolder(binding.root, lifecycleOwner, reduce)
                    binding.root.addView(unit.binding.root)
                    unitViewHolders.add(unit)
                }
            } else if (requiredUnits < currentUnits) {
                for (i in requiredUnits until currentUnits) {
                    val unit = unitViewHolders[i]
                    binding.root.removeView(unit.binding.root)
                }
                // Clearing the subList view removes those items from unitViewHolders itself; this
                // runs after their views have already left the layout.
                unitViewHolders.subList(requiredUnits, currentUnits).clear()
            }
        }, null)

        // 6. 更新现有View的内容
        allContents.forEachIndexed { index, (stepTitle, content) ->
            val isLoading = (index == allContents.size - 1
                    && !uiState.stage3.sourceInfo.first)
            // getOrNull skips any index that has no unit, which can happen if the resizing above
            // did not finish.
            val unitViewHolder = unitViewHolders.getOrNull(index)
            unitViewHolder?.apply {
                // 绑定数据
                val title = stepTitle.orEmptyString()
                // In half style the content wrapper is forced to VISIBLE. In other styles its own
                // current state is passed back, so this call does not change it.
                val half = DeepThinkingLoadingViewHolder.Style.half
                binding.contentWrapper.updateState(
                    if (style == half) {
                        FadeInOutViewGroup.State.VISIBLE
                    } else {
                        binding.contentWrapper.state
                    },
                    true
                )
                // The checkbox and the vertical line are never shown together: the checkbox
                // appears outside half style, and the line appears only in half style.
                binding.checkBox.setVisibleOrGone(style != half)
                binding.titleVerticalLine.setVisibleOrGone(style == half)
                // The title is set in a runnable posted to the unit's root, so it runs later from
                // the root's message queue rather than during this bind.
                binding.root.post(R2ThinkingTitleRunnable(this, title))
                // Only the last unit can show LOADING, and only while sourceInfo.first is false.
                // Every earlier unit shows DONE.
                binding.checkBox.updateStatus(
                    if (isLoading) {
                        CopilotCheckBox.CheckBoxStatus.LOADING
                    } else {
                        CopilotCheckBox.CheckBoxStatus.DONE
                    }
                )

                // 根据内容类型选择渲染方式，空内容不渲染
                val type = when (content) {
                    // Empty maps to null. In that case the wrapper's existing content view stays
                    // in place without being rebound, and the min height and top padding below are
                    // set to 0.
                    R2ThinkingUnitViewHolder.ContentData.Empty -> null
                    is R2ThinkingUnitViewHolder.ContentData.MarkdownContent -> R2ThinkingUnitViewHolder.ContentType.MARKDOWN
                    is R2ThinkingUnitViewHolder.ContentData.SourceContent -> R2ThinkingUnitViewHolder.ContentType.SOURCE
                    is R2ThinkingUnitViewHolder.ContentData.PlainTextContent -> R2ThinkingUnitViewHolder.ContentType.PLAIN_TEXT
                }
                if (type != null) {
                    // currentContent pairs a content type with the view built for it. When the
                    // type matches, that view is reused, so rebinding does not recreate it.
                    val current = currentContent
                    val contentView = if (current != null && current.first == type) {
                        current.second
                    } else {
                        // 类型变化时重新创建内容View
                        val newView = when (type) {
                            R2ThinkingUnitViewHolder.ContentType.MARKDOWN ->
                                MarkdownThinkingContentView(binding.contentWrapper, lifecycleOwner)
                            R2ThinkingUnitViewHolder.ContentType.SOURCE ->
                                SourceThinkingContentView(binding.contentWrapper, reduce)
                            R2ThinkingUnitViewHolder.ContentType.PLAIN_TEXT ->
                                PlainTextThinkingContentView(binding.contentWrapper, lifecycleOwner)
                        }
                        // The wrapper is cleared first so that it holds at most one content view.
                        binding.contentWrapper.removeAllViews()
                        binding.contentWrapper.addView(
                            newView.root,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        // Recorded so that the next bind with the same type reuses this view.
                        currentContent = type to newView
                        newView
                    }
                    contentView.bind(content)
                }

                // Every unit except the last gets a 24dp minimum content height. The last unit and
                // empty units get 0.
                binding.contentWrapper.setCustomMinHeight(
                    if (index == allContents.size - 1 || type == null) {
                        0
                    } else {
                        UIUtils.dip2Px(BaseApplication.getApp(), 24f).toInt()
                    }
                )
                // Units with content get 10dp of top padding; empty units get none.
                val topPadding = if (type == null) {
                    0
                } else {
                    UIUtils.dip2Px(BaseApplication.getApp(), 10f).toInt()
                }
                updateTopPadding(topPadding, binding.contentWrapper)
            }
        }

        run {
            val currentStage = uiState.stage3.stage
            // loading is nullable. A null loading gives a null stage, which differs from any
            // non-null current stage.
            val loadingStage = loading?.stage3?.stage
            // The finish action is sent only when the current stage differs from loading's stage
            // and is CheckAnswer. When both stages match, nothing is launched.
            if (currentStage != loadingStage) {
                when (currentStage) {
                    UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.DeepThinkingStage.CheckAnswer -> {
                        // The delay runs in lifecycleOwner's lifecycleScope, so it is cancelled
                        // together with that scope.
                        lifecycleOwner.lifecycleScope.safeLaunch {
                            delay(500)
                            // After 500 ms, reduce receives the finish action, which carries
                            // modelType and the uiState passed to this bind.
                            reduce(
                                UIAction.DeepThinkingStage3FinishAction(
                                    modelType,
                                    uiState
                                )
                            )
                        }
                    }

                    else -> {
                       //noop
                    }
                }
            }
        }
    }


}
