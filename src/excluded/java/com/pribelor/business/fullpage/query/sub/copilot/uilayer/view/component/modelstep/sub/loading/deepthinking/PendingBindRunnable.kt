/*
 * Runs a deferred Markdown bind into one content slot. ThinkingContentViewHolder.bindContent posts
 * it when the root has no width yet.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

internal class PendingBindRunnable(
    private val render: LatexComposeRender,
    private val viewHolder: ThinkingContentViewHolder,
    private val text: String,
    private val firstSlot: Boolean,
) : Runnable {
    override fun run() {
        // The width is read when this runs, after layout, rather than when the bind was posted.
        render.texWidth = viewHolder.binding.root.width
        render.bindContent(text, LatexComposeRender.ContentType.MARKDOWN, viewHolder.lifecycleOwner, DoBindCallback(viewHolder, firstSlot, render))
    }
}
