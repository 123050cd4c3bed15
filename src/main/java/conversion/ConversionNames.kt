package conversion

/**
 * Maps each conversion event to a name string; since the when is exhaustive, a new ConversionEvent
 * subtype will not compile until it gets a case here. Subscription and Purchase embed their
 * fields, so Purchase("USD", 499) yields APP_PURCHASE(afCurrency=USD, afRevenue=499).
 */
fun ConversionEvent.toEventName(): String = when (this) {
    ConversionEvent.LoginEvent -> "LOGIN"
    ConversionEvent.MatchingEvent -> "MATCHING"
    ConversionEvent.SubPayEvent -> "SUB_PAY"
    is ConversionEvent.Subscription -> "SUBSCRIPTION(afCurrency=$afCurrency, afRevenue=$afRevenue)"
    is ConversionEvent.Purchase -> "APP_PURCHASE(afCurrency=$afCurrency, afRevenue=$afRevenue)"
    ConversionEvent.SubFailEvent -> "SUBFAIL"
    ConversionEvent.TrialEvent -> "TRIAL"
    ConversionEvent.SnapEvent -> "SNAP"
    ConversionEvent.ChooseSubjectEvent -> "CHOOSE_SUBJECT"
    // Case differs between names: Launch is mixed-case while the school and device tier names are
    // lowercase.
    ConversionEvent.LaunchEvent -> "Launch"
    ConversionEvent.RetentionD1Event -> "RETENTION_D1"
    ConversionEvent.RetentionD7Event -> "RETENTION_D7"
    ConversionEvent.Act3Of7Event -> "ACT3OF7"
    ConversionEvent.InstallEvent -> "INSTALL"
    ConversionEvent.SignUpEvent -> "SIGN_UP"
    ConversionEvent.CollegeEvent -> "college"
    ConversionEvent.HighschoolEvent -> "highschool"
    ConversionEvent.OnboardingSuccessEvent -> "onboardingsuccess"
    ConversionEvent.DeviceTierLowEvent -> "device_tier_low"
    ConversionEvent.DeviceTierMidEvent -> "device_tier_mid"
    ConversionEvent.DeviceTierHighEvent -> "device_tier_high"
}
