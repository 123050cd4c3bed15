/*
 * Acts as a single function that adds an observer to LynxEventReporter when the flag is true and
 * removes it otherwise.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.zenlafen.tasm.eventreport.LynxEventReporter
import lynxevent.LynxReportObserver

private object ObserverRegistrar : (LynxReportObserver, Boolean) -> Unit {
    override fun invoke(observer: LynxReportObserver, add: Boolean) {
        if (add) {
            LynxEventReporter.addObserver(observer)
        } else {
            LynxEventReporter.removeObserver(observer)
        }
    }
}
