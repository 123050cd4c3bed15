/*
 * Holds app feature settings, each field bound by NameAlias to a remote key with its initializer
 * as the local default. The groups cover offline package video cleanup, several load and wait
 * timeouts whose names end in Mills, billing product and subscription ID lists, and order recheck
 * delays after a purchase query, five steps from 0 to 5000 for both sub and product orders. They
 * also cover billing result codes that trigger an order check, popup version and cleanup lists
 * split by a Row, Us or Boe suffix, and splash expiry. Most lists are Arrays, while
 * expiredSplashActivities and notValidCurrencyList are ArrayLists and so can be changed in place.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

/**
 * The class has no methods or validation, so any range or unit rule is kept by the code that reads
 * these fields.
 */
class AppFeatureConfig {
    /** gecko离线包删除视频 */
    @NameAlias("gecko_opt_delete_video_enable")
    var geckoOptDeleteVideoEnable = true

    /** gecko离线包删除视频延时 */
    @NameAlias("gecko_opt_video_download_delay_mills")
    var geckoOptVideoDownloadDelayMills: Long = 10000

    /** 请求hybridVaDnsGetAll超时超时时间 */
    @NameAlias("tiangong_load_time_out_mills")
    var tiangongLoadTimeOutMills: Long = 12000

    /** 请求是否满足gecko缓存超时时间 */
    @NameAlias("tiangong_check_cache_time_out_mills")
    var tiangongCheckCacheTimeOutMills: Long = 1000

    /** 等待gecko完成超时时间 */
    @NameAlias("tiangong_check_wait_gecko_finish_time_out_mills")
    var tiangongCheckWaitGeckoFinishTimeOutMills: Long = 2000

    /** 黑名单 */
    @NameAlias("tiangong_disabled_activities")
    var tiangongDisabledActivities: Array<String> = emptyArray()

    /** 关于product_id维护的差异化支持， 配置的是产品 ID，即上线到 google play 显示给用户的 ID*/
    @NameAlias("sku_product_ids")
    var skuProductIds: Array<String> = arrayOf(
        "ehi_unsubscription_1002",
        "ehi_unsubscription_1003",
        "ehi_points_1001",
        "ehi_points_1002",
        "ehi_points_1003",
        "ehi_points_1004",
        "ehi_points_1005",
        "ehi_points_1006"
    )

    /** 关于product_id维护的差异化支持， 配置的是订阅 ID，接口返回的 productId */
    @NameAlias("sku_subscribe_ids")
    var skuSubscribeIds: Array<String> = arrayOf(
        "ehi_subscription_1001",
        "ehi_subscription_1002",
        "ehi_subscription_1003",
        "fr_7day_11.99",
        "ehi_subscription_1005",
        "ehi_subscription_1006",
        "ehi_subscription_1007",
        "ehi_subscription_1008",
        "ehi_subscription_1011",
        "ehi_subscription_1012",
        "ehi_coupon_subscription_1001",
        "ehi_coupon_subscription_1002",
        "ehi_coupon_subscription_1003",
        "ehi_coupon_subscription_1004",
        "ehi_coupon_subscription_1006",
        "ehi_coupon_subscription_1008",
        "ehi_coupon_subscription_1009",
        "ehi_basic_1001",
        "ehi_basic_1002",
        "ehi_basic_1003",
        "ehi_subscription_1013",
        "ehi_subscription_1014",
        "ehi_subscription_2001",
        "ehi_subscription_2002",
        "ehi_subscription_2003",
        "ehi_subscription_2004",
        "ehi_subscription_t2_monthly",
        "ehi_subscription_t2_quarterly",
        "ehi_subscription_t2_annual",
        "ehi_subscription_t2_quarterly_3f",
        "ehi_subscription_t3_monthly",
        "ehi_subscription_t3_quarterly",
        "ehi_subscription_t3_annual",
        "ehi_subscription_t3_quarterly_3f",
        "ehi_subscription_3001",
        "ehi_subscription_5001",
        "ehi_subscription_5003",
        "ehi_subscription_4003"
    )

    /** 优化购买商品类型, 在补单的时候拿到商品类型*/
    @NameAlias("opt_pay_product")
    var optPayProduct = true

    /** check the subOrder after querying purchase*/
    @NameAlias("check_sub_order_intervals")
    var checkSubOrderIntervals: Array<Int> = arrayOf(0, 500, 1000, 2000, 5000)
    /** check the product order after querying purchase*/
    @NameAlias("check_product_order_intervals")
    var checkProductOrderIntervals: Array<Int> = arrayOf(0, 500, 1000, 2000, 5000)

