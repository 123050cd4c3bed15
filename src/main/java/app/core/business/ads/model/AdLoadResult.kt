package app.core.business.ads.model

import com.ss.commonbusiness.ads.model.IAdPreloadResult
import com.ss.commonbusiness.ads.model.IAdSlot

/**
 * The outcome of one ad load: code 0 loaded, any other code failed (with the network's
 * errorCode and errorMessage where it gave them). Handlers added after complete() run at once.
 */
class AdLoadResult(val slot: IAdSlot) : IAdPreloadResult {
    var code = 0
    var errorCode = 0
    var errorMessage: String? = null
    private var completed = false
    private val successHandlers = mutableListOf<(IAdSlot) -> Unit>()
    private val errorHandlers = mutableListOf<(IAdSlot, Int) -> Unit>()

    fun complete() {
        completed = true
        if (code == 0) successHandlers.forEach { it(slot) } else errorHandlers.forEach { it(slot, code) }
        successHandlers.clear()
        errorHandlers.clear()
    }

    override fun onAdLoadSuccess(success: (slot: IAdSlot) -> Unit) {
        if (!completed) successHandlers += success else if (code == 0) success(slot)
    }

    override fun onAdLoadError(error: (slot: IAdSlot, code: Int) -> Unit) {
        if (!completed) errorHandlers += error else if (code != 0) error(slot, code)
    }
}
