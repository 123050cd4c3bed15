/*
 * Closed set of conversion events: stateless singletons, plus Subscription and Purchase, which
 * carry an optional currency and revenue. Because the interface is sealed, a when over these
 * events can be exhaustive without an else branch.
 */
package conversion

sealed interface ConversionEvent {
    object LoginEvent: ConversionEvent

    object MatchingEvent: ConversionEvent

    object SubPayEvent: ConversionEvent

    data class Subscription(val afCurrency: String?, val afRevenue: Long?):
        ConversionEvent {
        /**
         * Either field may be null, and a null field prints as the text null.
         */
        override fun toString(): String {
            return "Subscription(afCurrency=$afCurrency, afRevenue=$afRevenue)"
        }
    }

    data class Purchase(val afCurrency: String?, val afRevenue: Long?):
        ConversionEvent {
        override fun toString(): String {
            return "Purchase(afCurrency=$afCurrency, afRevenue=$afRevenue)"
        }
    }

    object SubFailEvent: ConversionEvent

    object TrialEvent: ConversionEvent

    object SnapEvent: ConversionEvent

    object ChooseSubjectEvent: ConversionEvent

    object LaunchEvent: ConversionEvent

    object RetentionD1Event: ConversionEvent

    object RetentionD7Event: ConversionEvent

    object Act3Of7Event: ConversionEvent

    object InstallEvent: ConversionEvent

    object SignUpEvent: ConversionEvent

    object CollegeEvent: ConversionEvent

    object HighschoolEvent: ConversionEvent

    object OnboardingSuccessEvent: ConversionEvent

    object DeviceTierLowEvent: ConversionEvent

    object DeviceTierMidEvent: ConversionEvent

    object DeviceTierHighEvent: ConversionEvent
}
