package com.ss.android.service.points

import app.common.base.coins.page.CoinsPageParams
import com.bytedance.i18n.claymore.ClaymoreServiceLoader

/**
 * The points service as the loader answers it, for callers outside the points module.
 */
object CoinsSwitch {
    val service: IPointsService
        get() = ClaymoreServiceLoader.loadFirst(IPointsService::class.java)

    fun openCoinsPage(params: CoinsPageParams?) = service.openCoinsPage(params)

    fun isCoinsOn() = service.isCoinsOn()

    /** The points service under the name the first-trial dialog reads it by. */
    val instance: IPointsService
        get() = service
}
