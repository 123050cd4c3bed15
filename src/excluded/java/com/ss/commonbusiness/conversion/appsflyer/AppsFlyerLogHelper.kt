/*
 * Forwards the app's conversion events to the AppsFlyer SDK and sends most of them at most once
 * per install. logEvent turns each ConversionEvent into an event name, with extra counting for
 * snaps, and passes it to logEventByName. logEventByName checks a persisted flag in EventPrefs,
 * writes a stability log line through logStabilityEvent, then calls AppsFlyerLib. For most
 * once-only events the flag is written by a nested AppsFlyerRequestListener only when the SDK
 * reports success, so a failed send is tried again on a later call. Snap counting only works after
 * a launch has been logged, because the launch branch is what stores firstLaunchTime, which the
 * snap and retention checks measure from.
 */
package com.ss.commonbusiness.conversion.appsflyer

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.appevents.AppEventsLogger
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runOrDefault
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.commonbusiness.context.track.logEventWithParams
import com.ss.commonbusiness.conversion.main.IConversionLogger
import com.ss.commonbusiness.conversion.util.SnapApiLogHelper2
import conversion.ConversionEvent
import java.math.BigDecimal
import java.util.Currency
import kotlin.reflect.KMutableProperty0
import logging.Logger

/**
 * Only logEvent and the helpers it reaches carry behaviour; the other IConversionLogger overrides
 * return null or false, or do nothing.
 */
class AppsFlyerLogHelper : IConversionLogger {
    /**
     * These strings are sent to AppsFlyer as the event names and are also the case labels in
     * logEventByName, so changing a value changes both what is sent and which branch handles it.
     */
    companion object {
        private const val TAG = "AppsFlyerLogHelper"
        private const val EVENT_ONBOARDING_SUCCESS = "onboardingsuccess"
        private const val EVENT_LAUNCH = "launch"
        private const val EVENT_LOGIN = "login"
        private const val EVENT_RETENTIOND_1 = "retentiond1"
        private const val EVENT_RETENTIOND_7 = "retentiond7"
        private const val EVENT_ACT_3_OF_7 = "act3of7"
        private const val EVENT_GRADE_HIGH_SCHOOL = "highschool"
        private const val EVENT_GRADE_COLLEGE = "college"
        private const val EVENT_SNAP_1 = "snap1"
        private const val EVENT_SNAP_3 = "snap3"
        private const val EVENT_SNAP_5 = "snap5"
        private const val EVENT_SNAP_9 = "snap9"
        private const val EVENT_CHOOSE_SUBJECT = "choosesubject"
        private const val EVENT_MATCHING = "matching"
        private const val EVENT_TRIAL = "trial"
        private const val EVENT_SUB_PAY = "subpay"
        private const val EVENT_SUBSCRIPTION = "subscription"
        private const val EVENT_PURCHASE = "purchase"
        private const val EVENT_SUB_FAIL = "subfail"
        private const val EVENT_DEVICE_TIER_LOW = "device_tier_low"
        private const val EVENT_DEVICE_TIER_MID = "device_tier_mid"
        private const val EVENT_DEVICE_TIER_HIGH = "device_tier_high"
    }

    override fun getStatConfig(): SnapApiLogHelper2? = null

    override fun shouldLogEvent(event: ConversionEvent): Boolean = false

    override fun sendEvent(event: ConversionEvent) {
    }

    override suspend fun isEventEligible(event: ConversionEvent): Boolean = false

