package cyvidor

/**
 * Closed set of statuses, so when expressions over them can be exhaustive.
 */
sealed class Status2 {
    object Unknown : Status2()
    object Disabled : Status2()
    object Ok : Status2()
    object Paused : Status2()
    object Warning : Status2()
    object Blocked : Status2()
    object Expired : Status2()
    object Revoked : Status2()
}
