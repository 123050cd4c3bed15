/*
 * Binds the R1 deep-thinking loading state. It inflates an R1 layout and places one
 * ThinkingContentViewHolder inside its content wrapper. On each render it passes that holder the
 * second value of the first pair found in the thinking data's contents.second.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.binding2.R1ThinkingBinding
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState

class R1ThinkingViewHolder(
    val parent: ViewGroup,
    val lifecycleOwner: LifecycleOwner
) : DeepThinkingLoadingBinder {

    /**
     * Inflated without attaching, so binding.root is not inside parent after construction.
     */
    val binding: R1ThinkingBinding =
        R1ThinkingBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    val contentHolder = ThinkingContentViewHolder(
        binding.contentWrapper, lifecycleOwner = lifecycleOwner, subTag = "R1"
    )

    init {
        // The content holder is given the wrapper as parent but is added here explicitly, full
        // width and wrapping its height.
        binding.contentWrapper.addView(
            contentHolder.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    override fun render(
        modelType: UIState.Normal.ModelType,
        uiState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
        loading: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading?,
        style: DeepThinkingLoadingViewHolder.Style
    ) {
        val url = uiState.thinkingData.contents.second

        // Only the first pair is shown. If there are none, nothing is updated and the earlier text
        // stays. The loading and style arguments are not read.
        url.toList().firstOrNull()?.second?.let { content -> contentHolder.updateText(content) }

    }
}
