/*
 * Calls J on the hold-on dialog; returns null when it is absent.
 */
package com.pribelor.business.ppl.livetutor

class HoldOnDismissAction(
    private val fragment: LiveTutorFragment
) : Function0<Unit?> {

    override fun invoke(): Unit? {
        return fragment.holdOnDialog?.J()
    }
}
