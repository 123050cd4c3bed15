package app.core.business.ads.report

import com.ss.commonbusiness.ads.model.AdSdkLogParams
import com.ss.commonbusiness.ads.model.IAdSlot
import java.util.concurrent.ConcurrentHashMap

/**
 * The log params of each placement's current ad, from its load until it is closed, skipped or
 * fails; the next ad of the placement is logged under new params (a new trace id).
 */
object AdSlotReporter {
    private val params = ConcurrentHashMap<String, AdSdkLogParams>()

    fun get(slot: IAdSlot): AdSdkLogParams = params.getOrPut(slot.getSlotId()) { newParams(slot) }

    fun createLogParams(slot: IAdSlot): AdSdkLogParams = newParams(slot).also { params[slot.getSlotId()] = it }

    fun report(slotId: String) {
        params.remove(slotId)
    }

    private fun newParams(slot: IAdSlot) = AdSdkLogParams().apply {
        setSlotId(slot)
        adPlacement(slot.getSlotId())
        adPlatform(slot.getAdProvider())
        adStyle(slot.getAdStyle())
    }
}
