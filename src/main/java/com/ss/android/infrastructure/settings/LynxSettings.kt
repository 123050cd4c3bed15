/*
 * Holds defaults for Lynx page loading and its resource downloads: two base locations and a path
 * prefix, two download bypass lists, an allowed host list, and a long run of maps that each name a
 * "channel" and a template.js "bundle" path for one page. Every entry carries a @NameAlias key,
 * and most entries are vars, so each of those defaults can be replaced after construction.
 * ConfigManager is read only while the object is built, by geckoBoe and lynxAllowHostList, so a
 * later host change does not reach an existing instance. The three getters at the end read other
 * properties on every access instead of storing their own values.
 */
package com.ss.android.infrastructure.settings

import config.ConfigManager
import app.binding3.NameAlias
import com.ss.android.common.utility.extension.isValidHost

class LynxSettings {

    @NameAlias("disable_clean_gecko")
    var disableCleanGecko: Boolean = false

    @NameAlias("gecko_boe")
    var geckoBoe: String = "https://${ConfigManager.getI18BoeHost()}/obj/gecko-internal-sg/"

    @NameAlias("gecko_online")
    var geckoOnline: String = "https://lf16-ehi-tos.static-one.example/obj/teko-source-sg/"

    /**
     * Has no leading or trailing slash, while both base locations above end in one.
     */
    @NameAlias("gecko_prefix")
    var geckoPrefix: String = "ehi/client/lynx"

    @NameAlias("enable_spark_tracing")
    var enableSparkTracing: Boolean = true

    @NameAlias("gecko_download_network_bypass_url_prefixes")
    var geckoDownloadNetworkBypassUrlPrefixes: List<String> = arrayListOf(
        "/src/server/v5/package",
        "/src/server/v7/package",
        "/src/server/v2/combine/check",
        "/src/server/v4/combine/check",
        "/gecko/server/v5/package",
        "/gecko/server/v7/package",
        "/gecko/server/v2/combine/check",
        "/gecko/server/v4/combine/check",
        "/gecko/api/settings",
        "/gurd/api/settings",
    )

    @NameAlias("gecko_download_network_bypass_host_suffixes")
    var geckoDownloadNetworkBypassHostSuffixes: List<String> = arrayListOf(
        "sf16m-geckocdn.cdn-one.example",
        "lf16m-geckocdn-sg.cdn-one.example",
        "sf-gecko-zr.cdn-one.example",
        "lf16-geckocdn-sg.cdn-one.example",
        "sf16-geckocdn.cdn-one.example",
        "sf19-geckocdn.cdn-one.example",
        "lf19-geckocdn-sg.cdn-one.example",
        "lf9-geckocdn.cdn-one.example",
        "sf19-teko.cdn-one.example",
        "sf16-teko.cdn-one.example",
        "lf16-geckocdn.cdn-one-us.example",
        "lf19-geckocdn.cdn-one-us.example",
        "sf16-teko.cdn-one-us.example",
        "sf19-teko.cdn-one-us.example",
    )

    /**
     * Starts as a mutable ArrayList holding eight fixed hosts. It ends up with nine entries only
     * when ConfigManager gives a non-null host that passes isValidHost, and that host is appended
     * last. A null or invalid host is skipped without any error.
     */
    @NameAlias("lynx_allow_host_List")
    var lynxAllowHostList: List<String> = arrayListOf<String>().apply {
        addAll(listOf("lf19-sourcecdn-tos.source-one-i18n.example", "lf16-sourcecdn-tos.source-one-i18n.example",
            "sf16-ehi-tos.static-one-us.example", "sf19-ehi-tos.static-one-us.example", "sf16-ehi-tos.static-one.example", "sf19-ehi-tos.static-one.example",
            "lf-ehi-tos.static-one-us.example", "lf16-ehi-tos.static-one.example"
        ))
        // The BOE host is allowed too when it is a valid host
        ConfigManager.getI18BoeHost()?.takeIf { it.isValidHost() }?.let {
            add(it)
        }
    }

    /**
     * From here on, each page entry is a two-key map. The "channel" key names a group such as
     * lynx-plus-center or lynx-tutor, and "bundle" is a template.js path, usually under a folder
     * that matches that channel. The type is Map<String, Any>, so a replacement value may hold
     * other keys or non-string values.
     */
    @NameAlias("plus_subscribe")
    var plusSubscribe: Map<String, Any> = mapOf("channel" to "lynx-plus-center", "bundle" to "PlusCenterChannel/PlusCenter/template.js")

