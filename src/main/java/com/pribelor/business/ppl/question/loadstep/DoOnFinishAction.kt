/*
 * Supplies a () -> Unit finish hook that does nothing when invoked.
 */
package com.pribelor.business.ppl.question.loadstep

class DoOnFinishAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
