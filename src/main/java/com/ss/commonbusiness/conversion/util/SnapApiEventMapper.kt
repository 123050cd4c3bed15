package com.ss.commonbusiness.conversion.util

import com.ss.commonbusiness.conversion.snapaip.SnapApiEvent
import conversion.ConversionEvent

/**
 * Purchase and Subscription are matched by type, and the rest by equality. Any event not
 * listed gives null, so the caller must handle it.
 */
fun ConversionEvent.toSnapApiEvent(): SnapApiEvent? = when (this) {
    is ConversionEvent.Purchase -> SnapApiEvent.APP_PURCHASE
    ConversionEvent.LoginEvent -> SnapApiEvent.LOGIN
    ConversionEvent.LaunchEvent -> SnapApiEvent.APP_OPEN
    ConversionEvent.MatchingEvent -> SnapApiEvent.MATCHING
    ConversionEvent.SnapEvent -> SnapApiEvent.SNAP9
    is ConversionEvent.Subscription -> SnapApiEvent.SUBSCRIPTION
    // SubPayEvent is reported as add-to-cart, not as a subscription.
    ConversionEvent.SubPayEvent -> SnapApiEvent.APP_ADD_TO_CART
    ConversionEvent.TrialEvent -> SnapApiEvent.TRIAL
    ConversionEvent.Act3Of7Event -> SnapApiEvent.ACT3OF7
    ConversionEvent.RetentionD1Event -> SnapApiEvent.RETENTION_D1
    ConversionEvent.RetentionD7Event -> SnapApiEvent.RETENTION_D7
    ConversionEvent.InstallEvent -> SnapApiEvent.APP_INSTALL
    ConversionEvent.SignUpEvent -> SnapApiEvent.APP_SIGN_UP
    ConversionEvent.CollegeEvent -> SnapApiEvent.COLLEGE
    else -> null
}
