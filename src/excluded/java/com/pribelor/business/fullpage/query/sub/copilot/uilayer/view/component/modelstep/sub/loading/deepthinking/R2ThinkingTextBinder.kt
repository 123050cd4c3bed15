/*
 * Markdown unit of the R2 thinking list: a ThinkingContentViewHolder that shows the text of
 * MarkdownContentData items.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout

class R2ThinkingTextBinder(
    parent: FadeInOutConstraintLayout,
    lifecycleOwner: LifecycleOwner
) :
    ThinkingContentViewHolder(parent, lifecycleOwner = lifecycleOwner, subTag = "R2"), ThinkingUnitView {

    /**
     * Any other ContentItem kind is ignored, so the current text stays.
     */
    override fun setListener(data: R2ThinkingUnitViewHolder.ContentItem) {
        (data as? R2ThinkingUnitViewHolder.ContentItem.MarkdownContentData)?.let { content ->
            updateText(content.text)
        }
    }
}
