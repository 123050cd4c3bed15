/*
 * Turns a schema URL string into a filled-in HybridSchemaParam. The URL is parsed once into a uri.
 * Its query, together with the caller's defaultQuery and tagged with the container id, becomes
 * originQuery. Each known key is then looked up and, when present, converted through
 * SchemaValueParser and written to one field of a new param. Flags go through parseBoolean or
 * parseBooleanOrDefault, colours through parseColor, and plain strings through checkValue before
 * being stored unchanged. After all keys are read, the uri host picks engineType, and adjustValues
 * runs last on the finished object.
 */
package com.bytedance.lynx.hybrid

import com.bytedance.lynx.hybrid.base.HybridKitType
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.spark.schema.parser.SchemaQueryParser
import com.bytedance.lynx.spark.schema.parser.SchemaValueParser
import uriutil.parseSchemaUri

const val DEFAULT_VALUE = 0

/**
 * Builds a new HybridSchemaParam on every call, and nothing is kept between calls. defaultQuery
 * may be null and is handed straight to SchemaQueryParser.parseQuery along with the parsed uri.
 * containerId is added to the resulting query before any key is read.
 */
fun parseSchema(
    url: String, defaultQuery: Map<String, String?>?, containerId: String,
): HybridSchemaParam {
    // The same uri object is passed to every SchemaValueParser call below and is inspected again
    // at the end for its host, so it must remain the parse of url.
    val uri = url.parseSchemaUri()
    val originQuery = SchemaQueryParser.parseQuery(uri, defaultQuery)  //url解析 ; 赋值给originQuery
    val param = HybridSchemaParam()
    // This call comes before every lookup, so anything it places in originQuery is visible to the
    // key reads that follow. Its return value is not used.
    SchemaQueryParser.appendContainerId(containerId, originQuery)
    // Each block follows one pattern. ?.run skips the key when the map has no entry, leaving the
    // field as HybridSchemaParam() set it. Inside param.apply the receiver is param, so the query
    // value must be named this@run. No two blocks assign the same field, so reordering the blocks
    // does not change which field a key reaches.
    originQuery["__use_melveren"]?.run {
        param.apply { useMelveren = SchemaValueParser.parseBooleanOrDefault("__use_melveren", this@run, originQuery, uri, false) }
    }
    // accessKey and access_key are separate keys feeding separate fields, accessKey and
    // accessKeyBp. A URL carrying both sets both, and neither overrides the other.
    originQuery["accessKey"]?.run {
        SchemaValueParser.checkValue("accessKey", this, originQuery, uri)
        param.apply { accessKey = this@run }
    }
    originQuery["access_key"]?.run {
        SchemaValueParser.checkValue("access_key", this, originQuery, uri)
        param.apply { accessKeyBp = this@run }
    }
    // Flags are split between parseBoolean and parseBooleanOrDefault. The OrDefault calls in this
    // function mostly pass false as the last argument, and the four size keys further down pass
    // true.
    originQuery["append_common_params"]?.run {
        param.apply {
            appendCommonParams = SchemaValueParser.parseBoolean("append_common_params", this@run, originQuery, uri)
        }
    }
    originQuery["auto_continue_load"]?.run {
        param.apply {
            autoContinueLoad = SchemaValueParser.parseBoolean("auto_continue_load", this@run, originQuery, uri)
        }
    }
    originQuery["auto_play_bgm"]?.run {
        param.apply {
            autoPlayBgm = SchemaValueParser.parseBooleanOrDefault("auto_play_bgm", this@run, originQuery, uri, false)
        }
    }
    // String-valued keys pass the raw value to checkValue with the key, the whole map and the uri.
    // Any return value is ignored, and the original string is then stored unmodified.
    originQuery["bid"]?.run {
        SchemaValueParser.checkValue("bid", this, originQuery, uri)
        param.apply { bid = this@run }
    }
    originQuery["bundle"]?.run {
        SchemaValueParser.checkValue("bundle", this, originQuery, uri)
        param.apply { bundle = this@run }
    }
    originQuery["redirect_cdn_by_region"]?.run {
        param.apply {
            cdnRegionRedirect = SchemaValueParser.parseBoolean("redirect_cdn_by_region", this@run, originQuery, uri)
        }
    }
    originQuery["channel"]?.run {
        SchemaValueParser.checkValue("channel", this, originQuery, uri)
        param.apply { channel = this@run }
    }
    originQuery["clean_cookie_when_account_change"]?.run {
        param.apply {
            cleanCookieWhenAccountChange = SchemaValueParser.parseBoolean("clean_cookie_when_account_change", this@run, originQuery, uri)
        }
    }
    // The URL is stored whether or not enable_code_cache or enable_pre_code_cache appear, because
    // this function does not tie these keys together.
    originQuery["code_cache_url"]?.run {
        SchemaValueParser.checkValue("code_cache_url", this, originQuery, uri)
        param.apply { codeCacheUrl = this@run }
    }
    // Both variant colours are read up front only to decide whether to call parseColor. They are
    // not passed to it directly, though parseColor does receive the whole originQuery.
    val containerBgColorDark = originQuery["container_bg_color_dark"]
    val containerBgColorLight = originQuery["container_bg_color_light"]
    // 只要任一颜色参数存在就解析，主色可能为空
    originQuery["container_bg_color"].run {
        // The block uses .run rather than ?.run, so this may be null here. Example: a query with
        // only container_bg_color_dark gives this == null and containerBgColorDark != null, so
        // parseColor is still called with a null value. With none of the three keys present,
        // containerBgColor is left untouched.
        if (this != null || containerBgColorDark != null || containerBgColorLight != null) {
            param.apply {
                containerBgColor = SchemaValueParser.parseColor("container_bg_color", this@run, originQuery, uri)
            }
        }
    }
    originQuery["__debug_global_props"]?.run {
        SchemaValueParser.checkValue("__debug_global_props", this, originQuery, uri)
        param.apply { debugGlobalProps = this@run }
    }
    originQuery["disable_builtin"]?.run {
        param.apply {
            disableBuiltin = SchemaValueParser.parseBoolean("disable_builtin", this@run, originQuery, uri)
        }
    }
    originQuery["disable_cdn"]?.run {
        param.apply {
            disableCDN = SchemaValueParser.parseBoolean("disable_cdn", this@run, originQuery, uri)
        }
    }
    originQuery["disable_event_cache"]?.run {
        param.apply {
            disableEventCache = SchemaValueParser.parseBoolean("disable_event_cache", this@run, originQuery, uri)
        }
    }
    originQuery["disable_gecko"]?.run {
        param.apply {
            disableGecko = SchemaValueParser.parseBoolean("disable_gecko", this@run, originQuery, uri)
        }
    }
    // The query key read here and the field it fills have different names, so searching by the
    // field name alone will not find the key.
    originQuery["disable_gecko_update"]?.run {
        param.apply {
            disableLanroVan = SchemaValueParser.parseBoolean("disable_gecko_update", this@run, originQuery, uri)
        }
    }
    originQuery["disable_offline"]?.run {
        param.apply {
            disableOffline = SchemaValueParser.parseBoolean("disable_offline", this@run, originQuery, uri)
        }
    }
    originQuery["disable_safe_browsing"]?.run {
        param.apply {
            disableSafeBrowsing = SchemaValueParser.parseBoolean("disable_safe_browsing", this@run, originQuery, uri)
        }
    }
    originQuery["disable_save_image"]?.run {
        param.apply {
            disableSaveImage = SchemaValueParser.parseBoolean("disable_save_image", this@run, originQuery, uri)
        }
    }
    originQuery["dynamic"]?.run {
        param.apply {
            dynamic = SchemaValueParser.parseBooleanOrDefault("dynamic", this@run, originQuery, uri, false)
        }
    }
    originQuery["air_strict_mode"]?.run {
        param.apply {
            enableAirStrictMode = SchemaValueParser.parseBoolean("air_strict_mode", this@run, originQuery, uri)
        }
    }
    originQuery["enable_auto_concurrency"]?.run {
        param.apply {
            enableAutoConcurrency = SchemaValueParser.parseBooleanOrDefault("enable_auto_concurrency", this@run, originQuery, uri, false)
        }
    }
    originQuery["enable_canvas"]?.run {
        param.apply {
            enableCanvas = SchemaValueParser.parseBoolean("enable_canvas", this@run, originQuery, uri)
        }
    }
    originQuery["enable_canvas_optimize"]?.run {
        param.apply {
            enableCanvasOptimization = SchemaValueParser.parseBoolean("enable_canvas_optimize", this@run, originQuery, uri)
        }
    }
    originQuery["enable_code_cache"]?.run {
        param.apply {
            enableCodeCache = SchemaValueParser.parseBooleanOrDefault("enable_code_cache", this@run, originQuery, uri, false)
        }
    }
    originQuery["enable_dynamic_v8"]?.run {
        param.apply {
            enableDynamicV8 = SchemaValueParser.parseBoolean("enable_dynamic_v8", this@run, originQuery, uri)
        }
    }
    originQuery["enable_extra_info"]?.run {
        param.apply {
            enableExtraInfo = SchemaValueParser.parseBooleanOrDefault("enable_extra_info", this@run, originQuery, uri, false)
        }
    }
    originQuery["enable_global_props_optimization"]?.run {
        param.apply {
            enableGlobalPropsOptimization = SchemaValueParser.parseBoolean("enable_global_props_optimization", this@run, originQuery, uri)
        }
    }
    originQuery["enable_js_runtime"]?.run {
        param.apply {
            enableJSRuntime = SchemaValueParser.parseBoolean("enable_js_runtime", this@run, originQuery, uri)
        }
    }
    originQuery["enable_js_group_thread"]?.run {
        param.apply {
            enableJsGroupThread = SchemaValueParser.parseBoolean("enable_js_group_thread", this@run, originQuery, uri)
        }
    }
    originQuery["enable_lite_mode"]?.run {
        param.apply {
            enableLiteMode = SchemaValueParser.parseBoolean("enable_lite_mode", this@run, originQuery, uri)
        }
    }
    originQuery["enable_lynx_prefetch"]?.run {
        param.apply {
            enableLynxPrefetch = SchemaValueParser.parseBooleanOrDefault("enable_lynx_prefetch", this@run, originQuery, uri, false)
        }
    }
    originQuery["enable_memory_cache"]?.run {
        param.apply {
            enableMemoryCache = SchemaValueParser.parseBoolean("enable_memory_cache", this@run, originQuery, uri)
        }
    }
    originQuery["enable_multi_async_thread"]?.run {
        param.apply {
            enableMultiAsyncThread = SchemaValueParser.parseBoolean("enable_multi_async_thread", this@run, originQuery, uri)
        }
    }
    originQuery["enable_pending_js_task"]?.run {
        param.apply {
            enablePendingJsTask = SchemaValueParser.parseBoolean("enable_pending_js_task", this@run, originQuery, uri)
        }
    }
    originQuery["enable_pre_code_cache"]?.run {
        param.apply {
            enablePreCodeCache = SchemaValueParser.parseBooleanOrDefault("enable_pre_code_cache", this@run, originQuery, uri, false)
        }
    }
    originQuery["enable_pre_decode"]?.run {
        param.apply {
            enablePreDecode = SchemaValueParser.parseBooleanOrDefault("enable_pre_decode", this@run, originQuery, uri, false)
        }
    }
    originQuery["enable_pre_decode_template"]?.run {
        param.apply {
            enablePreDecodeTemplate = SchemaValueParser.parseBooleanOrDefault("enable_pre_decode_template", this@run, originQuery, uri, false)
        }
    }
    originQuery["enable_prefetch"]?.run {
        param.apply {
            enablePrefetch = SchemaValueParser.parseBooleanOrDefault("enable_prefetch", this@run, originQuery, uri, false)
        }
    }
    originQuery["enable_scroll_web_view"]?.run {
        param.apply {
            enableScrollWebView = SchemaValueParser.parseBoolean("enable_scroll_web_view", this@run, originQuery, uri)
        }
    }
    originQuery["enable_storage_group"]?.run {
        param.apply {
            enableStorageGroup = SchemaValueParser.parseBoolean("enable_storage_group", this@run, originQuery, uri)
        }
    }
    originQuery["enable_template_bundle_cache"]?.run {
        param.apply {
            enableTemplateBundleCache = SchemaValueParser.parseBoolean("enable_template_bundle_cache", this@run, originQuery, uri)
        }
    }
    originQuery["enable_vsync_aligned_message_loop"]?.run {
        param.apply {
            enableVsyncAlignedMessageLoop = SchemaValueParser.parseBoolean("enable_vsync_aligned_message_loop", this@run, originQuery, uri)
        }
    }
    originQuery["fallback_url"]?.run {
        SchemaValueParser.checkValue("fallback_url", this, originQuery, uri)
        param.apply { fallbackUrl = this@run }
    }
    // Stored as a flag only. engineType below is chosen from the host alone, so setting this key
    // does not by itself make the result WEB.
    originQuery["force_h5"]?.run {
        param.apply {
            forceH5 = SchemaValueParser.parseBoolean("force_h5", this@run, originQuery, uri)
        }
    }
    originQuery["force_theme_style"]?.run {
        SchemaValueParser.checkValue("force_theme_style", this, originQuery, uri)
        param.apply { forceThemeStyle = this@run }
    }
    originQuery["gecko_url_redirection"]?.run {
        param.apply {
            geckoUrlRedirection = SchemaValueParser.parseBoolean("gecko_url_redirection", this@run, originQuery, uri)
        }
    }
    originQuery["global_props_allow_list"]?.run {
        SchemaValueParser.checkValue("global_props_allow_list", this, originQuery, uri)
        param.apply { globalPropsAllowList = this@run }
    }
    originQuery["group"]?.run {
        SchemaValueParser.checkValue("group", this, originQuery, uri)
        param.apply { group = this@run }
    }
    originQuery["hide_debug_label"]?.run {
        param.apply {
            hideDebugLabel = SchemaValueParser.parseBoolean("hide_debug_label", this@run, originQuery, uri)
        }
    }
    originQuery["hide_system_video_poster"]?.run {
        param.apply {
            hideSystemVideoPoster = SchemaValueParser.parseBoolean("hide_system_video_poster", this@run, originQuery, uri)
        }
    }
    // Stored only as a flag. Nothing in this function reads it, so every other key below is still
    // parsed whatever its value.
    originQuery["ignore_all_query_params"]?.run {
        param.apply {
            ignoreAllQueryParams = SchemaValueParser.parseBoolean("ignore_all_query_params", this@run, originQuery, uri)
        }
    }
    originQuery["ignore_cache_policy"]?.run {
        param.apply {
            ignoreCachePolicy = SchemaValueParser.parseBooleanOrDefault("ignore_cache_policy", this@run, originQuery, uri, false)
        }
    }
    originQuery["ignore_cached_theme"]?.run {
        param.apply {
            ignoreCachedTheme = SchemaValueParser.parseBoolean("ignore_cached_theme", this@run, originQuery, uri)
        }
    }
    originQuery["ignore_web_http_or_ssl_error"]?.run {
        param.apply {
            ignoreWebHttpOrSslError = SchemaValueParser.parseBoolean("ignore_web_http_or_ssl_error", this@run, originQuery, uri)
        }
    }
    // Kept as the raw string after checkValue. This function does not split it or remove any
    // listed parameter from originQuery.
    originQuery["ignored_query_params"]?.run {
        SchemaValueParser.checkValue("ignored_query_params", this, originQuery, uri)
        param.apply { ignoredQueryParams = this@run }
    }
    originQuery["initial_data"]?.run {
        SchemaValueParser.checkValue("initial_data", this, originQuery, uri)
        param.apply { initialData = this@run }
    }
    originQuery["landscape_screen_size_as_portrait"]?.run {
        param.apply {
            landscapeScreenSizeAsPortrait = SchemaValueParser.parseBoolean("landscape_screen_size_as_portrait", this@run, originQuery, uri)
        }
    }

    val loadingBgColorDark = originQuery["loading_bg_color_dark"]
    val loadingBgColorLight = originQuery["loading_bg_color_light"]
    // Same rule as the container colour: parseColor is called if any of loading_bg_color,
    // loading_bg_color_dark or loading_bg_color_light is present, and this can be null when only a
    // variant is given.
    originQuery["loading_bg_color"].run {
        if (this != null || loadingBgColorDark != null || loadingBgColorLight != null) {
            param.apply {
                loadingBgColor = SchemaValueParser.parseColor("loading_bg_color", this@run, originQuery, uri)
            }
        }
    }
    originQuery["lock_resource"]?.run {
        param.apply {
            lockResource = SchemaValueParser.parseBoolean("lock_resource", this@run, originQuery, uri)
        }
    }
    originQuery["lynx_prefetch_bid"]?.run {
        SchemaValueParser.checkValue("lynx_prefetch_bid", this, originQuery, uri)
        param.apply { lynxPrefetchBid = this@run }
    }
    // Unlike the other OrDefault calls here, the four size keys lynxview_height, lynxview_width,
    // preset_height and preset_width pass true as the last argument.
    originQuery["lynxview_height"]?.run {
        param.apply {
            lynxviewHeight = SchemaValueParser.parseBooleanOrDefault("lynxview_height", this@run, originQuery, uri, true)
        }
    }
    originQuery["lynxview_width"]?.run {
        param.apply {
            lynxviewWidth = SchemaValueParser.parseBooleanOrDefault("lynxview_width", this@run, originQuery, uri, true)
        }
    }
    originQuery["need_sec_link"]?.run {
        param.apply {
            needSecLink = SchemaValueParser.parseBoolean("need_sec_link", this@run, originQuery, uri)
        }
    }
    originQuery["need_set_screen_size"]?.run {
        param.apply {
            needSetScreenSize = SchemaValueParser.parseBoolean("need_set_screen_size", this@run, originQuery, uri)
        }
    }
    originQuery["net_worker"]?.run {
        param.apply {
            netWorker = SchemaValueParser.parseBooleanOrDefault("net_worker", this@run, originQuery, uri, false)
        }
    }
    originQuery["only_local"]?.run {
        param.apply {
            onlyLocal = SchemaValueParser.parseBoolean("only_local", this@run, originQuery, uri)
        }
    }
    originQuery["parallel_fetch_resource"]?.run {
        param.apply {
            parallelFetchResource = SchemaValueParser.parseBooleanOrDefault("parallel_fetch_resource", this@run, originQuery, uri, false)
        }
    }
    originQuery["preloadFonts"]?.run {
        SchemaValueParser.checkValue("preloadFonts", this, originQuery, uri)
        param.apply { preloadFonts = this@run }
    }
    originQuery["preload_setting_keys"]?.run {
        SchemaValueParser.checkValue("preload_setting_keys", this, originQuery, uri)
        param.apply { preloadSettingsKeys = this@run }
    }
    originQuery["preload_storage_keys"]?.run {
        SchemaValueParser.checkValue("preload_storage_keys", this, originQuery, uri)
        param.apply { preloadStorageKeys = this@run }
    }
    originQuery["preset_height"]?.run {
        param.apply {
            presetHeight = SchemaValueParser.parseBooleanOrDefault("preset_height", this@run, originQuery, uri, true)
        }
    }
    originQuery["preset_safe_point"]?.run {
        param.apply {
            presetSafePoint = SchemaValueParser.parseBoolean("preset_safe_point", this@run, originQuery, uri)
        }
    }
    originQuery["preset_width"]?.run {
        param.apply {
            presetWidth = SchemaValueParser.parseBooleanOrDefault("preset_width", this@run, originQuery, uri, true)
        }
    }
    originQuery["proxy_enabled_runtime_type"]?.run {
        param.apply {
            proxyEnabledRuntimeType = SchemaValueParser.parseBoolean("proxy_enabled_runtime_type", this@run, originQuery, uri)
        }
    }
    originQuery["redirect_regions"]?.run {
        SchemaValueParser.checkValue("redirect_regions", this, originQuery, uri)
        param.apply { redirectRegions = this@run }
    }
    originQuery["remove_wv_in_ua"]?.run {
        param.apply {
            removeWvInUa = SchemaValueParser.parseBoolean("remove_wv_in_ua", this@run, originQuery, uri)
        }
    }
    originQuery["resource_dynamic"]?.run {
        param.apply {
            resourceDynamic = SchemaValueParser.parseBoolean("resource_dynamic", this@run, originQuery, uri)
        }
    }
    originQuery["script_url"]?.run {
        SchemaValueParser.checkValue("script_url", this, originQuery, uri)
        param.apply { scriptUrl = this@run }
    }
    originQuery["sec_link_scene"]?.run {
        SchemaValueParser.checkValue("sec_link_scene", this, originQuery, uri)
        param.apply { secLinkScene = this@run }
    }
    originQuery["session_id"]?.run {
        SchemaValueParser.checkValue("session_id", this, originQuery, uri)
        param.apply { sessionId = this@run }
    }
    originQuery["share_group"]?.run {
        param.apply {
            shareGroup = SchemaValueParser.parseBoolean("share_group", this@run, originQuery, uri)
        }
    }
    originQuery["spark_perf_biz"]?.run {
        SchemaValueParser.checkValue("spark_perf_biz", this, originQuery, uri)
        param.apply { sparkPerfBiz = this@run }
    }
    originQuery["ssp_config"]?.run {
        param.apply {
            sspConfig = SchemaValueParser.parseBooleanOrDefault("ssp_config", this@run, originQuery, uri, false)
        }
    }
    // ssr_mode and ssr_url are read independently, so either can be set without the other.
    originQuery["ssr_mode"]?.run {
        param.apply {
            ssrMode = SchemaValueParser.parseBooleanOrDefault("ssr_mode", this@run, originQuery, uri, false)
        }
    }
    originQuery["ssr_url"]?.run {
        SchemaValueParser.checkValue("ssr_url", this, originQuery, uri)
        param.apply { ssrUrl = this@run }
    }
    originQuery["starling_channel"]?.run {
        SchemaValueParser.checkValue("starling_channel", this, originQuery, uri)
        param.apply { starlingChannel = this@run }
    }
    originQuery["starling_fallback"]?.run {
        param.apply {
            starlingFallback = SchemaValueParser.parseBoolean("starling_fallback", this@run, originQuery, uri)
        }
    }
    originQuery["strict_url"]?.run {
        SchemaValueParser.checkValue("strict_url", this, originQuery, uri)
        param.apply { strictUrl = this@run }
    }
    originQuery["surl"]?.run {
        SchemaValueParser.checkValue("surl", this, originQuery, uri)
        param.apply { surl = this@run }
    }
    originQuery["thread_strategy"]?.run {
        param.apply {
            threadStrategy = SchemaValueParser.parseBooleanOrDefault("thread_strategy", this@run, originQuery, uri, false)
        }
    }
    originQuery["ui_running_mode"]?.run {
        param.apply {
            uiRunningMode = SchemaValueParser.parseBoolean("ui_running_mode", this@run, originQuery, uri)
        }
    }
    // This query key named url is distinct from the url parameter of the function. It is read from
    // originQuery, not from the string passed in.
    originQuery["url"]?.run {
        SchemaValueParser.checkValue("url", this, originQuery, uri)
        // Inside param.apply, a bare url would resolve to the function parameter, because local
        // names take precedence over receiver members. So this.url is needed to write the param
        // field.
        param.apply { this.url = this@run }
    }
    originQuery["use_forest"]?.run {
        param.apply {
            useForest = SchemaValueParser.parseBoolean("use_forest", this@run, originQuery, uri)
        }
    }
    originQuery["use_mutable_context"]?.run {
        param.apply {
            useMutableContext = SchemaValueParser.parseBoolean("use_mutable_context", this@run, originQuery, uri)
        }
    }
    originQuery["use_preload_resource_h5"]?.run {
        param.apply {
            usePreloadResourceH5 = SchemaValueParser.parseBoolean("use_preload_resource_h5", this@run, originQuery, uri)
        }
    }
    originQuery["use_system_browser_ua"]?.run {
        param.apply {
            useSystemBrowserUa = SchemaValueParser.parseBoolean("use_system_browser_ua", this@run, originQuery, uri)
        }
    }
    // As with the update-disabling flag above, the key and the field are named differently here.
    originQuery["wait_gecko_update"]?.run {
        param.apply {
            waitLanroVan = SchemaValueParser.parseBoolean("wait_gecko_update", this@run, originQuery, uri)
        }
    }
    originQuery["wait_low_storage_update"]?.run {
        param.apply {
            waitLowStorageUpdate = SchemaValueParser.parseBoolean("wait_low_storage_update", this@run, originQuery, uri)
        }
    }
    originQuery["webview_scroll_first_when_expanded"]?.run {
        param.apply {
            webViewScrollFirstWhenExpanded = SchemaValueParser.parseBoolean("webview_scroll_first_when_expanded", this@run, originQuery, uri)
        }
    }

    // engineType is set after every query key, so no query value can choose it; only the uri host
    // does.
    param.apply {
        //根据url，给 param的 engineType 赋值。用来判断用哪个view渲染
        engineType = when {
            // The checks run in order, the first match wins, and contains is case-sensitive.
            // Example: host "lynxview.webview" yields WEB because the webview check comes first.
            // Host "WebView" matches none and gives UNKNOWN. A null host makes every comparison
            // null == true, which is false, and also gives UNKNOWN.
            uri.host?.contains("webview") == true -> HybridKitType.WEB
            uri.host?.contains("lynxview") == true -> HybridKitType.LYNX
            uri.host?.contains("sdui") == true -> HybridKitType.SDUI
            else -> HybridKitType.UNKNOWN
        }
    }
    // Runs last, after engineType is set, so it sees every field in its final parsed state. Any
    // assignment moved below this line would not pass through it.
    param.adjustValues()
    // The caller receives the same param object that was filled above, not a copy made here.
    return param
}
