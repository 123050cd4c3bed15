/*
 * Plain-text unit of the R2 thinking list. It is a ThinkingContentViewHolder whose primary and
 * secondary renders have LaTeX switched off, and it shows only PlainTextContentData items.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout

class R2ThinkingFormulaBinder(
    parent: FadeInOutConstraintLayout,
    lifecycleOwner: LifecycleOwner
) :
    ThinkingContentViewHolder(parent, lifecycleOwner = lifecycleOwner, subTag = "R2"), ThinkingUnitView {

    init {
        binding.primaryRender.let { label ->
            if (label.isLatexEnabled) {
                label.isLatexEnabled = false
                label.updateChildView()
            }
        }

        binding.secondaryRender.let { label ->
            if (label.isLatexEnabled) {
                label.isLatexEnabled = false
                label.updateChildView()
            }
        }
    }

    /**
     * Items of any other ContentItem kind are ignored and leave the shown text unchanged.
     */
    override fun setListener(data: R2ThinkingUnitViewHolder.ContentItem) {
        (data as? R2ThinkingUnitViewHolder.ContentItem.PlainTextContentData)?.let { content ->
            updateText(content.text)
        }
    }
}