    /** check for order in resultCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED*/
    @NameAlias("check_order_in_207")
    var checkOrderIn207 = true
    /** check for order in resultCode == BillingClient.BillingResponseCode.SERVICE_ERROR*/
    @NameAlias("check_order_in_204")
    var checkOrderIn204 = true

    /**
     * 新用户实验
     */
    @NameAlias("newUserExperimentalEnable")
    var newUserExperimentalEnable = true

    /** check for order in resultCode == BillingClient.BillingResponseCode.SERVICE_ERROR for BillingException(message=Subscription validation failed.)*/
    @NameAlias("check_order_in_204_invalid_detail_codes")
    var checkOrderIn204InvalidDetailCodes = arrayOf(3)

    /** 拉goodsleaf超时策略，查商品状态 */
    @NameAlias("query_product_timeout_mills")
    var queryProductTimeoutMills = 20000L

    /**
     * Plus 分享口令正则。
     * 3901 为 Plus 分享协议口令
     */
    @NameAlias("plus_share_string_pattern")
    var plusShareStringPattern = "(?<=^3901\\s).*?\\[([A-Za-z0-9]{6})\\](.*)(http[s]?://\\S+)"

    /**
     * This map and the next two share one shape, String to Long, default to empty, and differ only
     * by the suffix of their key.
     */
    @NameAlias("gecko_boe_clean_channel_map")
    var geckoBoeCleanChannelMap: Map<String, Long> = mapOf()

    /**
     * Same String to Long shape as the map above, under the row suffix.
     */
    @NameAlias("gecko_online_clean_channel_map_row")
    var geckoOnlineCleanChannelMapRow: Map<String, Long> = mapOf()

    @NameAlias("gecko_online_clean_channel_map_us")
    var geckoOnlineCleanChannelMapUs: Map<String, Long> = mapOf()

    /**
     * On by default; it stays on unless the bound key or code sets it to false.
     */
    @NameAlias("force_assert_convert_in_launch")
    var forceAssertConvertInLaunch: Boolean = true

    /**
     * Unlike the maps above, these three lists use camelCase keys equal to their field names, and
     * each starts empty, so no version entries apply until its key is set.
     */
    @NameAlias("lynxPopupGeckoValidVersionConfigRow")
    var lynxPopupGeckoValidVersionConfigRow: List<LynxPopupGeckoValidVersionConfig> = listOf()

    @NameAlias("lynxPopupGeckoValidVersionConfigUs")
    var lynxPopupGeckoValidVersionConfigUs: List<LynxPopupGeckoValidVersionConfig> = listOf()

    /**
     * Same element type and empty default as the two lists above, under the Boe suffix.
     */
    @NameAlias("lynxPopupGeckoValidVersionConfigBoe")
    var lynxPopupGeckoValidVersionConfigBoe: List<LynxPopupGeckoValidVersionConfig> = listOf()


    /**
     * Starts with no activity names; as an ArrayList, it can be changed in place.
     */
    @NameAlias("expired_splash_activities")
    var expiredSplashActivities = arrayListOf<String>()

    /**
     * In seconds by name, so the default of 600 is ten minutes.
     */
    @NameAlias("expired_activity_time_second")
    var expiredActivityTimeSecond: Int = 600

    /**
     * 拉起各支付渠道 sdk 时的等待时间
     */
    @NameAlias("pay_init_wait_time_out_mills")
    var payInitWaitTimeOutMills = 8000L

    /**
     * google 拉商品信息时的网络兜底超时
     */
    @NameAlias("query_sku_wait_time_out_mills")
    var querySkuWaitTimeOutMills = 20000L

    /**
     * 临时用于配置不合法的 currencyCode，用于上报日志发现线上 currencyCode 是不是 null 或者 undefined
     */
    @NameAlias("not_valid_currency_list")
    var notValidCurrencyList = arrayListOf("undefined", "null")

    /**
     * 开启 goodsleaf 调用时是否检测环境，当然只有 goodsleaf 自定义流程支持以及网络通畅的时候才会检测
     */
    @NameAlias("need_check_pay_env")
    var needCheckPayEnv = true

    /**
     * Off by default, unlike newUserExperimentalEnable above, which defaults to true; the key
     * spells solnonor in lowercase while the field uses SolnoNor.
     */
    @NameAlias("new_user_solnonor_enable")
    var newUserSolnoNorEnabled = false
}
