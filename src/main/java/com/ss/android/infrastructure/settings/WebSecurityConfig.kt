/*
 * Holds web security settings. These are switches for CSP nonce and hash handling, plus lists of
 * excluded activity packages, allowed domains, allowed and blocked HTML, excluded request paths
 * and non-binary content types.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class WebSecurityConfig {

    /**
     * Declared val, so it has no setter. The var switches beside it do have setters.
     */
    @NameAlias("enabled")
    val enabled: Boolean = true

    /**
     * cspNonceEnabled and cspNonceGenerateEnabled both default to true, while cspHashEnabled
     * defaults to false.
     */
    @NameAlias("csp_nonce_enabled")
    val cspNonceEnabled: Boolean = true
    @NameAlias("enabled_follow_main_hook")
    var enabledFollowMainHook = false

    @NameAlias("csp_nonce_generate_enabled")
    val cspNonceGenerateEnabled: Boolean = true
    @NameAlias("csp_hash_enabled")
    var cspHashEnabled = false

    /**
     * Two package prefixes by default, held in a MutableList so entries can be added in place.
     */
    @NameAlias("excludeActivityList")
    val excludeActivityList = mutableListOf(
        "com.google.android.gms.ads",
        "com.google.android.gms.internal.ads"
    )

    // 白名单域名
    @NameAlias("domainAllowedList")
    val domainAllowedList = mutableListOf(
        "h5-sg.oak.example",
        "h5.oak.example",
        "api-sg.oak.example",
        "sf16-ehi-tos.aspen.example",
        "sf19-ehi-tos.aspen.example",
        "starling-sg.coral.example",
        "sgali-mcs.coral.example",
        "sf16-short-sg.amber.example",
        "mon.coral.example"
    )

    // html 白名单
    @NameAlias("htmlAllowedList")
    val htmlAllowedList: List<String> = arrayListOf()

    // html 黑名单
    @NameAlias("htmlBlockList")
    val htmlBlockList: List<String> = arrayListOf()

    // 请求排除列表
    @NameAlias("requestExcludes")
    val requestExcludes = mutableListOf(
        "/chat/send_message",
        "/ehi/question/streaming/regen_study_materials",
        "/ehi/question/streaming/create_study_materials"
    )

    // WebView请求非二进制内容类型
    @NameAlias("notBinaryContentTypes")
    val notBinaryContentTypes = mutableListOf(
        "text/plain",
        "text/html",
        "text/css",
        "text/csv",
        "text/xml",
        "text/javascript",
        "application/json",
        "application/javascript",
        "application/x-www-form-urlencoded",
        "application/xml",
        "application/pdf",
        "multipart/form-data",
        "image/svg+xml"
    )
}
