package com.pribelor.business.ppl.oblelia

import androidx.lifecycle.ViewModel
import oblelia.ObleLiaHandler

/**
 * Holds no state of its own, and every call goes straight to the wrapped handler.
 */
class ObleLiaViewModel(private val obleLiaHandler: ObleLiaHandler):ViewModel(),
    ObleLiaHandler {
    override fun getQuestionId(): Long {
        return obleLiaHandler.getQuestionId()
    }

    override fun onDebugInfo(debugInfo: String) {
        obleLiaHandler.onDebugInfo(debugInfo)
    }

    override fun refreshMainWebMsg() {
        obleLiaHandler.refreshMainWebMsg()
    }

}
