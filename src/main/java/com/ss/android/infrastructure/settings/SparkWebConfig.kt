/*
 * Holds web and Lynx container settings as fields with built-in defaults: switches, path allow and
 * block lists, blank-detection values and host lists. Most fields get their defaults inline. The
 * five lateinit fields are filled only by the init block, which copies fixed lists and then
 * appends hosts or prefixes from ConfigManager when those are present. Kotlin runs property
 * initializers and init blocks in declaration order, so init runs after every field above it and
 * before the fields declared below it. Every lateinit field is therefore set by the time the
 * constructor returns.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias
import com.ss.android.common.utility.extension.isNotEmptyString
import config.ConfigManager

class SparkWebConfig {

    @NameAlias("enable_prefetch")
    var enablePrefetch: Boolean = false

    /** Urls whose hosts the bridge trusts in every container. */
    @NameAlias("safe_host_urls")
    var safeHostUrls: List<String> = arrayListOf()

    @NameAlias("spark_web_paths_all_black")
    var sparkWebPathsAllBlack: Boolean = false

    /**
     * The web node count defaults to 0. blankThreshold at the end of the class reads the Lynx
     * count, not this one.
     */
    @NameAlias("blankDetectWebNodeCount")
    var blankDetectWebNodeCount: Int = 0
    /**
     * Six keys by default, held in a mutable ArrayList but typed as a read-only List.
     */
    @NameAlias("ab_fe_request_settings")
    var abFeRequestSettings: List<String> = arrayListOf(
        "mask_style_abtest",
        "solve_style_abtest",
        "new_render_abtest",
        "rate_share_new_ui",
        "personal_page",
        "lang_study_abtest"
    )
    @NameAlias("spark_auto_preload_paths")
    var sparkAutoPreloadPaths: List<String> = arrayListOf()
    @NameAlias("enable_spark_preload")
    var enableSparkPreload = true
    @NameAlias("spark_to_feedback")
    var sparkToFeedback = true
    @NameAlias("spark_lynx_enable_view")
    var sparkLynxEnableView = true
    @NameAlias("force_use_forest")
    var forceUseForest = true
    @NameAlias("spark_web_paths")
    var sparkWebPaths: List<String> = arrayListOf("/feedback/list", "/gauth-ai/html/wiki-detail/index.html")
    @NameAlias("spark_web_black_paths")
    var sparkWebBlackPaths: List<String> = arrayListOf()
    @NameAlias("spark_white_list_param_list")
    var sparkWhiteListParamList: List<String> = arrayListOf("hide_loading")
    @NameAlias("spark_popup_black_web_paths")
    var sparkPopupBlackWebPaths: List<String> = arrayListOf()
    @NameAlias("calculator_to_spark")
    var calculatorToSpark = true
    /**
     * Ten template paths by default. The trailing comma after the last entry is allowed in Kotlin
     * and adds no element.
     */
    @NameAlias("spark_lynx_paths")
    var sparkLynxPaths: List<String> = arrayListOf(
        "ehi/client/lynx/lynx-question/QuestionChannel/BookDetail/template.js",
        "ehi/client/lynx/lynx-plus-center/PlusCenterChannel/PlusCenter/template.js",
        "ehi/client/lynx/lynx-feedback/FeedbackChannel/FeedbackSubmit/template.js",
        "ehi/client/lynx/lynx-feedback/FeedbackChannel/FeedbackEntry/template.js",
        "ehi/client/lynx/lynx-question/QuestionChannel/SubjectDetail/template.js",
        "ehi/client/lynx/lynx-question/QuestionChannel/Writing/template.js",
        "ehi/client/lynx/lynx-question/QuestionChannel/UnitChoose/template.js",
        "ehi/client/lynx/lynx-question/QuestionChannel/UnitConvert/template.js",
        "ehi/client/lynx/lynx-person/PersonChannel/AssetHistory/template.js",
        "ehi/client/lynx/lynx-question/QuestionChannel/AddSource/template.js",
    )
    @NameAlias("spark_black_lynx_paths")
    var sparkBlackLynxPaths: List<String> = arrayListOf()
    @NameAlias("spark_popup_black_lynx_paths")
    var sparkPopupBlackLynxPaths: List<String> = arrayListOf()
    /**
     * Four template paths. The first three also appear in sparkLynxPaths, while the
     * PersonalizedVideoSku path appears only here.
     */
    @NameAlias("prefetch_lynx_paths")
    var prefetchLynxPaths: List<String> = arrayListOf(
        "ehi/client/lynx/lynx-question/QuestionChannel/BookDetail/template.js",
        "ehi/client/lynx/lynx-plus-center/PlusCenterChannel/PlusCenter/template.js",
        "ehi/client/lynx/lynx-question/QuestionChannel/AddSource/template.js",
        "ehi/client/lynx/lynx-plus-center/PlusCenterChannel/PersonalizedVideoSku/template.js"
    )

    /**
     * There is no initializer here because the init block assigns it. Reading it from an
     * initializer placed above that block would throw UninitializedPropertyAccessException.
     */
    @NameAlias("ttp_gecko_prefixs")
    lateinit var ttpGeckoPrefixes: List<String>

    /**
     * Also assigned only in init, as a list of origins and URLs.
     */
    @NameAlias("ttp_js_allowList")
    lateinit var ttpJsAllowList: List<String>
    @NameAlias("ttp_gecko_static_domain_list")
    lateinit var ttpGeckoStaticDomainList: List<String>
    /**
     * Also assigned only in init, as bare host names.
     */
    @NameAlias("ttp_gecko_static_domain_hit_host_list")
    lateinit var ttpGeckoStaticDomainHitHostList: List<String>
    /**
     * Assigned in init to a read-only map that nothing in this class appends to.
     */
    @NameAlias("ttp_route_url_replace_new_host")
    lateinit var ttpRouteUrlReplaceNewHost: Map<String, String>

    /**
     * 是否通过 body 判断网页空白
     */
    @NameAlias("web_blanck_detection_use_body_method")
    var webBlankDetectionUseBodyMethod = true
    @NameAlias("blankDetectWebTimeOut")
    var blankDetectWebTimeOut: Long = 1000
    @NameAlias("blankDetectLynxEnable")
    var blankDetectLynxEnable: Boolean = true
    /**
     * The Lynx node count defaults to 1, and blankThreshold returns this value.
     */
    @NameAlias("blankDetectLynxNodeCount")
    var blankDetectLynxNodeCount: Int = 1
    @NameAlias("blankDetectLynxTimeOut")
    var blankDetectLynxTimeOut: Long = 1000

    /**
     * 是否开启 webview 滚动冲突修复
     */
    @NameAlias("webview_scroll_conflict_fix")
    var webviewScrollConflictFix = true

    init {
        // The fixed prefixes mix path fragments (some with a leading slash), host-plus-path
        // fragments and bare hosts ending in a slash. The list is built as an ArrayList so apply
        // can append to it.
        ttpGeckoPrefixes = arrayListOf(
            "ehi/client/web",
            "ehi/client/lynx",
            "obj/ehi-fe-sg",
            "obj/ehi-fe-tx",
            "obj/ehi-apk-sg",
            "obj/ehi-apk-tx",
            "lf16-scmcdn-ehi.maple.example/goofy/",
            "sf16-scmcdn-ehi.maple.example/obj/ehi-fe-us/",
            "cdn-tos-va.birch.example/obj/ehi-fe-us/",
            "cdn-tos-va.birch.example/obj/archi-us/", // lynx bundle
            "/obj/data-edu-fe-solve-storage-us/",
            "maple.example/obj/ehi-fe-us/",
            "maple.example/obj/archi-us/",
            "maple.example/goofy/",
            "maple-net.example/goofy/",
            "maple-net.example/",
            "maple.example/",
            "sf16-ehi-tos.elm.example/goofy/",
            "sf19-ehi-tos.elm.example/goofy/",
            "sf16-ehi-tos.elm.example/obj/ehi-fe-sg/",
            "sf19-ehi-tos.elm.example/obj/ehi-fe-sg/",
            "sf16-ehi-tos.elm.example/obj/data-edu-fe-solve-storage-sg/",
            "sf19-ehi-tos.elm.example/obj/data-edu-fe-solve-storage-sg/",
            "sf16-ehi-tos.aspen.example/goofy/",
            "sf19-ehi-tos.aspen.example/goofy/",
            "sf16-ehi-tos.aspen.example/obj/ehi-fe-sg/",
            "sf19-ehi-tos.aspen.example/obj/ehi-fe-sg/",
            "sf16-ehi-tos.aspen.example/obj/data-edu-fe-solve-storage-sg/",
            "sf19-ehi-tos.aspen.example/obj/data-edu-fe-solve-storage-sg/",
            "h5.pine.example/",
            "h5.oak.example/",
            "h5-sg.oak.example/"
        ).apply {
            // Appended only when boeGeckoPrefixList is non-null. Its entries follow the fixed ones
            // in their own order, and duplicates are not removed.
            ConfigManager.boeGeckoPrefixList?.let {
                addAll(it)
            }
        }

        // Entries are scheme-qualified origins or full URLs, some ending in a slash and some not.
        // Up to two more origins may be appended below.
        ttpJsAllowList = arrayListOf(
            "https://h5.maple.example/",
            "https://ads.tiktok.com/",
            "https://web-va.tiktok.com/",
            "https://web-sg.tiktok.com/",
            "https://www.tiktok.com/",
            "https://docs.google.com/",
            "https://www.willow.example/",
            "https://www.maple.example",
            "https://s.ivy.example",
            "https://s.fern.example",
            "https://s.moss.example",
            "https://s.reed.example",
            "https://s.sage.example",
            "https://s.thyme.example",
            "https://s.mint.example",
            "https://s.basil.example",
            "https://sf19-draftcdn-sg.clover.example",
            "https://ppe-desk-accident.us.quartz.example",
            "https://survey.onyx.example",
            "https://sf16-scmcdn-ehi.maple.example",
            "https://lf16-cdn-solve.maple.example",
            "https://sf19-va-mobile.maple-app.example",
            "https://p16-ehi-va.maple.example",
            "https://chat.whatsapp.com/INVITE_CODE",
            "https://wa.me",
            "https://reportaproblem.apple.com/",
            "https://support.google.com/googleplay/answer/7205930",
            "https://h5.oak.example",
            "https://h5.pine.example",
            "https://www.spruce.example",
            "https://www.hazel.example",
            "https://h5-sg.oak.example"
        ).apply {
            ConfigManager.galoisBoeHost?.let {
                if (it.isNotEmptyString()){
                    this.add("https://$it/")
                }
            }
            // The same rule applies to the second host. When both hosts are present, the
            // galoisBoeHost entry comes first.
            ConfigManager.gauthI18BoeHost?.let {
                if (it.isNotEmptyString()){
                    this.add("https://$it/")
                }
            }
        }

        // A read-only list of seven pattern strings, each anchored with ^ and starting with an
        // http-or-https group. Unlike the lists around it, nothing from ConfigManager is appended.
        ttpGeckoStaticDomainList = listOf(
            // 可以命中 gecko 的链接
            "^(http|https)://.*.(maple-app.example).*/ehi/client/web/",
            "^(http|https)://.*.elm.example/obj/(ehi-fe-sg|ehi-fe-tx|ehi-apk-sg|ehi-apk-tx)/",
            "^(http|https)://.*.elm.*/ehi/client/web/",
            "^(http|https)://.*.aspen.example/obj/(ehi-fe-sg|ehi-fe-tx|ehi-apk-sg|ehi-apk-tx)/",
            "^(http|https)://.*.aspen.*/ehi/client/web/",
            "^(http|https)://.*.(oak|maple|pine).example/",
            "^(http|https)://.*.(oak|maple|pine).example/ehi/client/web/"
        )

        // Bare host names with no scheme or slash, unlike the entries in ttpJsAllowList. The
        // ConfigManager hosts below are appended unchanged.
        ttpGeckoStaticDomainHitHostList = arrayListOf(
            "h5.maple.example",
            "h5.oak.example",
            "h5.pine.example",
            "h5-sg.oak.example"
        ).apply {
            // galoisBoeHost is added before galoisHost. A null or failing value adds nothing, so
            // the list holds four to six hosts.
            ConfigManager.galoisBoeHost?.let {
                if (it.isNotEmptyString()){
                    this.add(it)
                }
            }
            ConfigManager.galoisHost?.let {
                if (it.isNotEmptyString()){
                    this.add(it)
                }
            }
        }

        // Both keys map to h5-sg.oak.example, so the target host never appears as a key.
        ttpRouteUrlReplaceNewHost = mapOf(
            Pair("h5.maple.example", "h5-sg.oak.example"),
            Pair("h5.oak.example", "h5-sg.oak.example")
        )
    }

    @NameAlias("enable_parent_touch_intercept")
    var enableParentTouchIntercept = false

    @NameAlias("enable_scroll_bar_always")
    var enableScrollBarAlways = false

    @NameAlias("horizontal_scroll_intercept_enabled")
    var horizontalScrollInterceptEnabled = false

    @NameAlias("offline_enable")
    var offlineEnable = false

    /** Hosts whose pages the offline (Gecko) resources may serve. */
    @NameAlias("offline_hosts")
    var offlineHosts: List<String> = emptyList()

    /**
     * Returns blankDetectLynxNodeCount, not blankDetectWebNodeCount.
     */
    val blankThreshold: Int get() = blankDetectLynxNodeCount
}
