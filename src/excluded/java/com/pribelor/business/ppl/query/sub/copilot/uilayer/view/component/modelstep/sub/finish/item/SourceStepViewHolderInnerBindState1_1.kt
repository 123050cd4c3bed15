/*
 * Keeps a SourceContentItemViewHolder and implements a no-argument function returning Int?; every
 * invoke throws NullPointerException without returning a value.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item

import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item.SourceContentItemViewHolder

class SourceStepViewHolderInnerBindState1_1(private val old: SourceContentItemViewHolder) : () -> Int? {
    override fun invoke(): Int? {
        throw NullPointerException()
    }
}