    @NameAlias("on_boarding")
    var onBoarding: Map<String, Any> = mapOf("channel" to "lynx-plus-center", "bundle" to "PlusCenterChannel/Onboarding/template.js")

    @NameAlias("asset_history")
    var assetHistory: Map<String, Any> = mapOf("channel" to "lynx-person", "bundle" to "PersonChannel/AssetHistory/template.js")

    @NameAlias("tutor_pro_knowledge_point")
    var tutorProKnowledgePoint: Map<String, Any> = mapOf("channel" to "lynx-tutor", "bundle" to "TutorProChannel/KnowledgePoint/template.js")

    @NameAlias("invite_cycle_card")
    var inviteCycleCard: Map<String, Any> = mapOf("channel" to "lynx-person", "bundle" to "PersonChannel/InviteCycleCard/template.js")

    @NameAlias("asset_point_card")
    var assetPointCard: Map<String, Any> = mapOf("channel" to "lynx-person", "bundle" to "PersonChannel/AssetPointInfoCard/template.js")

    /**
     * Declared val, unlike its neighbours, so Kotlin gives it no setter; profileLynxUrl returns
     * this same map.
     */
    @NameAlias("personal_center")
    val personalCenter: Map<String, Any> = mapOf("channel" to "lynx-person", "bundle" to "PersonChannel/PersonalCenter/template.js")

    @NameAlias("feedback_page")
    var feedbackPage: Map<String, Any> = mapOf("channel" to "lynx-feedback", "bundle" to "FeedbackChannel/FeedbackEntry/template.js")

    @NameAlias("feedback_submit_page")
    var feedbackSubmitPage: Map<String, Any> = mapOf("channel" to "lynx-feedback", "bundle" to "FeedbackChannel/FeedbackSubmit/template.js")

    @NameAlias("add_source_page")
    var addSourcePage: Map<String, Any> = mapOf("channel" to "lynx-question", "bundle" to "QuestionChannel/AddSource/template.js")

    @NameAlias("book_detail_page")
    var bookDetailPage: Map<String, Any> = mapOf("channel" to "lynx-question", "bundle" to "QuestionChannel/BookDetail/template.js")

    @NameAlias("book_module_page")
    var bookModulePage: Map<String, Any> = mapOf("channel" to "lynx-question", "bundle" to "QuestionChannel/SubjectDetail/template.js")

    @NameAlias("get_free_trial")
    var getFreeTrial: Map<String, Any> = mapOf("channel" to "lynx-plus-center", "bundle" to "PlusCenterChannel/GetFreeTrial/template.js")

    @NameAlias("free_trial_detail")
    var freeTrialDetail: Map<String, Any> = mapOf("channel" to "lynx-plus-center", "bundle" to "PlusCenterChannel/FreeTrialDetail/template.js")

    @NameAlias("upgrade_popup")
    var upgradePopup: Map<String, Any> = mapOf("channel" to "lynx-plus-center", "bundle" to "PlusCenterChannel/UpgradePopup/template.js")

    @NameAlias("got_free_trial_tip")
    var gotFreeTrialTip: Map<String, Any> = mapOf("channel" to "lynx-plus-center", "bundle" to "PlusCenterChannel/GotFreeTrialTip/template.js")

    @NameAlias("live_tutor_free_trial_popup")
    var liveTutorFreeTrialPopup: Map<String, Any> = mapOf("channel" to "lynx-tutor", "bundle" to "TutorProChannel/LiveTutorFreeTrialPopup/template.js")

    @NameAlias("live_tutor_consume_popup")
    var liveTutorConsumePopup: Map<String, Any> = mapOf("channel" to "lynx-tutor", "bundle" to "TutorProChannel/LiveTutorConsumePopup/template.js")

    @NameAlias("buy_points")
    var buyPoints: Map<String, Any> = mapOf("channel" to "lynx-plus-center", "bundle" to "PlusCenterChannel/BuyPoints/template.js")

    @NameAlias("payment_page")
    var paymentPage: Map<String, Any> = mapOf("channel" to "lynx-plus-center", "bundle" to "PlusCenterChannel/PaymentPage/template.js")

