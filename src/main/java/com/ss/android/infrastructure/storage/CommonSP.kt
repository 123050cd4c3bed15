/*
 * Keeps the app's shared key-value settings in one singleton backed by HSharedPreferences under
 * the name "common". Each property is bound to a SharedPreferenceDelegate that pairs a storage key
 * with a default. Reading a property goes through the delegate to the store and gets the default
 * when nothing is stored; assigning writes back through the same delegate. Two members are derived
 * from stored values: complianceIsFirstLaunch captures isFirstLaunch once, and lastUserId parses
 * userInfoJson on every call.
 */
package com.ss.android.infrastructure.storage

import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.welsato.h.model_user.proto.Model_User

/**
 * Being an object, there is one instance per process, and every delegate receives this same
 * instance, so all keys below share one store and must stay distinct from each other.
 */
object CommonSP : HSharedPreferences("common") {

    /**
     * Each value is identified by the key string passed here, not by the property name. Renaming a
     * property keeps its stored value, but editing the key leaves the old value behind under the
     * old key.
     */
    var forceSparkLynxPopupMode by SharedPreferenceDelegate(this, "forceSparkLynxPopupMode", false)
    var mainTabModeForTest by SharedPreferenceDelegate(this, "mainTabModeForTest", "0")
    var forceLynxToSpark by SharedPreferenceDelegate(this, "forceLynxToSpark", false)
    var disablePrefetch by SharedPreferenceDelegate(this, "disablePrefetch", false)
    var commonActivity by SharedPreferenceDelegate(this, "commonActivity", "")
    var isGoogleLogin by SharedPreferenceDelegate(this, "isGoogleLogin", false)
    var hasShowTakePhotoDragGuide by SharedPreferenceDelegate(this, "hasShowTakePhotoDragGuide", false)
    /**
     * Holds JSON text that lastUserId parses as Model_User.UserInfo. While it is empty or cannot
     * be parsed, lastUserId returns 0.
     */
    var userInfoJson by SharedPreferenceDelegate(this, "userInfoJson", "")
    var reviewInfoJson by SharedPreferenceDelegate(this, "reviewInfoJson", "")
    var hasReadReviewFail by SharedPreferenceDelegate(this, "hasReadReviewFail", false)
    /**
     * The default is true until something assigns false. complianceIsFirstLaunch keeps whatever
     * this reads on its own first access, so it must be read before that assignment to see true on
     * a first launch.
     */
    var isFirstLaunch by SharedPreferenceDelegate(this, "isFirstLaunch", true)

