/*
 * Renders the R1 deep-thinking loading view. It inflates a layout without attaching it to parent
 * and adds a ThinkingContentViewHolder named "R1" to that layout's content wrapper. Each bind
 * pushes one title text from the thinking state into that holder.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import kotlin.collections.s0_2
import viewbinding.PplR1ThinkingComponentLayoutBinding

class DeepThinkingR1Renderer(
    private val parent: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
) : DeepThinkingLoadingRenderer {

    private val binding : PplR1ThinkingComponentLayoutBinding =
        PplR1ThinkingComponentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    private val contentHolder: ThinkingContentViewHolder = ThinkingContentViewHolder(
        parent = binding.contentWrapper,
        lifecycleOwner = lifecycleOwner,
        name = "R1"
    ).also {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the holder takes the full wrapper width
        // and its own height.
        val params = ViewGroup.LayoutParams(-1, -2)
        binding.contentWrapper.addView(it.root, params)
    }

    override fun bind(
        modelType: UIState.Normal.ModelKeyState,
        uiState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
        loading: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading?,
        style: DeepThinkingLoadingViewHolder.Style
    ) {
        // Only uiState is read. The second value of its titles pair goes through s0_2.t, and the
        // second value of the first result becomes the text. A null at either step leaves the
        // current text unchanged.
        val lastTitle = uiState.thinkingState.titles.second
        // 取第一项的文本
        val titleWithType = s0_2.t(lastTitle).firstOrNull() as Pair<*, *>?
        (titleWithType?.second as String?)?.let { title ->
            contentHolder.updateText(title)
        }
    }

}
