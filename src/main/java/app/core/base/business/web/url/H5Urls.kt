package app.core.base.business.web.url

/**
 * Paths of the coins web pages, below the web base URL (`WebUrls.resolveUrl`).
 */
object H5Urls {
    const val COINS_PAGE = "coins-center"
    const val TICKET_PAGE = "coins-ticket"
}