    /**
     * Maps the event to a name and, for most events, ends in the single logEventByName call at the
     * bottom. Branches that return early either send the event themselves or drop it.
     */
    override fun logEvent(context: Context, commonConversionEvent: ConversionEvent) {
        Logger.appLogger.info(TAG, "logEvent: $commonConversionEvent")
        val eventName = when (commonConversionEvent) {
            ConversionEvent.LoginEvent -> EVENT_LOGIN
            ConversionEvent.MatchingEvent -> EVENT_MATCHING
            ConversionEvent.SubPayEvent -> EVENT_SUB_PAY
            is ConversionEvent.SubscriptionEvent -> {
                // The subscription branch builds currency and revenue parameters from the event
                // and sends them directly, then returns so the shared call below does not run.
                val params: Map<String, Any?> = mapOf(
                    AFInAppEventParameterName.CURRENCY to commonConversionEvent.afCurrency,
                    AFInAppEventParameterName.REVENUE to commonConversionEvent.afRevenue
                )
                logEventByName(context, EVENT_SUBSCRIPTION, params)
                return
            }

            is ConversionEvent.PurchaseEvent -> {
                // A purchase goes through the shared call below with null params, so this path
                // sends no revenue fields for it.
                EVENT_PURCHASE
            }

            ConversionEvent.ChooseSubjectEvent -> EVENT_CHOOSE_SUBJECT
            ConversionEvent.LaunchEvent -> EVENT_LAUNCH
            ConversionEvent.SnapEvent -> {
                // Snaps only count within 24 hours (86,400,000 ms) of firstLaunchTime. If no
                // launch has been logged yet, firstLaunchTime is -1, so diff is now + 1, far past
                // the limit, and the snap is ignored.
                val now = System.currentTimeMillis()
                val diff = now - EventPrefs.firstLaunchTime
                if (diff >= 86400000L) {
                    return
                }
                // A persisted counter that goes up once for each snap inside the window.
                EventPrefs.snapNum = EventPrefs.snapNum + 1
                val currentSnapNum = EventPrefs.snapNum
                Logger.appLogger.debug(
                    TAG,
                    "currentSnapNum:$currentSnapNum ${EventPrefs.has_log_snap_1} ${EventPrefs.has_log_snap_3} ${EventPrefs.has_log_snap_5} ${EventPrefs.has_log_snap_9}"
                )
                // Each threshold already reached is tried again on every later snap; logGatedEvent
                // skips those whose flag is set. Example: on the 4th snap, snap1 and snap3 are
                // attempted (snap1 is skipped if already flagged), then the method returns because
                // 4 < 9.
                if (currentSnapNum >= 1) {
                    logEventByName(context, EVENT_SNAP_1, null)
                }
                if (currentSnapNum >= 3) {
                    logEventByName(context, EVENT_SNAP_3, null)
                }
                if (currentSnapNum >= 5) {
                    logEventByName(context, EVENT_SNAP_5, null)
                }
                if (currentSnapNum < 9) {
                    return
                }
                // From the 9th snap on, the snap9 name falls through to the shared call below,
                // which routes it to logGatedEvent.
                EVENT_SNAP_9
            }

            ConversionEvent.SubFailEvent -> EVENT_SUB_FAIL
            ConversionEvent.TrialEvent -> EVENT_TRIAL
            ConversionEvent.CollegeEvent -> EVENT_GRADE_COLLEGE
            ConversionEvent.HighschoolEvent -> EVENT_GRADE_HIGH_SCHOOL
            ConversionEvent.OnboardingSuccessEvent -> EVENT_ONBOARDING_SUCCESS
            ConversionEvent.DeviceTierLowEvent -> EVENT_DEVICE_TIER_LOW
            ConversionEvent.DeviceTierMidEvent -> EVENT_DEVICE_TIER_MID
            ConversionEvent.DeviceTierHighEvent -> EVENT_DEVICE_TIER_HIGH
            else -> return
        }
        // Every name that reaches this call is sent with null params.
        logEventByName(context, eventName, null)
    }

