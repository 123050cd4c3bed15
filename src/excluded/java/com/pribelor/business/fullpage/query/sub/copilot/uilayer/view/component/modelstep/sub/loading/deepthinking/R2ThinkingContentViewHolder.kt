/*
 * Turns the third stage of a deep-thinking loading state into a column of titled rows, each with a
 * check box or vertical line and one content view. `render` first builds a list of (title,
 * content) pairs from the stage data. It then grows or shrinks `unitViewHolders` and the root's
 * children to the same count. Each row's title, status, content view, minimum height and padding
 * are then updated. When the stage has just switched to `CheckAnswer`, it schedules a finish
 * action through `reduce` after a short delay.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import action.Action

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.DeepThinkingStage
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelType
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder.Style
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.R2ThinkingUnitViewHolder.ContentItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.R2ThinkingUnitViewHolder.ContentItem.EmptyContentData
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.R2ThinkingUnitViewHolder.ContentItem.MarkdownContentData
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.R2ThinkingUnitViewHolder.ContentItem.PlainTextContentData
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.R2ThinkingUnitViewHolder.ContentItem.SourceContentData
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.R2ThinkingUnitViewHolder.ContentType
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getStringSafe
import com.ss.android.common.utility.extension.isValid
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.safeString
import com.ss.android.common.utility.extension.toDisplayText
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup

import databinding.FullpagePplR2ThinkingComponentLayoutBinding

import kotlinx.coroutines.delay

/**
 * `reduce` is handed to every unit row and source view it creates, and it also receives the finish
 * action; `lifecycleOwner` scopes the text binders and the delayed coroutine.
 */
