/*
 * Holds an enabled flag, false by default, and cookie, query and header KeyStrategy values; only
 * the query default passes allowKeys, listing eight device and user identifier keys.
 */
package app.config3

import app.binding3.NameAlias

data class NetworkDataConfig (
    @NameAlias("enabled")
    val enabled: Boolean = false,
    @NameAlias("cookie_strategy")
    val cookieStrategy: KeyStrategy = KeyStrategy(),
    @NameAlias("query_strategy")
    val queryStrategy: KeyStrategy = KeyStrategy(
        allowKeys = setOf(
            "clientudid",
            "install_id",
            "google_aid",
            "cdid",
            "openudid",
            "sim_serial_number",
            "udid",
            "uid"
        )
    ),
    @NameAlias("header_strategy")
    val headerStrategy: KeyStrategy = KeyStrategy()
)
