package com.pribelor.business.fullpage.oblelia

import androidx.lifecycle.ViewModel
import oblelia.ObleLiaHandler

/**
 * Forwards every ObleLiaHandler call to the wrapped handler, held for the ViewModel's lifetime.
 */
class ObleLiaViewModel(private val obleLiaHandler: ObleLiaHandler) : ViewModel(), ObleLiaHandler {

    override fun getLastActiveTime(): Long =
        obleLiaHandler.getLastActiveTime()

    override fun reportDebugInfo(debugInfo: String) =
        obleLiaHandler.reportDebugInfo(debugInfo)

    override fun clearSession() =
        obleLiaHandler.clearSession()

}
