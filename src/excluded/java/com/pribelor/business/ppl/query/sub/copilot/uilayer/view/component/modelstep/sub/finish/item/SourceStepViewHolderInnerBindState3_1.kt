/*
 * Keeps a SourceContentItemViewHolder and implements a no-argument function returning Unit; every
 * call to invoke throws NullPointerException.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item

import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item.SourceContentItemViewHolder

class SourceStepViewHolderInnerBindState3_1(private val vh: SourceContentItemViewHolder) : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
