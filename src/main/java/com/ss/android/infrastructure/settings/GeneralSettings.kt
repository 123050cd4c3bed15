package com.ss.android.infrastructure.settings

import app.binding3.NameAlias
import com.android.kwdy.lgradient.GradientConfig
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.infrastructure.region.RegionResolver

class GeneralSettings {
    /** Poll intervals in milliseconds, by poller key (e.g. global_pull_interval). */
    @NameAlias("pull_intervals")
    var pullIntervals: Map<String, Long> = emptyMap()

    @NameAlias("server_crop_timeout")
    var serverCropTimeout: Long = 0L

    @NameAlias("community_priority")
    var communityPriority = false

    @NameAlias("message_switch")
    var messageSwitch = false

    @NameAlias("rate_star_enabled")
    var rateStarEnabled: Boolean = false

    @NameAlias("newUserGuide_close_timeout_mills")
    var newUserGuideCloseTimeoutMills: Long = 0L // 新手引导关闭⌚️ 单位毫秒

    @NameAlias("seo_disabled")
    var seoDisabled: Boolean = false

    @NameAlias("ocr_edit_enabled")
    var ocrEditEnabled: Boolean = true

    fun isOcrEditEnabled(): Boolean = ocrEditEnabled

    /** The most tabs the main page's bottom bar holds; optional tabs are added only below it. */
    @NameAlias("max_main_tab_count")
    var maxMainTabCount: Int = 5


    @NameAlias("chat_solving_steps_enabled")
    var chatSolvingStepsEnabled: Boolean = true

    /** The tickets page's web address; none opens the app's own tickets page. */
    @NameAlias("tickets_url")
    var ticketsUrl: String? = null


    @NameAlias("store_rating_trigger_count")
    var storeRatingTriggerCount = 8

    /**
     * With the defaults 3 and 7, the tip shows at most three times in total, at least seven days
     * apart.
     */
    @NameAlias("ddl_tip_show_count")
    var ddlTipShowCount: Int = 3 // DDL 提示弹窗最多展示总次数
    
    @NameAlias("ddl_show_days_interval")
    var ddlShowDaysInterval: Int = 7 // DDL 提示弹窗展示天数间隔

    @NameAlias("share_config")
    var shareConfig = true  // 分享 开关

    /** Whether the photo picker waits up to 3 s for unmounted external storage before reading it. */
    @NameAlias("check_external_storage_state_enabled")
    var checkExternalStorageStateEnabled = false

    @NameAlias("js_whiteList")
    var jsWhiteList = emptyList<String>() // js 白名单

    /**
     * A key absent from these maps gives null from get, so callers need a fallback.
     */
    @NameAlias("login_config")
    var loginConfig = emptyMap<String, Boolean>()

    @NameAlias("question_config")
    var questionConfig = emptyMap<String, Long>()
    
    /**
     * 30000 ms is 30 seconds.
     */
    @NameAlias("ad_preload_timeout_mills")
    var adPreloadTimeoutMills = 30000L // 广告预加载超时时间

    /**
     * Keep this above userTutorialEnable. Property initializers run in source order, and that
     * default reads regionCodes, which would still be unset if it were declared later. The region
     * is read once per instance, at construction.
     */
    val regionCodes = listOf(
        "sg",
        "ph",
        "my",
        "vn",
        "la",
        "kh",
        "th",
        "mm",
        "id",
        "bn",
        "tl"
    )

    // 当前地区在 regionCodes 中时默认开启
    @NameAlias("user_tutorial_enable")
    var userTutorialEnable = regionCodes.contains(RegionResolver.getCurrentRegion().regionCode)

    @NameAlias("group_entrance")
    var groupEntrance = listOf(1, 2, 3)

    /**
     * The key string differs from the property name. Only the key ties this flag to its remote
     * value, so the property can be renamed but the key must be kept exactly.
     */
    @NameAlias("crash_ee95bded125e502999fdac59846fc8df")
    var crashGuardEnabled: Boolean = true

    @NameAlias("pops_config_list")
    var popsConfigList = listOf(
        HomePopItemConfig("pushService", 0, 1, 1),
        HomePopItemConfig("tiangongFloat", 0, 0, 1),
        HomePopItemConfig("tiangongWindow", 0, 0, 1),
        HomePopItemConfig("geometryTitleGuide", 0, 1, -1),
        HomePopItemConfig("loginGuide", 0, 1, 1),
        HomePopItemConfig("searchTab", 0, 1, 1),
        HomePopItemConfig("recent_screenshot_guide", 0, 0, -1)
    )

