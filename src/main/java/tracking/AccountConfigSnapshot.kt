package tracking

/**
 * What event tracking knows of the account's current state: the count-down activity it is in
 * ("" when none).
 */
object AccountConfigSnapshot {
    @Volatile
    var crowdState: String = ""
}
