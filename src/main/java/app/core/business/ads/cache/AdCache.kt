package app.core.business.ads.cache

import com.ss.commonbusiness.ads.model.IAdCell
import com.ss.commonbusiness.ads.model.IAdSlot
import java.util.concurrent.ConcurrentHashMap

/**
 * The loaded ads of one engine, one per placement id.
 */
class AdCache {
    private val cells = ConcurrentHashMap<String, IAdCell>()

    operator fun get(slot: IAdSlot): IAdCell? = cells[slot.getSlotId()]

    /** True while the placement holds an ad that is neither shown nor expired. */
    fun contains(slot: IAdSlot) = get(slot)?.isNotExpire() == true

    fun put(slot: IAdSlot, cell: IAdCell) {
        cells[slot.getSlotId()] = cell
    }

    /** Removes the placement's ad and returns it: an ad is shown once. */
    fun take(slot: IAdSlot): IAdCell? = cells.remove(slot.getSlotId())
}