    @NameAlias("newUserGuide_userGuideButtonText")
    var newUserGuideButtonText = true

    @NameAlias("signup_guide_interval")
    var signupGuideInterval: Int = 14 //注册引导间隔，默认14

    @NameAlias("need_psn_country_list")
    var needPsnCountryList: List<String> = emptyList()

    @NameAlias("screen_shot_guide_time_range")
    var screenShotGuideTimeRange: Long = 30

    @NameAlias("screen_shot_guide_hide_time")
    var screenShotGuideHideTime: Long =  30

    @NameAlias("disable_feature")
    var disableFeature: List<Int> = listOf()

    /** The ordinals of the features that the server has not switched off. */
    val availableFeatures: List<Int>
        get() = AvailableChecker.Feature.values().map { it.ordinal }.filterNot { it in disableFeature }

    val disabledFeatures: List<Int>
        get() = disableFeature

    @NameAlias("take_photo_disable_when_photo_analysis")
    var takePhotoDisableWhenPhotoAnalysis: Boolean = true // 识图时禁用相机拍摄

    @NameAlias("take_photo_camera_control_view_lifecycle_fix")
    var takePhotoCameraControlViewLifecycleFix: Boolean = true // 拍摄页相机控制视图生命周期修复

    @NameAlias("review_max_photo_count")
    var reviewMaxPhotoCount: Int = 6 // Review页面最大照片数量限制

    @NameAlias("screen_shot_combine_need_loading_height")
    var screenShotCombineNeedLoadingHeight: Int = 10000 // 超长截图拼图高度阈值，超过这个高度会有 loading 状态

    @NameAlias("share_image_save_need_loading_height")
    var shareImageSaveNeedLoadingHeight: Int = 10000 // 分享页图片保存高度阈值，超过这个高度会有  loading 状态

    @NameAlias("log_custom_tag_package")
    var logCustomTagPackage: Boolean = true // Log 自定义 tag 打包

    @NameAlias("photo_orientation_fix")
    var photoOrientationFix: Boolean = true // 照片方向修复

    @NameAlias("server_crop_compress_size_android")
    var serverCropCompressSizeAndroid: Int = 500 // Android 压缩尺寸

    @NameAlias("server_crop_resize_size")
    var serverCropResizeSize: Int = 640 // 识图裁剪缩放尺寸

    /**
     * 语言学习 Rating 触发
     * 所有数值支持远程下发
     */
    @NameAlias("language_study_rate_min_stay_ms")
    var drabeTiaRateMinStayMs: Long = 30_000L
    /**
     * The two caps differ in scope: at most 3 attempts per day, and at most 3 submits ever.
     */
    @NameAlias("language_study_rate_max_attempt_per_day")
    var drabeTiaRateMaxAttemptPerDay: Int = 3
    @NameAlias("language_study_rate_max_submit_lifetime")
    var drabeTiaRateMaxSubmitLifetime: Int = 3

    /**
     * AI 讲题 Rating 触发
     */
    @NameAlias("ai_lesson_rate_min_stay_ms")
    var aiLessonRateMinStayMs: Long = 20_000L
    @NameAlias("ai_lesson_rate_daily_show_limit")
    var aiLessonRateDailyShowLimit: Int = 2

    /**
     * 拍照前模糊检测 + 对焦增强
     * blurRetakeThreshold: 大于该值判定为模糊
     * blurRefocusDisabledModels: 禁用对焦增强的机型黑名单
     */
    @NameAlias("blur_retake_threshold")
    var blurRetakeThreshold: Double = 2.4

    /**
     * 1200 ms is 1.2 seconds.
     */
    @NameAlias("blur_refocus_af_timeout_ms")
    var blurRefocusAfTimeoutMs: Long = 1200L

    /**
     * Defaults to the shared DeviceModelList.deviceModels rather than an empty list, so refocus
     * stays disabled on those models when no value is sent.
     */
    @NameAlias("blur_refocus_disabled_models")
    var blurRefocusDisabledModels: List<String> = DeviceModelList.deviceModels

    /**
     * PhotoDetectSDK 算法配置
     */
    @NameAlias("photo_detect_algorithm_config")
    var photoDetectAlgorithmConfig: PhotoDetectAlgorithmConfig = PhotoDetectAlgorithmConfig(0)

