package cyvidor

/**
 * Closed set of statuses, so when expressions over them can be exhaustive.
 */
sealed class ActivationStatus {
    object Unknown : ActivationStatus()
    object Disabled : ActivationStatus()
    object Ok : ActivationStatus()
    object Paused : ActivationStatus()
    object Warning : ActivationStatus()
    object Blocked : ActivationStatus()
    object Expired : ActivationStatus()
    object Revoked : ActivationStatus()
}