class R2ThinkingContentViewHolder(
  private val parent: ViewGroup,
  private val lifecycleOwner: LifecycleOwner,
  private val reduce: (Action) -> Unit
) : DeepThinkingLoadingBinder {

  /**
   * Inflated without attaching to `parent`; its root is the container that unit rows are added to
   * and removed from.
   */
  private val binding: FullpagePplR2ThinkingComponentLayoutBinding =
    FullpagePplR2ThinkingComponentLayoutBinding.inflate(
      LayoutInflater.from(parent.context), parent, false)

  /**
   * Position i matches child i of `binding.root`, so this list and the root's children must be
   * changed together.
   */
  private val unitViewHolders = mutableListOf<R2ThinkingUnitViewHolder>()

  override fun render(
    modelType: ModelType,
    uiState: DeepThinkingLoading,
    loading: DeepThinkingLoading?,
    style: Style
  ) {

    // Each pair is (title, content); its order is the display order of the rows.
    val unitList = mutableListOf<Pair<String?, ContentItem>>()
    val stage3Data = uiState.stage3

    // Any other stage leaves `unitList` empty, so the resize step below removes every row.
    when (stage3Data.stage) {
      DeepThinkingStage.SourceAndThinking -> {
        // first thinking
        stage3Data.thinkingSource?.let { thinkingSource ->
          unitList +=
            thinkingSource.title.safeString() to
                PlainTextContentData(thinkingSource.content.safeString())
        }
        // source link
        val sourceLinkData =
          stage3Data.sourceContent.takeIf { stage3Data.sourceContent.items.isNotEmpty() }
        // Source links get a row only when they have at least one item; the row title comes from a
        // string resource.
        if (sourceLinkData != null) {
          unitList +=
            getStringSafe(R.string.deepthink_source_title) to sourceLinkData
        }
        // new thinking
        val sourceThinking = stage3Data.sourceInfo.second
        // Each entry of `sourceInfo.second` becomes a markdown row; its key is used as the title
        // only when `isValid` accepts it.
        sourceThinking.forEach {
          unitList +=
            it.key.takeIf { key -> isValid(key) }.safeString().toDisplayText() to
                MarkdownContentData(it.value)
        }
      }
      // This stage always yields exactly one row, even when `thinkingSource` is null, because
      // title and content go through `safeString`.
      DeepThinkingStage.CheckAnswer -> {
        unitList +=
          stage3Data.thinkingSource?.title.safeString() to
              PlainTextContentData(stage3Data.thinkingSource?.content.safeString())
      }
      else -> {}
    }

    val uiLoadSize = unitList.size
    val existViewHolderSize = unitViewHolders.size

    // 更新元素
    runSafely({
      // Example: 2 holders and 4 units creates holders 2 and 3 and appends them. 4 holders and 1
      // unit removes the views of holders 1 to 3. `runSafely` is given null as its second
      // argument.
      when {
        uiLoadSize > existViewHolderSize -> {
          for (i in existViewHolderSize until uiLoadSize) {
            val viewHolder =
              R2ThinkingUnitViewHolder(binding.root, lifecycleOwner, reduce).apply {
                this@R2ThinkingContentViewHolder.binding.root.addView(this.binding.root)
              }
            unitViewHolders.add(viewHolder)
          }
        }
        uiLoadSize < existViewHolderSize -> {
          for (i in uiLoadSize until existViewHolderSize) {
            binding.root.removeView(unitViewHolders[i].binding.root)
          }
          // Cleared only after the loop, because the loop reads `unitViewHolders[i]` for the views
          // being removed.
          unitViewHolders.subList(uiLoadSize, existViewHolderSize).clear()
        }
        else -> {}
      }
    }, null)

    // `getOrNull` skips units that have no holder, as when the resize block above did not
    // complete.
    unitList.forEachIndexed { index, unitData ->
      val (unitTitle, unitContent) = unitData

      // Only the last row can be LOADING, and only while `sourceInfo.first` is false. Example: 3
      // rows with the flag false give DONE, DONE, LOADING; with the flag true, all three are DONE.
      val checkStatus =
        (index == uiLoadSize - 1 && !stage3Data.sourceInfo.first).not().let {
          if (it) {
            CopilotCheckBox.CheckBoxStatus.DONE
          } else {
            CopilotCheckBox.CheckBoxStatus.LOADING
          }
        }

      unitViewHolders.getOrNull(index)?.let { viewHolder ->
        val titleText = unitTitle.safeString()
        // True whenever `checkStatus` is DONE, so every row except an in-progress last row shows
        // DONE.
        val isLastItem = checkStatus != CopilotCheckBox.CheckBoxStatus.LOADING
        // Non-half styles show the check box; half style shows the vertical title line instead.
        val origin = style != Style.half // 左侧是否展示checkIcon

        // In half style the content wrapper is forced visible at once; otherwise its current state
        // is set again unchanged.
        viewHolder.apply {
          // Title line
          binding.contentWrapper.setState(
            if (style == Style.half) FadeInOutViewGroup.State.VISIBLE else binding.contentWrapper.state,
            isImmediate = true)
          binding.checkBox.isVisible = origin
          binding.titleVerticalLine.isVisible = !origin
          // Posting defers `setMarkdown` to the view's message queue, after this render call
          // returns.
          binding.root.post { binding.title.setMarkdown(titleText) }
          binding.checkBox.setStatus(
            if (isLastItem) {
              CopilotCheckBox.CheckBoxStatus.DONE
            } else {
              CopilotCheckBox.CheckBoxStatus.LOADING
            })

          // `EmptyContentData` maps to null, so no content view is bound, and both minimum height
          // and bottom padding drop to 0.
          when (unitContent) {
            EmptyContentData -> null
            is MarkdownContentData -> ContentType.MARKDOWN
            is SourceContentData -> ContentType.SOURCE
            is PlainTextContentData -> ContentType.PLAIN_TEXT
          }
            .let { contentType ->
              if (contentType != null) {
                // handle UI
                val itemView =
                  boundView?.takeIf { it.first == contentType }?.second // 存在直接使用
                    ?: when (contentType) {
                        // A new binder is built only when `boundView` is missing or of another
                        // type; otherwise the existing view is reused.
                        ContentType.MARKDOWN ->
                          R2ThinkingTextBinder(viewHolder.binding.contentWrapper, lifecycleOwner)
                        ContentType.SOURCE -> SourceContentViewHolder(viewHolder.binding.contentWrapper,
                          reduce)
                        ContentType.PLAIN_TEXT ->
                          R2ThinkingFormulaBinder(viewHolder.binding.contentWrapper, lifecycleOwner)
                      }.apply {
                        // The wrapper is emptied first so it holds one content view, and
                        // `boundView` records it for the next render.
                        viewHolder.binding.contentWrapper.removeAllViews()
                        viewHolder.binding.contentWrapper.addView(
                          this.root,
                          ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT))
                        boundView = contentType to this
                      }
                // Passes the unit's data on every render, for reused and newly built views alike.
                itemView.setListener(unitContent)
              }
              // Example: with 3 rows and content present, rows 0 and 1 get a 24dp minimum height
              // and row 2 gets 0.
              binding.contentWrapper.setCustomMinHeight(
                if (index == uiLoadSize - 1 || contentType == null) {
                  0
                } else {
                  UIUtils.dip2Px(BaseApplication.instance, 24f).toInt()
                })
              // Rows with content get 10dp bottom padding; rows without content get none.
              PaddingUtils.setBottomPaddingLayout(
                if (contentType == null) {
                  0
                } else {
                  UIUtils.dip2Px(BaseApplication.instance, 10f).toInt()
                },
                binding.contentWrapper)
            }
        }
      }
    }

    // Compares the stage with the previous `loading` state; a null `loading` counts as a change,
    // so the first render in `CheckAnswer` also fires.
    if (uiState.stage3.stage != loading?.stage3?.stage) {
      if (uiState.stage3.stage == DeepThinkingStage.CheckAnswer) {
        // Launched in `lifecycleScope`, so the delayed finish action is cancelled if the owner is
        // destroyed before 500 ms pass.
        lifecycleOwner.lifecycleScope.launchSafely {
          delay(500)
          reduce(UIAction.DeepThinkingStage3FinishAction(modelType, uiState))
        }
      }
    }
  }

}
