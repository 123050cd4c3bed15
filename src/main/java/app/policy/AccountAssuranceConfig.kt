/*
 * Bundles four fixed name lists: cookie names, request header names, URL path prefixes and query
 * parameter names, each exposed under the key given by its @NameAlias. All are read-only lists
 * built once per instance. The class only carries this data and matches nothing itself.
 */
package app.policy

import app.binding3.NameAlias

class AccountAssuranceConfig {
    @JvmField
    @NameAlias("cookies")
    val cookieNames: List<String> = listOf(
        "passport_csrf_token",
        "cmpl_token",
        "reg-store-region",
        "tt-target-idc-sign",
        "store-country-code-src",
        "tt-target-idc",
        "store-country-code",
        "passport_csrf_token_default"
    )

    /**
     * Entries mix letter cases, such as "User-Agent" beside "tt-ticket-guard-version", while HTTP
     * treats header names case-insensitively.
     */
    @JvmField
    @NameAlias("headers")
    val headerNames: List<String> = listOf(
        "User-Agent",
        "Rpc-Persist-Agw-Ug-Country-New",
        "Sdk-Version",
        "X-Vc-Bdturing-Sdk-Version",
        "Tt-Request-Time",
        "tt-ticket-guard-iteration-version",
        "tt-ticket-guard-public-key",
        "tt-ticket-guard-version",
        "tt-ticket-guard-server-data",
        "tt-ticket-guard-client-data",
        "X-Ss-Req-Ticket",
        "Traceparent",
        "X-Use-Ppe",
        "X-Tt-Env",
        "X-Ladon",
        "X-Khronos",
        "X-Argus",
        "X-Gorgon",
        "Accept-Encoding",
        "X-Tt-Trace-Id",
        "X-Tt-Request-Tag",
        "X-Tt-Bypass-Dp",
        "X-Tt-Dm-Status",
        "X-Tt-Passport-Csrf-Token",
        "Passport-Sdk-Version",
        "X-Ss-Stub",
        "X-Bd-Kmsv"
    )

    /**
     * Each prefix starts and ends with a slash, and all three share the /passport/app/ stem.
     */
    @JvmField
    @NameAlias("paths")
    val pathPrefixes: List<String> = listOf(
        "/passport/app/region/",
        "/passport/app/region_alert/",
        "/passport/app/auth_broadcast/"
    )

    /**
     * Names are kept in snake_case exactly as written. A duplicate entry would stay, since this is
     * a plain list and not a set.
     */
    @JvmField
    @NameAlias("queries")
    val queryNames: List<String> = listOf(
        "device_id",
        "aid",
        "iid",
        "reg_store_region",
        "support_webview",
        "app_id",
        "app_name",
        "melveren_version",
        "sys_region",
        "use_store_region_cookie",
        "carrier_region",
        "version_code",
        "version_name",
        "channel",
        "device_platform"
    )
}