    /**
     * Chooses how to send by name. Most names are sent once, gated by a flag in EventPrefs. Names
     * with no case of their own are sent on every call.
     */
    fun logEventByName(
        context: Context,
        eventName: String,
        params: Map<String, Any?>?
    ) {
        when (eventName) {
            EVENT_ONBOARDING_SUCCESS -> {
                // The onboarding flag is set only by OnboardingSuccessListener on success, so
                // calls made before that callback arrives each send again.
                if (EventPrefs.has_log_onboarding_success) return
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance()
                    .logEvent(context, eventName, params, OnboardingSuccessListener())
            }

            EVENT_GRADE_HIGH_SCHOOL -> {
                if (EventPrefs.has_log_high_school) return
                // The high-school flag is written before the send, whatever the SDK reports, so a
                // failed send is not retried. The college branch works the same way.
                EventPrefs.has_log_high_school = true
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance().logEvent(context, eventName, params)
            }

            EVENT_GRADE_COLLEGE -> {
                if (EventPrefs.has_log_college) return
                EventPrefs.has_log_college = true
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance().logEvent(context, eventName, params)
            }

            EVENT_DEVICE_TIER_LOW -> {
                // All three device-tier branches share one flag. Once any tier's send succeeds,
                // none of the three tiers is sent again.
                if (!EventPrefs.has_log_device_tier) {
                    logStabilityEvent(eventName)
                    AppsFlyerLib.getInstance()
                        .logEvent(context, eventName, params, DeviceTierLowListener(eventName))
                } else {
                    Logger.appLogger.info(
                        TAG,
                        "$eventName:return"
                    )
                }
            }

            EVENT_DEVICE_TIER_MID -> {
                if (!EventPrefs.has_log_device_tier) {
                    logStabilityEvent(eventName)
                    AppsFlyerLib.getInstance()
                        .logEvent(context, eventName, params, DeviceTierMidListener(eventName))
                } else {
                    Logger.appLogger.info(
                        TAG,
                        "$eventName:return"
                    )
                }
            }

            EVENT_DEVICE_TIER_HIGH -> {
                if (!EventPrefs.has_log_device_tier) {
                    logStabilityEvent(eventName)
                    AppsFlyerLib.getInstance()
                        .logEvent(context, eventName, params, DeviceTierHighListener(eventName))
                } else {
                    Logger.appLogger.info(
                        TAG,
                        "$eventName:return"
                    )
                }
            }

            EVENT_SNAP_1 -> {
                // The snap branches pass a property reference, so logGatedEvent reads the same
                // stored preference that it hands to the callback.
                logGatedEvent(context, eventName, params, EventPrefs::has_log_snap_1)
            }

            EVENT_SNAP_3 -> {
                logGatedEvent(context, eventName, params, EventPrefs::has_log_snap_3)
            }

            EVENT_SNAP_5 -> {
                logGatedEvent(context, eventName, params, EventPrefs::has_log_snap_5)
            }

            EVENT_SNAP_9 -> {
                logGatedEvent(context, eventName, params, EventPrefs::has_log_snap_9)
            }

            // Launch is sent on every call, with no flag; the retention and activity checks below
            // run afterwards.
            EVENT_LAUNCH -> {
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance().logEvent(context, eventName, params)
                Logger.appLogger.debug(
                    TAG,
                    "EVENT_LAUNCH:success"
                )
                val time = System.currentTimeMillis()
                // On the first launch ever, only the time is recorded and the method returns, so
                // retention and activity counting start from the next launch.
                if (EventPrefs.firstLaunchTime < 0) {
                    EventPrefs.firstLaunchTime = time
                    return
                }
                // The day-1 window is 86,400,000 to 172,800,000 ms after the first launch, both
                // ends inclusive (24 to 48 h). Example: a relaunch 30 h after the first gives diff
                // 108,000,000, which is in range, so retentiond1 is sent.
                if (!EventPrefs.has_log_retentiond_1) {
                    val diff = time - EventPrefs.firstLaunchTime
                    // Only the last literal becomes a Long. The Int product 1000*60*60 = 3,600,000
                    // is multiplied by 24L, giving 86,400,000. In the larger values the Int part
                    // stays below Int.MAX_VALUE, e.g. 86,400,000 * 2L = 172,800,000.
                    val diffMin = 1000 * 60 * 60 * 24.toLong()
                    val diffMax = 1000 * 60 * 60 * 24 * 2.toLong()
                    if (diff in diffMin..diffMax) {
                        logStabilityEvent(EVENT_RETENTIOND_1)
                        AppsFlyerLib.getInstance()
                            .logEvent(context, EVENT_RETENTIOND_1, params, RetentionD1Listener())
                    }
                }
                // The flag is set by RetentionD7Listener on success. Until then, each launch
                // inside the window sends retentiond7 again.
                if (!EventPrefs.has_log_retentiond_7) {
                    val diff = time - EventPrefs.firstLaunchTime
                    // The day-7 window runs from 604,800,000 to 691,200,000 ms, inclusive (168 to
                    // 192 h after the first launch).
                    val diffMin = 1000 * 60 * 60 * 24 * 7.toLong()
                    val diffMax = 1000 * 60 * 60 * 24 * 8.toLong()
                    if (diff in diffMin..diffMax) {
                        logStabilityEvent(EVENT_RETENTIOND_7)
                        AppsFlyerLib.getInstance().logEvent(
                            context,
                            EVENT_RETENTIOND_7,
                            params,
                            RetentionD7Listener()
                        )
                    }
                }

                // Count launches more than a day apart within the first eight days
                val firstLaunchDiff = time - EventPrefs.firstLaunchTime
                val maxMs = 1000 * 60 * 60 * 24 * 8.toLong()
                // The upper bound is exclusive, so a launch exactly 8 days after the first launch
                // no longer counts.
                val inRange = firstLaunchDiff < maxMs

                val minimumMS = 1000 * 60 * 60 * 24.toLong()
                // lastLaunchTime starts at -1 and changes only when a launch is counted. As a
                // result, the first launch checked after the first-launch return always passes the
                // 24 h test.
                val lastLaunchDiff = time - EventPrefs.lastLaunchTime
                val greaterThan24Hours = lastLaunchDiff > minimumMS
                if (!EventPrefs.has_log_act_3_of_7 && inRange && greaterThan24Hours) {
                    // Example: the first launch at t=0 returns early. At t=10h, lastLaunchTime is
                    // -1, so the count becomes 1 and last=10h. At t=20h, only 10h have passed, so
                    // nothing is counted. At t=36h, 26h have passed, so the count becomes 2 and
                    // last=36h. At t=62h, the count reaches 3 and act3of7 is sent.
                    val actDayNum = EventPrefs.actDayNumOf7
                    EventPrefs.actDayNumOf7 = actDayNum + 1
                    if (EventPrefs.actDayNumOf7 >= 3) {
                        logStabilityEvent(EVENT_ACT_3_OF_7)
                        AppsFlyerLib.getInstance()
                            .logEvent(context, EVENT_ACT_3_OF_7, params, ActDay3Of7Listener())
                        // Returning here leaves lastLaunchTime unchanged. The flag is set only by
                        // ActDay3Of7Listener on success; until then, each later qualifying launch
                        // raises the count again and sends once more.
                        return
                    }
                    EventPrefs.lastLaunchTime = time
                }
            }

            EVENT_SUB_FAIL -> {
                // Sub-fail, like purchase below, is sent on every call with no flag.
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance().logEvent(context, eventName, params)
                Logger.appLogger.debug(
                    TAG,
                    "EVENT_SUB_FAIL:success"
                )
            }

            EVENT_PURCHASE -> {
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance().logEvent(context, eventName, params)
                Logger.appLogger.debug(
                    TAG,
                    "EVENT_PURCHASE:success"
                )
            }

            EVENT_SUBSCRIPTION -> {
                // Gated by a flag that SubscriptionListener sets on success.
                if (EventPrefs.has_log_subscription) {
                    Logger.appLogger.debug(
                        TAG,
                        "EVENT_SUBSCRIPTION:return"
                    )
                    return
                }
                logStabilityEvent(eventName)
                // AppsFlyer receives null params here. The currency and revenue map is only read
                // below, to get the currency for the Facebook purchase.
                AppsFlyerLib.getInstance().logEvent(context, eventName, null, SubscriptionListener())
                val appEventsLogger = AppEventsLogger.newLogger(BaseApplication.appContext)
                // A missing currency becomes an empty string, and Currency.getInstance throws for
                // an empty or unrecognised code. The lookup is therefore run through runOrDefault
                // with null as the default.
                val currency = runOrDefault({
                    Currency.getInstance(
                        (params?.get(AFInAppEventParameterName.CURRENCY) as? String).orEmpty()
                    )
                }, null)
                // The purchase is logged to Facebook with an amount of zero, whatever revenue the
                // params carry.
                appEventsLogger.logPurchase(BigDecimal.ZERO, currency)
            }

            EVENT_SUB_PAY -> {
                // Sub-pay, trial, choose-subject, matching and login all follow one pattern: skip
                // when the flag is set, otherwise send with a listener that writes the flag only
                // on success.
                if (EventPrefs.has_log_sub_pay) {
                    Logger.appLogger.debug(
                        TAG,
                        "EVENT_SUB_PAY:return"
                    )
                    return
                }
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance().logEvent(context, eventName, params, SubPayListener())
            }

            EVENT_TRIAL -> {
                if (EventPrefs.has_log_trial) {
                    Logger.appLogger.debug(
                        TAG,
                        "EVENT_TRIAL:return"
                    )
                    return
                }
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance().logEvent(context, eventName, params, TrialListener())
            }

            EVENT_CHOOSE_SUBJECT -> {
                if (EventPrefs.has_log_choose_subject) {
                    Logger.appLogger.debug(
                        TAG,
                        "EVENT_CHOOSE_SUBJECT:return"
                    )
                    return
                }
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance()
                    .logEvent(context, eventName, params, ChooseSubjectListener())
            }

            EVENT_MATCHING -> {
                if (EventPrefs.has_log_matching) {
                    Logger.appLogger.debug(
                        TAG,
                        "EVENT_MATCHING:return"
                    )
                    return
                }
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance().logEvent(context, eventName, params, MatchingListener())
            }

            EVENT_LOGIN -> {
                if (EventPrefs.has_log_login) {
                    Logger.appLogger.debug(
                        TAG,
                        "EVENT_LOGIN:return"
                    )
                    return
                }
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance().logEvent(context, eventName, params, LoginListener())
            }

            else -> {
                // Names without a case of their own are sent on every call, with no deduplication.
                logStabilityEvent(eventName)
                AppsFlyerLib.getInstance().logEvent(context, eventName, params)
            }
        }
    }