    /** The home grid cells' background gradient; null keeps the layouts' own. */
    @NameAlias("home_grid_gradient_config")
    var homeGridGradientConfig: GradientConfig? = null

    @NameAlias("fix_gradient_clip_rect_performance_issue")
    var fixGradientClipRectPerformanceIssue: Boolean = true

    // PhotoDetectSDK 初始化修复
    @NameAlias("photo_detect_sdk_init_fix")
    var photoDetectSdkInitFix: Boolean = true

    /**
     * 全页文档扫描设置
     */
    @NameAlias("whole_page_doc_scan_settings")
    var wholePageDocScanSettings: WholePageDocScanSettings = WholePageDocScanSettings()

    /**
     * 语言切换"准备应用"占位页兜底超时(毫秒)。
     */
    @NameAlias("switch_language_refresh_timeout_ms")
    var switchLanguageRefreshTimeoutMs: Long = 15000L

    @NameAlias("tools_config_initial_snapshot_recovery_enabled")
    var toolsConfigInitialSnapshotRecoveryEnabled: Boolean = true // 工具配置初始 snapshot 恢复开关

    /**
     * Experiment keys that select the Tutor tab on a cold launch; none by default.
     */
    @NameAlias("tutor_tab_cold_launch_experiment_keys")
    var tutorTabColdLaunchExperimentKeys: List<String> = emptyList()

    /**
     * Regions where the main tabs are created lazily; null keeps the built-in list.
     */
    @NameAlias("main_tab_lazy_creation_regions")
    var mainTabLazyCreationRegions: List<String?>? = null

    /** Hours between two feature guide shows; FeatureGuidePolicy takes 24 for a non-positive value. */
    @NameAlias("feature_guide_cooldown_hours")
    var featureGuideCooldownHours: Long = 24L

    /** Days of one feature guide show period; FeatureGuidePolicy takes 7 for a non-positive value. */
    @NameAlias("feature_guide_period_days")
    var featureGuidePeriodDays: Long = 7L

    /** Feature guide shows allowed within one period; FeatureGuidePolicy takes 2 for a non-positive value. */
    @NameAlias("feature_guide_period_max_shows")
    var featureGuidePeriodMaxShows: Int = 2

    /** Whether the lesson route config read guard is on; reported with the tutor tab start-up state. */
    @NameAlias("lesson_route_config_read_guard_enabled")
    var lessonRouteConfigReadGuardEnabled: Boolean = false

    /** Whether dev-only stability events (such as the custom tab package in use) are logged. */
    @NameAlias("enable_dev_log")
    var enableDevLog: Boolean = false

    /** Show limits by guide key (e.g. gauth_ai_pro_tab_guide_count); a key absent gives null. */
    @NameAlias("count_limits")
    var countLimits: Map<String, Int> = emptyMap()

    /** Whether a missing local photo-detect result is replaced by a passing mock one. */
    @NameAlias("pyramid_mock_guard_on")
    var isPyramidMockGuardOn: Boolean = false

    val commonPhotoScaleSize: Int get() = serverCropResizeSize

    val imageCompressBaseQualityPredictPhoto: Int get() = serverCropCompressSizeAndroid

    val photoDetectServerTimeout: Long get() = serverCropTimeout

    val enableExifOrientation: Boolean get() = photoOrientationFix

    val disableFeatureSettings: List<Int> get() = disableFeature

    val languageSwitchTimeout: Long get() = switchLanguageRefreshTimeoutMs

    val lessonRateDailyLimit: Int get() = aiLessonRateDailyShowLimit

    val lessonRateMinStayMs: Long get() = aiLessonRateMinStayMs

    val loadingThreshold: Int get() = screenShotCombineNeedLoadingHeight

    val scanner: WholePageDocScanSettings get() = wholePageDocScanSettings

    val shareLoadingThreshold: Int get() = shareImageSaveNeedLoadingHeight

    val signUpGuideDelayDays: Int get() = signupGuideInterval

    val closeButtonDelay: Long get() = newUserGuideCloseTimeoutMills

    val useNewGuideTitle: Boolean get() = newUserGuideButtonText

    fun communityFirst(): Boolean = communityPriority

    fun enableChatStep(): Boolean = chatSolvingStepsEnabled
}
