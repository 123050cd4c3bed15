/*
 * Restarts the holder's animator from the render's current alpha toward 1 when thisTimeUse is
 * true, or toward 0 otherwise. After the holder's durationMillis it clears bound and binds any
 * text queued meanwhile, with a null remembered text bound as an empty string.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

internal class DoBindAction(
    private val holder: ThinkingContentUnitViewHolder,
    private val thisTimeUse: Boolean,
    private val render: LatexComposeRender,
) : () -> Unit {
    override fun invoke() {
        holder.container.requestLayout()
        // Cancel first so the running animation stops before the new start and end values are set.
        holder.animator.cancel()
        val anim = holder.animator
        if (thisTimeUse) {
            anim.setFloatValues(render.alpha, 1f)
        } else {
            anim.setFloatValues(render.alpha, 0f)
        }
        holder.animator.start()

        render.postDelayed({
            onAnimationEnd(holder)
        }, holder.durationMillis)
    }

    companion object {
        private fun onAnimationEnd(holder: ThinkingContentUnitViewHolder) {
            holder.bound = false
            if (holder.pendingText) {
                holder.pendingText = false
                holder.bindContent(holder.rememberedText ?: "")
            }
        }
    }
}
