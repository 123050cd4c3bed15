/*
 * A no-argument function typed Int? whose invoke always throws NullPointerException.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item

class SourceStepViewHolderInnerBindState2 : () -> Int? {
    override fun invoke(): Int? {
        throw NullPointerException()
    }
}
