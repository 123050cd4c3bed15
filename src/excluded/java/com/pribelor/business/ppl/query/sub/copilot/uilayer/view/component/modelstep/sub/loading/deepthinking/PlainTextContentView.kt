/*
 * A thinking content view for plain text: updateText gets only PlainTextContentData, and every
 * other ContentItem is ignored.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import androidx.lifecycle.LifecycleOwner

import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout

class PlainTextContentView(
    parent: FadeInOutConstraintLayout,
    lifecycleOwner: LifecycleOwner,
) : ThinkingContentUnitViewHolder(parent, lifecycleOwner, "R2"), ThinkingUnitView {

    /**
     * Both renders are taken off LaTeX, and refreshChildView runs only when the flag was on, so a
     * render that is already plain is not rebuilt.
     */
    init {
        binding.firstRender.apply {
            if (useLatex) {
                useLatex = false
                refreshChildView()
            }
        }
        binding.secondRender.apply {
            if (useLatex) {
                useLatex = false
                refreshChildView()
            }
        }
    }

    override fun bindViewHolder(data: R2ThinkingUnitViewHolder.ContentItem) {
        if (data is R2ThinkingUnitViewHolder.ContentItem.PlainTextContentData) {
            updateText(data.content)
        }
    }
}
