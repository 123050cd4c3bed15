package app.constants

import java.util.UUID

/**
 * Where a purchase was started (the page's source info and from-source, and the bridge call for
 * web purchases), carried on its tracking events with one trace id per purchase.
 */
data class PayParams(
    val sourceInfo: String?,
    val fromSource: String?,
    val sourceJsb: String? = null,
) {
    val traceId: String = UUID.randomUUID().toString()
}
