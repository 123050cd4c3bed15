package app.ticket.ntp

/**
 * The checks a passport response passes before its token is stored, and the hosts and paths it
 * may come from. They come with the token SDK's settings, which the app does not fetch, so
 * [refresh] keeps the defaults: no checks.
 */
object PassportRules {
    var enableCheck = false
    var checkAppId = false
    var checkToken = false
    var checkUid = false
    var dropInvalidToken = false
    val hostAllowList = RuleList()
    val hostBlockList = RuleList()
    val pathAllowList = RuleList()
    val pathBlockList = RuleList()
    val defaultPathAllowList = listOf("/passport/")

    fun refresh() {
    }

    class RuleList {
        var total: List<String> = emptyList()
    }
}
