/*
 * Adapts an ObleLiaHandler into a ViewModel that is itself an ObleLiaHandler, and forwards each of
 * its three calls to the wrapped handler unchanged.
 */
package com.pribelor.business.ppl.oblelia

import androidx.lifecycle.ViewModel
import oblelia.ObleLiaHandler

class ObleLiaViewModel(private val obleLiaHandler: ObleLiaHandler):ViewModel(),
    ObleLiaHandler {
    override fun elapsedTime(): Long {
        return obleLiaHandler.elapsedTime()
    }

    override fun logDebug(debugInfo: String) {
        obleLiaHandler.logDebug(debugInfo)
    }

    override fun reset() {
        obleLiaHandler.reset()
    }

}
