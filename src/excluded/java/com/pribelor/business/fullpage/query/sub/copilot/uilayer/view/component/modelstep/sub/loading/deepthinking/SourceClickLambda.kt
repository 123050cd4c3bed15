/*
 * Click handler that sends ResumeAction through reduce only after at least one item has rendered.
 * A count of zero or below is ignored.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction

internal class SourceClickLambda(private val holder: SourceR2ThinkingContentViewHolder) : (View) -> Unit {
    override fun invoke(it: View) {
        if (holder.renderedCount <= 0) {
            return
        }
        holder.reduce.invoke(UIAction.ResumeAction)
    }
}
