/*
 * Holds the data for one conversion event. Each property is tagged with a b_2 key string, and
 * customerStatus defaults to "New".
 */
package app.impact

import app.binding3.b_2

/**
 * Every property except customerStatus has no default, so callers must pass all of them.
 */
data class ImpactConversionRequest(
    @field:b_2("CampaignId")
    val campaignId: Int,
    @field:b_2("ActionTrackerId")
    val actionTrackerId: Int,
    @field:b_2("ClickId")
    val clickId: String,
    @field:b_2("EventDate")
    val eventDate: String,
    @field:b_2("OrderId")
    val orderId: String,
    @field:b_2("CustomerId")
    val customerId: String,
    @field:b_2("CustomerStatus")
    val customerStatus: String = "New",
    @field:b_2("CustomerCountry")
    val customerCountry: String,
)
