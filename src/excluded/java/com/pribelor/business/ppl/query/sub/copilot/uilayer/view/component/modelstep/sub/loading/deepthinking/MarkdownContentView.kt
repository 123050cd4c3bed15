/*
 * A thinking content view for markdown: bindViewHolder passes text only from MarkdownContentData
 * to updateText and ignores every other ContentItem.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import androidx.lifecycle.LifecycleOwner

import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout

class MarkdownContentView(
    parent: FadeInOutConstraintLayout,
    lifecycleOwner: LifecycleOwner,
) : ThinkingContentUnitViewHolder(parent, lifecycleOwner, "R2"), ThinkingUnitView {

    override fun bindViewHolder(data: R2ThinkingUnitViewHolder.ContentItem) {
        if (data is R2ThinkingUnitViewHolder.ContentItem.MarkdownContentData) {
            updateText(data.content)
        }
    }
}