    // Value of isFirstLaunch as read on first access, kept for the rest of the process
    @JvmStatic
    val complianceIsFirstLaunch by lazy { isFirstLaunch }
    /**
     * The key is "firstLaunchVersion", which differs from the property name.
     */
    var firstLaunchVersionCode by SharedPreferenceDelegate(this, "firstLaunchVersion", 0)
    /** False when the server's user settings block the rate popup (showRatePopup 2). */
    var canShowRatePopup by SharedPreferenceDelegate(this, "canShowRatePopup", true)
    var cyroTorCreateCount by SharedPreferenceDelegate(this, "cyroTorCreateCount", 0L)
    var showRateOtherReasons by SharedPreferenceDelegate(this, "showRateOtherReasons", false)
    /**
     * Defaults to -1, not 0, so an unset value can be told apart from a stored 0.
     */
    var shouldShowGradeDialog by SharedPreferenceDelegate(this, "shouldShowGradeDialog", -1)
    var hasShowOcrHint by SharedPreferenceDelegate(this, "hasShowOcrHint", false)
    var hasShowNewPointTag by SharedPreferenceDelegate(this, "hasShowNewPointTag", false)
    /**
     * The two remind dates are stored as text with an empty default. The week, day and count
     * fields below are separate keys, so updating several of them takes one write per property.
     */
    var remindDate by SharedPreferenceDelegate(this, "remindDate", "")
    var remindIntervalStartDate by SharedPreferenceDelegate(this, "remindIntervalStartDate", "")
    var remindWeekIndex by SharedPreferenceDelegate(this, "remindWeekIndex", 0)
    var remindDayIndex by SharedPreferenceDelegate(this, "remindDayIndex", 0)
    var remindBubbleTimes by SharedPreferenceDelegate(this, "remindBubbleTimes", 0)
    var remindPopupTimes by SharedPreferenceDelegate(this, "remindPopupTimes", 0)
    var firstRequestCalendar by SharedPreferenceDelegate(this, "firstRequestCalendar", true)
    var lastReadCouponCreateTime by SharedPreferenceDelegate(this, "lastReadCouponCreateTime", 0L)
    /**
     * This and the next three keys share the new_user_guide_ prefix, and their key text does not
     * match the property names.
     */
    var hasShowSolveResult by SharedPreferenceDelegate(this, "new_user_guide_show_solve_result_time", false)
    var hasQuestionWithAnswerBefore by SharedPreferenceDelegate(this, "new_user_guide_has_question_with_answer_before", false)
    var hasQuestionBefore by SharedPreferenceDelegate(this, "new_user_guide_has_question_before", false)
    var showDemoQuestionTime by SharedPreferenceDelegate(this, "new_user_guide_show_solve_image_time", 0L)
    var appLinkLogExpiredTime by SharedPreferenceDelegate(this, "app_link_log_expired_time", 0L)
    var lastSeoValue by SharedPreferenceDelegate(this, "app_link_log_last_seo_value", 0)
    var signUpGuideDialogShowTime by SharedPreferenceDelegate(this, "sign_up_guide_dialog_show_time", 0L)
    var allowShowRateGuideDialog by SharedPreferenceDelegate(this, "allow_show_rate_guide_dialog", true)
    var odinId by SharedPreferenceDelegate(this, "odinId", 0L)
    var openPageIntervalStartTime by SharedPreferenceDelegate(this, "open_page_interval_start_time", 0L)
    var openPageIntervalCount by SharedPreferenceDelegate(this, "open_page_interval_count", 0L)
    var tiangongIntervalStartTime by SharedPreferenceDelegate(this, "tiangong_interval_start_time", 0L)
    var tiangongIntervalCount by SharedPreferenceDelegate(this, "tiangong_interval_count", 0L)
    var expandHomeToolsTime by SharedPreferenceDelegate(this, "expand_home_tools_time", 0L)
    var hasShowGeometryGuide by SharedPreferenceDelegate(this, "show_geometry_guide", false)
    var hasShowGeometryGuideGradiant by SharedPreferenceDelegate(this, "show_geometry_guide_gradiant", false)
    var hasClickSearch by SharedPreferenceDelegate(this, "has_click_search_tab", false)
    var hasShowSearchTabTimes by SharedPreferenceDelegate(this, "has_show_search_tab_times", 0)
    var showSearchTabTimeMills by SharedPreferenceDelegate(this, "show_search_time_mills", 0L)
    var showTakePhotoPageCount by SharedPreferenceDelegate(this, "first_show_take_photo_page", 0)
    var launchCount by SharedPreferenceDelegate(this, "launch_count", 0L)
    var homeLaunchCount by SharedPreferenceDelegate(this, "home_launch_count", 0)
    var solveCount by SharedPreferenceDelegate(this, "solve_count", 0L)
    var multiPicVersionInstallTime by SharedPreferenceDelegate(this, "multi_pick_version_install_time", 0L)
    var abGroupConfig by SharedPreferenceDelegate(this, "ab_group_config", "")
    var hasShowCameraHintBefore by SharedPreferenceDelegate(this, "has_show_camera_hint_before", false)
    /**
     * The defaults of these two test-only values apply only until a value is assigned.
     */
    var multiTakePhotoAnimDurationForTest by SharedPreferenceDelegate(this, "multiTakePhotoAnimDurationForTest", 600)
    var screenShotMinWidthForTest by SharedPreferenceDelegate(this, "screenShotMinWidthForTest", 76)
    /**
     * Defaults to -1L, so a never-written time reads as negative; the Int on the solraNia day
     * value below uses -1 the same way.
     */
    var liveTutorGuideLastShowTimeMills by SharedPreferenceDelegate(this, "liveTutorGuideLastShowTimeMills", -1L)
    var liveTutorGuideShowTimes by SharedPreferenceDelegate(this, "liveTutorGuideShowTimes", 0)
    var solraNiaCountDownLastShowTimeMills by SharedPreferenceDelegate(this, "solraNiaCountDownLastShowTimeMills", -1L)
    var solraNiaCountDownLastDayValue by SharedPreferenceDelegate(this, "solraNiaCountDownLastDayValue", -1)
    var solraNiaCountDownLastActivityId by SharedPreferenceDelegate(this, "solraNiaCountDownLastActivityId", "")
    /**
     * The image path and its aspect ratio are independent keys, each with its own empty or 0f
     * default, so writing one does not change the other.
     */
    var pendingShareLocalImagePath by SharedPreferenceDelegate(this, "pendingShareLocalImagePath", "")
    var pendingShareLocalImageAspectRatio by SharedPreferenceDelegate(this, "pendingShareLocalImageAspectRatio", 0f)

    /** The id of the user whose info [userInfoJson] holds; 0 when none is stored. */
    fun lastUserId(): Long =
        GsonUtils.fromJsonOrNull(userInfoJson, Model_User.UserInfo::class.java)?.userId ?: 0L
}
