package com.ss.commonbusiness.conversion.impact

import com.ss.commonbusiness.context.track.logDevFeatureStability

/**
 * Reports a partner-attributed conversion (a free trial started) with its order, as an event.
 */
object ImpactConversionManager {
    enum class Type(val eventType: String) {
        FREE_TRIAL("free_trial")
    }

    fun reportConversion(type: Type, orderId: String) {
        logDevFeatureStability("impact_conversion") {
            put("item_type", type.eventType)
            put("order_id", orderId)
        }
    }
}