    /**
     * A general form of the once-only pattern. It reads the flag through the property reference
     * and returns if it is set; otherwise it logs stability and sends, passing the same property
     * and the name to AppsFlyerRequestCallback.
     */
    fun logGatedEvent(
        context: Context,
        eventName: String,
        params: Map<String, Any?>?,
        getFlag: KMutableProperty0<Boolean>,
    ) {
        if (getFlag.get()) {
            Logger.appLogger.debug(TAG, "$eventName:return")
            return
        }
        logStabilityEvent(eventName)
        AppsFlyerLib.getInstance()
            .logEvent(context, eventName, params, AppsFlyerRequestCallback(getFlag, eventName))
    }

    /**
     * Each AppsFlyer send in logEventByName and logGatedEvent is preceded by this call, which
     * records the AppsFlyer event name as the scene of a dev_feature_stability event with type
     * af_event.
     */
    fun logStabilityEvent(eventName: String) {
        val builder = LogParams().apply {
            this.put("type", "af_event")
            this.put("scene", eventName)
        }
        logEventWithParams("dev_feature_stability", builder, false)
    }

    /**
     * Values are kept in a preferences store named apps_flyer_event, so flags, counters and launch
     * times persist across app restarts. This is what keeps once-only events and the day windows
     * working between sessions.
     */
    object EventPrefs : HSharedPreferences("apps_flyer_event") {
        var has_log_snap_1 by SharedPreferenceDelegate(this, "has_log_snap_1", false)
        var has_log_snap_3 by SharedPreferenceDelegate(this, "has_log_snap_3", false)
        var has_log_snap_5 by SharedPreferenceDelegate(this, "has_log_snap_5", false)
        var has_log_snap_9 by SharedPreferenceDelegate(this, "has_log_snap_9", false)
        var has_log_choose_subject by SharedPreferenceDelegate(this, "has_log_choose_subject", false)
        var has_log_matching by SharedPreferenceDelegate(this, "has_log_matching", false)
        var has_log_sub_pay by SharedPreferenceDelegate(this, "has_log_sub_pay", false)
        var has_log_trial by SharedPreferenceDelegate(this, "has_log_trial", false)
        var has_log_login by SharedPreferenceDelegate(this, "has_log_login", false)
        var has_log_retentiond_1 by SharedPreferenceDelegate(this, "has_log_retentiond_1", false)
        var has_log_retentiond_7 by SharedPreferenceDelegate(this, "has_log_retentiond_7", false)
        var has_log_act_3_of_7 by SharedPreferenceDelegate(this, "has_log_act_3_of_7", false)
        var has_log_subscription by SharedPreferenceDelegate(this, "has_log_subscription", false)
        /**
         * -1 means no launch has been recorded; the launch branch tests for this with < 0.
         */
        var firstLaunchTime by SharedPreferenceDelegate(this, "first_launch_time", -1L)

