package com.ss.commonbusiness.conversion.main

import android.content.Context
import androidx.annotation.Keep
import com.welsato.common.track.CommonEventTracker
import conversion.CardDisplayType
import conversion.ConversionEvent
import conversion.toEventName
import logging.Logger

/**
 * The conversion service: each conversion event goes to the app's own event log under its
 * conversion name. The attribution SDKs that also took these events are not in the build.
 */
@Keep
class ConversionServiceImpl : CardDisplayType {
    override fun logEvent(context: Context, commonConversionEvent: ConversionEvent) {
        val name = commonConversionEvent.toEventName()
        Logger.i(TAG, "#logEvent# $name")
        CommonEventTracker.logCustomEvent("conversion_event", extra = mapOf("conversion_name" to name))
    }

    private companion object {
        const val TAG = "ConversionServiceImpl"
    }
}
