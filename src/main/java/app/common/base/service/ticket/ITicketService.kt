package app.common.base.service.ticket

import app.common.base.coins.page.CoinsPageParams
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.points.IPointsService

/**
 * The points service (coins and tickets) as the ticket dialogs reach it, taking a popup's
 * [CoinsParams] when it opens the coins page.
 */
interface ITicketService : IPointsService {
    fun openCoinsPage(params: CoinsParams) = openCoinsPage(CoinsPageParams(fromPage = params.fromPage))

    class PointsTicketService(points: IPointsService) : ITicketService, IPointsService by points

    companion object {
        val ins: ITicketService
            get() = PointsTicketService(ClaymoreServiceLoader.loadFirst(IPointsService::class.java))
    }
}