        /**
         * Updated only when the launch branch counts an activity day, not on every launch.
         */
        var lastLaunchTime by SharedPreferenceDelegate(this, "last_launch_time", -1L)
        /**
         * Both counters only ever increase, with no reset anywhere in this class.
         */
        var actDayNumOf7 by SharedPreferenceDelegate(this, "act_day_num_of_7", 0)
        var snapNum by SharedPreferenceDelegate(this, "snap_num", 0)
        var has_log_college by SharedPreferenceDelegate(this, "has_log_college", false)
        var has_log_high_school by SharedPreferenceDelegate(this, "has_log_high_school", false)
        var has_log_onboarding_success by SharedPreferenceDelegate(this, "has_log_onboarding_success", false)
        /**
         * One flag shared by all three device-tier listeners and branches.
         */
        var has_log_device_tier by SharedPreferenceDelegate(this, "has_log_device_tier", false)
    }

    /**
     * onSuccess persists the login flag. onError does nothing, so the flag stays false and the
     * next login event sends again. The other listeners below follow the same pattern for their
     * own flags.
     */
    class LoginListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_login = true
            Logger.appLogger.debug(
                TAG,
                "EVENT_LOGIN:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }

    /**
     * Sets the flag checked at the start of the subscription branch; the Facebook purchase is
     * logged whether or not this callback ever runs.
     */
    class SubscriptionListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_subscription = true
            Logger.appLogger.debug(
                TAG,
                "EVENT_SUBSCRIPTION:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }


    /**
     * The retention-day-1 flag is checked before the window test, so a failed send inside the 24
     * to 48 h window is sent again on the next launch in that window.
     */
    class RetentionD1Listener : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_retentiond_1 = true
            Logger.appLogger.debug(
                TAG,
                "EVENT_RETENTIOND_1:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }

    class RetentionD7Listener : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_retentiond_7 = true
            Logger.appLogger.debug(
                TAG,
                "EVENT_RETENTIOND_7:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }

    /**
     * Once this flag is set, the activity-day counting in the launch branch stops for good.
     */
    class ActDay3Of7Listener : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_act_3_of_7 = true
            Logger.appLogger.debug(
                TAG,
                "EVENT_ACT_3_OF_7:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }

    class SubPayListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_sub_pay = true
            Logger.appLogger.debug(
                TAG,
                "EVENT_SUB_PAY:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }

    class TrialListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_trial = true
            Logger.appLogger.debug(
                TAG,
                "EVENT_TRIAL:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }

    class MatchingListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_matching = true
            Logger.appLogger.debug(
                TAG,
                "EVENT_MATCHING:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }

    class ChooseSubjectListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_choose_subject = true
            Logger.appLogger.debug(
                TAG,
                "EVENT_CHOOSE_SUBJECT:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }

    /**
     * Sets the flag read at the start of the onboarding branch, which is the only gate that branch
     * has.
     */
    class OnboardingSuccessListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_onboarding_success = true
            Logger.appLogger.info(
                TAG,
                "EVENT_ONBOARDING_SUCCESS:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }

    /**
     * The three tier listeners differ only by class; each sets the shared device-tier flag and
     * logs the event name it was built with.
     */
    class DeviceTierLowListener(private val eventName: String) : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_device_tier = true
            Logger.appLogger.info(
                TAG,
                "$eventName:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }

    class DeviceTierMidListener(private val eventName: String) : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_device_tier = true
            Logger.appLogger.info(
                TAG,
                "$eventName:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }

    class DeviceTierHighListener(private val eventName: String) : AppsFlyerRequestListener {
        override fun onSuccess() {
            EventPrefs.has_log_device_tier = true
            Logger.appLogger.info(
                TAG,
                "$eventName:success"
            )
        }

        override fun onError(errorCode: Int, errorDesc: String) {
        }
    }
}
