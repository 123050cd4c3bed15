/*
 * Implements CardDisplayType with a logEvent that discards every conversion event it receives.
 */
package com.ss.android.service.conversion

import android.content.Context
import androidx.annotation.Keep
import conversion.ConversionEvent
import conversion.CardDisplayType

@Keep
class ConversionServiceNoop : CardDisplayType {
    override fun logEvent(context: Context, commonConversionEvent: ConversionEvent) {
    }
}
