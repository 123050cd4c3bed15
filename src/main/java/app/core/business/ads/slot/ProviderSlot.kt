package app.core.business.ads.slot

import com.ss.commonbusiness.ads.model.IAdSlot

/**
 * A placement of one ad provider (1 Pangle, 2 AdMob) in one style (1 rewarded, 2 app open).
 */
open class ProviderSlot(
    private val provider: Int,
    private val slotId: String,
    private val style: Int = 1,
) : IAdSlot {
    override fun getAdProvider() = provider

    override fun getSlotId() = slotId

    // As IAdSlot.DEFAULT: no preload count of its own.
    override fun getPreload() = -1

    override fun getAdStyle() = style
}
