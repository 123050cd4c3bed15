/*
 * Stores the rendered count on the holder and shows it in moreText as "+N", e.g. 3 shows "+3",
 * writing the text only when it changes.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

private class InnerBindDataLambda(private val holder: SourceR2ThinkingContentViewHolder) : (Int) -> Unit {
    override fun invoke(renderedCount: Int) {
        holder.renderedCount = renderedCount
        val str = "+${renderedCount}"
        if (str != holder.moreText.text) {
            holder.moreText.text = str
        }
    }

}
