package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

/**
 * Flag defaults are mixed: the first six default to false and the rest to true. activityLeakOpt
 * holds both Boolean and String values, with the wait time stored as the string "10000", so
 * readers must convert it. requestTimeOut and sseTimeOut share keys; the SSE connect default is
 * 10000 versus 20000, and write and read are 40000 in both.
 */
class PerformanceOptConfig {

    /**
     * classloader优化
     */
    @NameAlias("is_track_forbidden")
    var isTrackForbidden = false

    @NameAlias("classloader_opt")
    var classloaderOpt = false

    /**
     * broadcastReceiver 注册崩溃修复
     */
    @NameAlias("receiver_register_crash_opt")
    var receiverRegisterCrashOpt = false

    /**
     * mem sponge 优化
     */
    @NameAlias("mem_sponge_opt")
    var memSpongeOpt = false

    /**
     * 内存 heap GC
     */
    @NameAlias("heap_gc_optimizer")
    var heapGcOptimizer = false

    /**
     * 翻译使用默认背景色
     */
    @NameAlias("translate_use_default_bg_color")
    var translateUseDefaultBgColor = false

    /**
     * input anr 优化
     */
    @NameAlias("enable_input_anr_opt")
    var enableInputAnrOpt = false

    /**
     * gecko 内置资源优化
     */
    @NameAlias("gecko_build_in_opt")
    var geckoBuildInOpt = true

    /**
     *  dead system 异常优化
     */
    @NameAlias("dead_sys_exception")
    var deadSysException = true

    /**
     *  Window Insets 动画异常
     */
    @NameAlias("insets_animation_exception")
    var insetsAnimationException = true

    /**
     * Context.startForegroundService() did not then call Service.startForeground()
     */
    @NameAlias("gws_foreground_service_did_not_start_in_time_opt")
    var gwsForegroundServiceDidNotStartInTimeOpt = true

    /**
     *  WebView SIGTRAP
     */
    @NameAlias("webview_sigtrap_opt")
    var webviewSigtrapOpt = true

    /**
     * chat页面 webview ime抖动
     */
    @NameAlias("webview_chat_ime_opt")
    var webviewChatImeOpt = true

    /**
     * 相机生命周期优化
     */
    @NameAlias("camera_lifecycle_opt")
    var cameraLifecycleOpt = true

    /**
     * spark不存在时，跳转H5降级
     */
    @NameAlias("webview_not_exist_spark_opt")
    var webviewNotExistSparkOpt = true

    /**
     * webview devTracker checkTimeout
     */
    @NameAlias("webview_dev_tracker_time_out")
    var webviewDevTrackerTimeOut = 8000L

    /**
     * The Lynx default of 5000 is shorter than the 8000 webview default above.
     */
    @NameAlias("lynx_dev_tracker_time_out")
    var lynxDevTrackerTimeOut = 5000L

    /**
     * Activity 泄漏检测的两个开关和轮询时间
     */
    @NameAlias("activity_leak_opt")
    val activityLeakOpt = mapOf(
        Pair("activity_leak_detect_gc_switch", false),
        Pair("activity_leak_detect_wait_time_ms", "10000"),
        Pair("activity_leak_unbind_switch", false)
    )

    /**
     * webview 资源找不到问题优化
     */
    @NameAlias("webview_resource_not_found_opt")
    var webviewResourceNotFoundOpt = true

    /** The crash-protection SDK's memory optimization at start-up; off unless the settings turn it on. */
    @NameAlias("memory_optimization")
    var memoryOptimization = false

    /**
     * 后台拉起 App 延迟
     */
    @NameAlias("open_app_in_background_delay")
    var openAppInBackgroundDelay = 5000L

    /**
     *  是否开启缓存清理
     */
    @NameAlias("enable_clean_cache")
    var enableCleanCache = true

    /**
     *  是否上报到 slardar
     */
    @NameAlias("enable_report_to_slardar")
    var enableReportToSlardar = true

    /**
     *  预创建Webview
     */
    @NameAlias("enable_pre_create_webview")
    var enablePreCreateWebview = true

    /**
     *  禁止class的verify
     */
    @NameAlias("disable_class_verify")
    var disableClassVerify = true



    /**
     * input anr 优化代理时间(ms)
     */
    @NameAlias("input_anr_opt_proxy_time_ms")
    var inputAnrOptProxyTimeMs = 8000

    /**
     * Both keys end in ms: an 8000 ms proxy time and a 1000 ms looper wait.
     */
    @NameAlias("input_anr_opt_looper_wait_ms")
    var inputAnrOptLooperWaitMs = 1000

    /**
     * 新手引导-价格查询时超时自动关闭页面
     */
    @NameAlias("user_guide_query_price_loading_timeout")
    var userGuideQueryPriceLoadingTimeout = 60000L


    /**
     * 新手引导-支付加载超时
     */
    @NameAlias("user_guide_pay_loading_timeout")
    var userGuidePayLoadingTimeout = 5000L

    /**
     * 使用单独超时配置的请求列表
     */
    @NameAlias("request_time_out_list")
    var requestTimeOutList: List<String> = arrayListOf("ehi/question/create_v3")

    /**
     * 请求超时配置
     */
    @NameAlias("request_time_out")
    val requestTimeOut = mapOf(
        Pair("timeout_connect", 20000L),
        Pair("timeout_write", 40000L),
        Pair("timeout_read", 40000L)
    )

    /**
     * SSE 超时配置
     */
    @NameAlias("sse_time_out")
    val sseTimeOut = mapOf(
        Pair("timeout_connect", 10000L),
        Pair("timeout_write", 40000L),
        Pair("timeout_read", 40000L)
    )

    /** Extra headers sent with SSE requests; none by default. */
    @NameAlias("sse_headers")
    val sseHeaders: Map<String, String> = emptyMap()

    class ExtraConfig {

    }

    @NameAlias("update_did_when_login_state_changed")
    var updateDidWhenLoginStateChanged = true

    /** How long (ms) opening another app waits for this app to go to the background. */
    @NameAlias("open_app_background_timeout")
    var openAppBackgroundTimeout = 2000L

    /** Whether a web view whose render process is gone is recycled instead of ending the app. */
    @NameAlias("enable_render_process_gone_opt")
    var enableRenderProcessGoneOpt = true

    /** Whether web views are created ahead of their pages. */
    @NameAlias("webview_precreate_switch")
    var allowPreCreateWebview = false

    /** Whether a container's kit is created through the web-view safe runner (a missing WebView then fails softly). */
    @NameAlias("enable_web_sandbox")
    var enableWebSandBox = false

    @NameAlias("content_ready_timeout_ms")
    var contentReadyTimeoutMs = 0L

    val enableWebviewChatImeOpt: Boolean get() = webviewChatImeOpt
}
