/*
 * Appends each received log line to the caller-supplied list, mutating it in place.
 */
package com.pribelor.business.ppl.livetutor

class LiveTutorFragmentLogCollector(private val logs: MutableList<CharSequence>) : (CharSequence) -> Unit {

    override fun invoke(log: CharSequence) {
        logs.add(log)
    }

}
