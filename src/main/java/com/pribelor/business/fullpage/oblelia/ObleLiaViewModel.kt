package com.pribelor.business.fullpage.oblelia

import androidx.lifecycle.ViewModel
import oblelia.ObleLiaHandler

/**
 * Forwards every ObleLiaHandler call to the wrapped handler, held for the ViewModel's lifetime.
 */
class ObleLiaViewModel(private val obleLiaHandler: ObleLiaHandler) : ViewModel(), ObleLiaHandler {

    override fun getQuestionId(): Long =
        obleLiaHandler.getQuestionId()

    override fun onDebugInfo(debugInfo: String) =
        obleLiaHandler.onDebugInfo(debugInfo)

    override fun refreshMainWebMsg() =
        obleLiaHandler.refreshMainWebMsg()

}