    @NameAlias("live_tutor_new_user_guide")
    var liveTutorNewUserGuide: Map<String, Any> = mapOf("channel" to "lynx-tutor", "bundle" to "TutorProChannel/LiveTutorIntroductionPopup/template.js")

    @NameAlias("live_tutor_model_selection")
    var liveTutorModelSelection: Map<String, Any> = mapOf("channel" to "lynx-tutor", "bundle" to "TutorProChannel/LiveTutorModelSelection/template.js")

    /**
     * This bundle and the drabeTiaHome bundle sit directly under a page folder, with no channel
     * folder in front of it.
     */
    @NameAlias("language_course_selection")
    var languageCourseSelection: Map<String, Any> = mapOf("channel" to "lynx-language", "bundle" to "LanguageCourseSelection/template.js")

    @NameAlias("language_study_home")
    var drabeTiaHome: Map<String, Any> = mapOf("channel" to "lynx-language", "bundle" to "DrabeTiaHome/template.js")

    /**
     * 20 * 1000L evaluates to 20000, which is 20 seconds when taken as milliseconds; the L suffix
     * keeps the multiplication in Long arithmetic.
     */
    @NameAlias("time_out_mills_for_page_ready")
    var timeOutMillsForPageReady: Long = 20 * 1000L

    /**
     * Empty by default; unlike the page maps, both keys and values are plain strings.
     */
    @NameAlias("route_url_replace_new_host")
    var routeUrlReplaceNewHost: Map<String, String> = mapOf()

    @NameAlias("live_tutor_tab_home")
    var liveTutorTabHome: Map<String, Any> = mapOf("channel" to "lynx-tutor", "bundle" to "TutorProChannel/LiveTutorTabHome/template.js")

    @NameAlias("live_tutor_tab_v2")
    var liveTutorTabV2: Map<String, Any> = mapOf("channel" to "lynx-tutor", "bundle" to "TutorProChannel/LiveTutorTabV2/template.js")

    /**
     * The alias key here is written in camel case, while the other keys in this class are snake
     * case.
     */
    @NameAlias("TutorStudyHistorySearch")
    var tutorStudyHistorySearch: Map<String, Any> = mapOf("channel" to "lynx-tutor", "bundle" to "TutorProChannel/TutorHistorySearch/template.js")

    @NameAlias("ai_lesson_ugc_create")
    var aiLessonUgcCreate: Map<String, Any> = mapOf("channel" to "lynx-question", "bundle" to "QuestionChannel/UGCCreate/template.js")

    @NameAlias("ai_lesson_subject_tab")
    var aiLessonSubjectTab: Map<String, Any> = mapOf("channel" to "lynx-question", "bundle" to "QuestionChannel/AiCoursePgcCatalog/template.js")

    @NameAlias("solve_check_answer_sku")
    var solveCheckAnswerSku: Map<String, Any> = mapOf("channel" to "lynx-plus-center", "bundle" to "PlusCenterChannel/SolveCheckAnswerSku/template.js")

    @NameAlias("language_panel")
    var languagePanel: Map<String, Any> = mapOf("channel" to "lynx-language", "bundle" to "LanguagePanel/template.js")

    /**
     * This entry and tutorTabLynx default to empty maps, so reading "channel" or "bundle" from
     * either gives null until a map is assigned.
     */
    @NameAlias("language_study_teach")
    var drabeTiaTeachUrl: Map<String, Any> = emptyMap()

    @NameAlias("tutor_tab_lynx")
    var tutorTabLynx: Map<String, Any> = emptyMap()

    /**
     * The type is inferred as Boolean from the false default.
     */
    @NameAlias("skip_built_in_coverage_check")
    var skipBuiltInCoverageCheck = false

    /**
     * Custom getter with no backing field: each read returns the current personalCenter map.
     */
    val profileLynxUrl: Map<String, Any> get() = personalCenter

    /**
     * Reads languageCourseSelection on every access, so reassigning that var shows up here at
     * once.
     */
    val coursePage: Map<String, Any> get() = languageCourseSelection

    /**
     * Same pattern for tutorStudyHistorySearch: the current value is returned on each read.
     */
    val searchWidgetConfig: Map<String, Any> get() = tutorStudyHistorySearch
}
