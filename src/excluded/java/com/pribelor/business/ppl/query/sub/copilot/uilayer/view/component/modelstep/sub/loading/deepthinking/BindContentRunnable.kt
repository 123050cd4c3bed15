/*
 * Runs a deferred bind for ThinkingContentViewHolder: when run, it sizes the chosen render to the
 * frame width read at that moment, then binds the text as markdown.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

class BindContentRunnable(
    val render: LatexComposeRender,
    val holder: ThinkingContentViewHolder,
    val text: String,
    val wasFlipped: Boolean,
) : Runnable {
    override fun run() {
        render.setTexWidth(holder.binding.frameRoot.width)
        render.bindContent(
            text,
            LatexComposeRender.ContentType.MARKDOWN,
            holder.lifecycleOwner,
            `ThinkingContentUnitViewHolder$bindContent$doBind$1`(holder, wasFlipped, render),
        )
    }
}
