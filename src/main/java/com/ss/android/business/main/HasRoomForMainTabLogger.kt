package com.ss.android.business.main

import com.welsato.common.track.LogParams

/**
 * Logger that records whether a new tab fits within the maximum allowed count.
 *
 * @property tagId Identifier of the tab being added.
 * @property tabCount Current number of tabs.
 * @property tabMaxCount Maximum allowed tabs.
 */
internal class HasRoomForMainTabLogger(
    private val tagId: String,
    private val tabCount: Int,
    private val tabMaxCount: Int
) : Function1<LogParams, Unit> {

    /**
     * Only records the three values; the tab id is logged under the key tab_name.
     */
    override fun invoke(params: LogParams) {
        params.put("tab_name", tagId)
        params.put("tab_count", tabCount)
        params.put("tab_max_count", tabMaxCount)
    }
}
