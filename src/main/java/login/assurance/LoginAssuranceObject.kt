/*
 * Holds the allowlists that LoginAssuranceInterceptor applies: path prefixes that select which
 * requests to narrow, and the header, query-parameter and cookie names that a selected request may
 * keep. The interceptor compares header names ignoring case, but query and cookie names exactly,
 * so casing only matters for the last two lists.
 */
package login.assurance

import app.binding3.NameAlias

/**
 * 登录保障配置
 */
data class LoginAssuranceObject(
  @field:NameAlias("paths") val paths: List<String>,
  @field:NameAlias("headers") val headers: List<String>,
  @field:NameAlias("queries") val queries: List<String>,
  @field:NameAlias("cookies") val cookies: List<String>,
) {
  companion object {
    /**
     * Kotlin runs this block once, when the class is initialized; listOf yields read-only lists,
     * so these entries cannot be changed through this instance.
     */
    init {
      // Default configuration; the instance is built but not kept
      LoginAssuranceObject(
        paths = listOf("/passport/app/region/", "/passport/app/region_alert/", "/passport/app/auth_broadcast/"),
        headers = listOf(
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
          "X-Bd-Kmsv",
        ),
        queries = listOf(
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
          "channel",
        ),
        cookies = listOf(
          "passport_csrf_token",
          "cmpl_token",
          "reg-store-region",
          "tt-target-idc-sign",
          "store-country-code-src",
          "tt-target-idc",
          "store-country-code",
          "passport_csrf_token_default",
        ),
      )
    }
  }
}
