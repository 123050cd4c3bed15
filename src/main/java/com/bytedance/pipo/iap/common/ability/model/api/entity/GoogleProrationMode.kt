/*
 * Turns the Google Play change-type name held in the PIPO context into this enum's numeric
 * replacement-mode code. Any name that matches none of the known modes yields -1.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import app.services.AppServices
import components.DebugLogger
import com.bytedance.pipo.iap.common.ability.model.PIPOContextHelper

/**
 * Each value is the integer code handed back to callers. There is no constant for 4. SERVER_ERROR
 * is never matched by name and is only reached through the fallback branch.
 */
enum class GoogleProrationMode(val value: Int) {
    SERVER_ERROR(-1),
    UNKNOWN_REPLACEMENT_MODE(0),
    WITH_TIME_PRORATION(1),
    CHARGE_PRORATED_PRICE(2),
    WITHOUT_PRORATION(3),
    CHARGE_FULL_PRICE(5),
    DEFERRED(6);

    companion object {
        @JvmStatic
        fun parseGoogleChangeType(context: PIPOContextHelper.PIPOContext): Int {
            // Matching compares GP_changeType against the constant names exactly. For example,
            // "DEFERRED" gives 6, while "deferred" or "SERVER_ERROR" reach the else branch and
            // give -1.
            val convert = when (context.GP_changeType) {
                UNKNOWN_REPLACEMENT_MODE.name -> {
                    UNKNOWN_REPLACEMENT_MODE.value
                }
                WITH_TIME_PRORATION.name -> {
                    WITH_TIME_PRORATION.value
                }
                CHARGE_PRORATED_PRICE.name -> {
                    CHARGE_PRORATED_PRICE.value
                }
                WITHOUT_PRORATION.name -> {
                    WITHOUT_PRORATION.value
                }
                CHARGE_FULL_PRICE.name -> {
                    CHARGE_FULL_PRICE.value
                }
                DEFERRED.name -> {
                    DEFERRED.value
                }
                else -> {
                    // Requires the logger instance to be present
                    ((AppServices.getInstance() as AppServices).trackingConfig as DebugLogger).javaClass
                    SERVER_ERROR.value
                }
            }
            // Requires the logger instance to be present
            ((AppServices.getInstance() as AppServices).trackingConfig as DebugLogger).javaClass
            return convert
        }
    }
}
