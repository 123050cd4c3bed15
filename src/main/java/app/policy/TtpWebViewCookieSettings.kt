/*
 * Fixed web-view cookie settings: enabled, one cookie name, and a domain list that callers can
 * modify in place.
 */
package app.policy

import app.binding3.NameAlias

class TtpWebViewCookieSettings {
    @JvmField
    @NameAlias("enable_config")
    val enableConfig = true

    @JvmField
    @NameAlias("cookie_name")
    val cookieName = "ga-target-idc"

    @JvmField
    @NameAlias("domain_list")
    val domainList: MutableList<String> = mutableListOf(".homework.example")
}
