/*
 * Holds the Ag control settings as one data class whose constructor parameters all have defaults,
 * so an instance built with no arguments carries every built-in host and path list below. Each
 * property has a NameAlias with a snake_case key. The values are Boolean switches, a Double sample
 * rate that defaults to 1.0, plain String sets of host names, and DomainRuleSet values built from
 * MatchRule entries of type "End", "Exact" or "Start". The five Booleans, the sample rate and the
 * strategy set are var and can be reassigned on an instance; the rest are val. cdnAllowList alone
 * is nullable and defaults to null.
 */
package app.config3

import app.binding3.NameAlias

/**
 * Every MatchRule here passes 1.0 as its third value. In agControlList the End set repeats the
 * seven Exact host names, each with a leading dot. cookieStoreRegionAllowList gives DomainRuleSet
 * two lists: Exact host names first, then Start entries that are URL paths. setOf keeps one copy
 * of a repeated entry, so the path listed twice there and the host listed twice in
 * cdnDomainAllowList each count once. log-boot.videoapi.example sits in both cookie-store Exact
 * sets. agControlStrategyEnable holds strings, so it contains "1", not 1. As this is a data class,
 * reassigning a var property changes equals and hashCode.
 */
data class AgControlConfig(
    /**
     * 沙盒环境下是否开启 Ag 管控, 默认 false
     */
    @NameAlias("control_in_sandbox")
    var controlInSandbox: Boolean = false,

    /**
     * Ag 是否开启管控, 默认 false
     */
    @NameAlias("ag_control_enable")
    var agControlEnable: Boolean = false,

    /**
     * 请求域名校验没通过时，是否要让请求block住，默认 false
     */
    @NameAlias("is_block_bd_1st")
    var isBlockBd1st: Boolean = false,

    /**
     * 请求署名没通过时，只有在被拦截的时候才对管控过程的上下文进行采集
     */
    @NameAlias("report_only_when_block")
    var reportOnlyWhenBlock: Boolean = false,

    /**
     * 请求管控差异化上报的采样频率
     */
    @NameAlias("report_sample_rate")
    var reportSampleRate : Double = 1.0,

    @NameAlias("ag_control_strategy")
    var agControlStrategyEnable: Set<String> = setOf("1", "2", "3", "4", "5", "6", "8", "9", "10", "11"),

    @NameAlias("skip_for_special_ua")
    var skipForSpecialUA: Boolean = false,

    @NameAlias("ag_control_schema")
    val agControlList: DomainRuleSet = DomainRuleSet(
        listOf(
            MatchRule(
                "End",
                setOf(
                    ".us.videoapi.example",
                    ".us.clipshare.example",
                    ".videoapi-us.example",
                    ".webapi-us.example",
                    ".adscheck-us.example",
                    ".us.clipapis.example",
                    ".cdn-us.example"
                ),
                1.0
            ),
            MatchRule(
                "Exact",
                setOf(
                    "us.videoapi.example",
                    "us.clipshare.example",
                    "videoapi-us.example",
                    "webapi-us.example",
                    "adscheck-us.example",
                    "us.clipapis.example",
                    "cdn-us.example"
                ),
                1.0
            )
        )
    ),

    /**
     * 已知的 CDN 域名
     */
    @NameAlias("cdn_domain_list")
    val cdnDomainList: Set<String> = setOf(
        "cdn-us.example",
        "cdn.example",
        "cdn-eu.example",
        "shopstatic.example",
        "lf16-effectcdn.effects-global.example",
        "lf19-effectcdn.effects-global.example",
        "sf31-effect.chatstore.example",
        "sf16-effect-clips.effects-global.example",
        "sf19-effect-clips.effects-global.example",
        "sf16-effect-editor.effects-global.example",
        "sf19-effect-editor.effects-global.example",
    ),

    /**
     * 白名单CDN域名
     */
    @NameAlias("cdn_domain_allow_list")
    val cdnDomainAllowList: Set<String> = setOf(
        "sf16-va.cdn.example",
        "lfm-gecko-source.cdn-us.example",
        "lf16-gecko-source.cdn-us.example",
        "lf19-gecko-source.cdn-us.example",
        "lf-main-gecko-source.cdn.example",
        "lf16-gecko-source.cdn.example",
        "lf19-gecko-source.cdn.example",
        "lf21-gecko-source.cdn.example",
        "lf77-gecko-source.cdn.example",
        "lf16-effectcdn.effects-global.example",
        "lf19-effectcdn.effects-global.example",
        "lf16-effectcdn-va.cdn.example",
        "lf19-effectcdn-va.cdn.example",
        "lf21-effectcdn-va.cdn.example",
        "sf31-effect.chatstore.example",
        "sf16-effect-clips.effects-global.example",
        "sf19-effect-clips.effects-global.example",
        "sf16-effect-editor.effects-global.example",
        "sf19-effect-editor.effects-global.example",
        "lf19-pitayacdn.cdn.example",
        "lf16-pitayacdn.cdn.example",
        "sf16-on-device-ml-product-sign.cdn.example",
        "sf19-on-device-ml-product-sign.cdn.example",
        "sf16-on-device-ml-product-sign.cdn-us.example",
        "sf19-on-device-ml-product-sign.cdn-us.example",
        "sf16-on-device-ml-product-sign.cdn-eu.example",
        "sf19-on-device-ml-product-sign.cdn-eu.example",
        "p16-sg.cdn.example",
        "p16-sign-va.cdn.example",
        "p16-amd-va.cdn.example",
        "p16-sign-useast2a.cdn.example",
        "p16-sign-sg.cdn.example",
        "p77-sign-va.cdn.example",
        "p16-useast2a.cdn.example",
        "p77-sg.cdn.example",
        "p16-pu-sign-ie.cdn-eu.example",
        "p77-sign-sg.cdn.example",
        "p58-sg.cdn.example",
        "p9-sign-sg.cdn.example",
        "p77-sign-va-lite.cdn.example",
        "p58-sign-sg.cdn.example",
        "p77-sign-sg-lite.cdn.example",
        "p53-sg.cdn.example",
        "p16.cdn.example",
        "p16-pu-ie.cdn-eu.example",
        "p58-va.cdn.example",
        "p9-sg.cdn.example",
        "sf16.cdn.example",
        "p77-va.cdn.example",
        "p3-sg.cdn.example",
        "p58-sign-va.cdn.example",
        "p16-m-sign-useast2a.imgstore.example",
        "p16-m-sign-va.imgstore.example",
        "p16-m-sign-sg.imgstore.example",
        "p16.cdn.example",
        "sf16-ies-music.cdn.example",
        "p16-graph-va.cdn.example",
        "sf16-sg.cdn.example"
    ),

    /**
     * 白名单CDN域名
     */
    @NameAlias("cdn_allow_list")
    val cdnAllowList: DomainRuleSet? = null,

    @NameAlias("cookie_store_region_allow_list")
    val cookieStoreRegionAllowList: DomainRuleSet = DomainRuleSet(
        listOf(
            MatchRule(
                type = "Exact",
                domain = setOf(
                    "api-boot.videoapi.example",
                    "libra-boot.videoapi.example",
                    "gecko-boot.videoapi.example",
                    "tnc-boot.videoapi.example",
                    "api-core-boot.videoapi.example",
                    "vcs-boot.videoapi.example",
                    "log-boot.videoapi.example",
                    "rtlog-boot.videoapi.example",
                    "mon-boot.videoapi.example",
                    "teldalix-boot.videoapi.example",
                    "webcast-boot.videoapi.example",
                    "mssdk-boot.videoapi.example",
                    "jsb-boot.videoapi.example",
                    "ugattribution-boot.videoapi.example",
                    "xdevice-boot.videoapi.example",
                    "live.clipshare.example",
                    "livecenter.clipshare.example",
                    "m.clipshare.example",
                    "newsroom.clipshare.example",
                    "now.clipshare.example",
                    "open-api.clipshare.example",
                    "p0-pu-private-useast8.clipshare.example",
                    "p0-clips-dm-private-useast8.clipshare.example",
                    "support.clipshare.example",
                    "t.clipshare.example",
                    "tv.clipshare.example",
                    "vm.clipshare.example",
                    "vt.clipshare.example",
                    "rc-verification-va.videoapi.example",
                    "zero-rating.clipshare.example",
                    "p16-va-clips.imgstore.example"
                ),
                1.0
            )
        ),
        listOf(
            MatchRule(
                type = "Start",
                domain = setOf(
                    "/feedback/3/common_feedback_list/",
                    "/api/v1/governance/creator/violation/",
                    "/aweme/v1/data/user/info/",
                    "/aweme/v1/material/upload/",
                    "/aweme/v1/data/user/info/request/cancel/",
                    "/webcast/review/get_ban_record/",
                    "/webcast/review/general_appeal/",
                    "/clips/age/verify/",
                    "/clips/v1/age/verify/",
                    "/clips/v1/facial/age/estimation/",
                    "/aweme/v1/adult/verify/get/accepted/id/types/",
                    "/clips/age/strategy/detail/get/v1/",
                    "/clips/account/status/get/v1",
                    "/clips/v1/user/survey_collection/upload/",
                    "/clips/v1/violation/ban_survey/",
                    "/clips/v2/violation/detail",
                    "/aweme/v1/violation/list/",
                    "/aweme/v2/appeal/status",
                    "/aweme/v2/appeal/commit",
                    "/clips/v1/appeal/reason/",
                    "/feedback/3/common_feedback_list/",
                    "/captcha/",
                    "/ies/speed/",
                    "/service/2/device_register/",
                    "/passport",
                    "/get_domains/",
                ),
                1.0
            )
        )
    ),

    @NameAlias("cookie_store_region_block_list")
    val cookieStoreRegionBlockList: DomainRuleSet = DomainRuleSet(
        listOf(
            MatchRule(
                type = "Exact",
                domain = setOf(
                    "api19-core-c-useast1a.videoapi.example",
                    "oec16-normal-alisg.videoapi.example",
                    "api16-normal-c-alisg.videoapi.example",
                    "mon15-normal-useast1a.videoapi.example",
                    "search22-normal-c-useast1a.videoapi.example",
                    "mcs-va.videoapi.example",
                    "log22-normal-useast1a.videoapi.example",
                    "webcast22-normal-c-useast1a.videoapi.example",
                    "0pbxmo.xzcs3zlph.com",
                    "api19-normal-c-useast1a.videoapi.example",
                    "webcast16-normal-c-alisg.videoapi.example",
                    "api32-normal-alisg.videoapi.example",
                    "webcast16-normal-c-useast1a.videoapi.example",
                    "api22-core-c-useast1a.videoapi.example",
                    "log16-normal-useast1a.videoapi.example",
                    "api22-normal-c-useast1a.videoapi.example",
                    "search16-normal-c-useast1a.videoapi.example",
                    "rtlog16-normal-useast1a.videoapi.example",
                    "hotapi22-normal-useast1a.videoapi.example",
                    "api31-normal-useast1a.videoapi.example",
                    "api32-normal-useast1a.videoapi.example",
                    "api31-normal-alisg.videoapi.example",
                    "api23-normal-useast1a.videoapi.example",
                    "gecko31-normal-alisg.videoapi.example",
                    "api16-normal-c-useast1a.videoapi.example",
                    "log-boot.videoapi.example",
                    "log16-normal-alisg.videoapi.example",
                    "api22-core-c-alisg.videoapi.example",
                    "gecko31-normal-useast1a.videoapi.example",
                    "api16-core-c-alisg.videoapi.example",
                    "api22-normal-c-alisg.videoapi.example",
                    "mcs-sg.videoapi.example",
                ),
                1.0
            )
        )
    ),

    @NameAlias("vgeo_domain_list")
    val vgeoDomainList: Set<String> = setOf("videoapi.example"),

    @NameAlias("ag_hybrid_allow_site")
    val agHybridAllowSite: Set<String> = setOf("activity.clipshare.example"),

    @NameAlias("all_block_list")
    val allBlockList: DomainRuleSet = DomainRuleSet(),

    @NameAlias("hybrid_block_list")
    val hybridBlockList: DomainRuleSet = DomainRuleSet(),

    @NameAlias("native_block_list")
    val nativeBlockList: DomainRuleSet = DomainRuleSet()
)
