package app.common.base.service.ticket

/** Where the coins page is opened from: the source, the popup's id and the page under it. */
data class CoinsParams(val fromSource: String, val popupId: String, val fromPage: String?)
