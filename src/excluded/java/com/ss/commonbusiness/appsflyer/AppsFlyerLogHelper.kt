/*
 * Sends tracking events to the AppsFlyer SDK and adds local rules that decide when some events go
 * out. logEvent switches on the event name. Launch, purchase, subfail and unknown names are
 * forwarded directly, while milestone events are sent until a send succeeds. Launch also produces
 * derived retention and activity events from stored timestamps and counters. All of this state
 * lives in LogEventPrefs, and an event's once-only flag is set only by its nested listener's
 * onSuccess. Only the launch branch writes firstLaunchTime, so snap9 can fire only after launch
 * has been logged.
 */
package com.ss.commonbusiness.appsflyer

import android.content.Context
import androidx.annotation.Keep
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.ss.android.common.utility.kv.HSharedPreferences
import logging.Logger
import common.util.base.storage.prefs.delegate.PreferenceDelegate
import common.util.base.tracking.api.EventLogger

@Keep
class AppsFlyerLogHelper : EventLogger {


    /**
     * Matches the exact event string. Any name not handled by a branch, including the three
     * derived names, is forwarded unchanged.
     */
    override fun logEvent(context: Context, event: String, eventValues: Map<String, Any>?) {
        when (event) {
            AF_EVENT_LAUNCH -> {
                // Launch is sent on every call without a listener, so the debug line only shows
                // that the call returned, not that delivery was confirmed.
                AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_LAUNCH, eventValues)
                Logger.d(TAG, "EVENT_LAUNCH:success")

                //------------本地统计次留与7留-----------------
                val prefs = LogEventPrefs
                //只有第一次进入app时会向本地存入第一次进入时间
                if (prefs.firstLaunchTime < 0) {
                    // The default is -1, so only the first launch takes this branch. It sets the
                    // start time but neither counts an active day nor sets lastLaunchTime.
                    prefs.firstLaunchTime = System.currentTimeMillis()
                } else {
                    val currentTime = System.currentTimeMillis()
                    //如果次留日志未打过，且第一次进入时间时间与现在的时间相距是一天到两天，则可以记录
                    if (!prefs.has_log_retentiond_1 && currentTime - prefs.firstLaunchTime in (1000 * 60 * 60 * 24).toLong() until (1000 * 60 * 60 * 24 * 2 + 1).toLong()) {
                        // The window is 86,400,000 to 172,800,000 ms inclusive, because until
                        // excludes the +1 bound. For example, a launch 30 hours after the first is
                        // sent, but one at 49 hours is not. A failed send retries on the next
                        // launch inside the window.
                        AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_RETENTIOND_1, eventValues, Retentiond1Listener())
                    }
                    //如果7留日志未打过，且第一次进入时间时间与现在的时间相距是七天到八天，则可以记录
                    if (!prefs.has_log_retentiond_7 && currentTime - prefs.firstLaunchTime in (1000 * 60 * 60 * 24 * 7).toLong() until (1000 * 60 * 60 * 24 * 8 + 1).toLong()) {
                        // The products are computed as Int and widened only afterwards. Eight days
                        // stays under Int.MAX_VALUE, but a window beyond about 24 days would
                        // overflow before toLong.
                        AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_RETENTIOND_7, eventValues, Retentiond7Listener())
                    }
                    //如果现在的时间与第一次进入时间相隔没有超过8天
                    val isInWeek1 = (currentTime - prefs.firstLaunchTime) < (1000 * 60 * 60 * 24 * 8).toLong()
                    //如果这次的进入时间与上次相隔了1天
                    val isInANewDay = (currentTime - prefs.lastLaunchTime) > (1000 * 60 * 60 * 24).toLong()
                    // isInANewDay means more than 24 hours since lastLaunchTime, not a calendar
                    // change. While lastLaunchTime is still -1 it is true. Example: first launch
                    // at hour 0, then hours 30, 56 and 81 give counts 1, 2 and 3, and the third
                    // sends act3of7.
                    if (!prefs.has_log_act_3_of_7 && isInWeek1 && isInANewDay) {
                        prefs.actDayNumOf7 += 1
                        // Once the count reaches 3, lastLaunchTime stops updating. Until the send
                        // succeeds, every later launch in the first 8 days increments the count
                        // and sends again.
                        if (prefs.actDayNumOf7 >= 3) {
                            AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_ACT_3_OF_7, eventValues, Act3Of7Listener())
                        } else prefs.lastLaunchTime = currentTime
                    }
                }
            }
            // Login, trial, subscription, subpay, choosesubject and matching share one rule:
            // return once the flag is true, otherwise send with a listener that sets it. Calls
            // made before the SDK confirms, or after a failed send, send the event again.
            AF_EVENT_LOGIN -> {
                val prefs = LogEventPrefs
                if (prefs.has_log_login) {
                    Logger.d(TAG, "EVENT_LOGIN:return")
                    return
                }
                AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_LOGIN, eventValues, LoginListener())
            }
            AF_EVENT_TRIAL -> {
                val prefs = LogEventPrefs
                if (prefs.has_log_trial) {
                    Logger.d(TAG, "EVENT_TRIAL:return")
                    return
                }
                AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_TRIAL, eventValues, TrialListener())
            }
            AF_EVENT_SUBSCRIPTION -> {
                val prefs = LogEventPrefs
                if (prefs.has_log_subscription) {
                    Logger.d(TAG, "EVENT_SUBSCRIPTION:return")
                    return
                }
                AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_SUBSCRIPTION, eventValues, SubscriptionListener())
            }
            AF_EVENT_SUB_PAY -> {
                val prefs = LogEventPrefs
                if (prefs.has_log_sub_pay) {
                    Logger.d(TAG, "EVENT_SUB_PAY:return")
                    return
                }
                AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_SUB_PAY, eventValues, SubPayListener())
            }
            AF_EVENT_CHOOSE_SUBJECT -> {
                val prefs = LogEventPrefs
                if (prefs.has_log_choose_subject) {
                    Logger.d(TAG, "EVENT_CHOOSE_SUBJECT:return")
                    return
                }
                AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_CHOOSE_SUBJECT, eventValues, ChooseSubjectListener())
            }
            AF_EVENT_MATCHING -> {
                val prefs = LogEventPrefs
                if (prefs.has_log_matching) {
                    Logger.d(TAG, "EVENT_MATCHING:return")
                    return
                }
                AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_MATCHING, eventValues, MatchingListener())
            }
            AF_EVENT_SNAP_9 -> {
                val prefs = LogEventPrefs

                if (prefs.has_log_snap_9) {
                    Logger.d(TAG, "EVENT_SNAP_9:return")
                    return
                }

                // Snaps are counted only within 24 hours of firstLaunchTime. If launch was never
                // logged, the time is -1, the difference exceeds a day, and every call returns
                // here.
                val currentTime = System.currentTimeMillis()
                //只统计第一次进入app一天以内的次数
                if (currentTime - prefs.firstLaunchTime >= (1000 * 60 * 60 * 24).toLong()) {
                    return
                }

                // snapNum persists across calls. For example, snaps at hours 2 and 5 give counts 1
                // and 2, and the second sends snap9. Later snaps within the day keep counting and
                // resending until the flag is set.
                prefs.snapNum += 1
                if (prefs.snapNum >= 2) {
                    AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_SNAP_9, eventValues, Snap9Listener())
                }
            }
            // Purchase has no flag or listener and is sent on every call.
            AF_EVENT_PURCHASE -> {
                AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_PURCHASE, eventValues)
                Logger.d(TAG, "EVENT_PURCHASE:success")
            }
            AF_EVENT_SUB_FAIL -> {
                //不屏蔽订阅失败记录
                AppsFlyerLib.getInstance().logEvent(context, AF_EVENT_SUB_FAIL, eventValues)
                Logger.d(TAG, "EVENT_SUB_FAIL:success")
            }
            else -> {
                AppsFlyerLib.getInstance().logEvent(context, event, eventValues)
            }
        }
    }

    /**
     * Only the launch branch sends the three derived names. Passing one of them to logEvent
     * directly falls to the else branch and skips every once-only check.
     */
    companion object {
        private const val TAG = "AppsFlyerLogHelper"
        //------------------appsflyer事件名-------------------------
        /**本地统计第二天次留*/
        const val AF_EVENT_RETENTIOND_1 = "retentiond1"
        /**本地统计第七天留存*/
        const val AF_EVENT_RETENTIOND_7 = "retentiond7"
        /**本地统计的激活7日内三日活跃*/
        const val AF_EVENT_ACT_3_OF_7 = "act3of7"
        /**进入app*/
        const val AF_EVENT_LAUNCH = "launch"
        /**登录*/
        const val AF_EVENT_LOGIN = "login"
        /**试用*/
        const val AF_EVENT_TRIAL = "trial"
        /**订阅*/
        const val AF_EVENT_SUBSCRIPTION = "subscription"
        /**订阅支付*/
        const val AF_EVENT_SUB_PAY = "subpay"
        /**选择科目*/
        const val AF_EVENT_CHOOSE_SUBJECT = "choosesubject"
        /**第一次匹配后*/
        const val AF_EVENT_MATCHING = "matching"
        /**第一次进入app一天内达到2次*/
        const val AF_EVENT_SNAP_9 = "snap9"
        /**购买*/
        const val AF_EVENT_PURCHASE = "purchase"
        /**订阅失败*/
        const val AF_EVENT_SUB_FAIL = "subfail"
    }


    /**
     * Holds all persistent state used by logEvent, stored through PreferenceDelegate under the
     * store named apps_flyer_event. Flags default to false and become true only after a confirmed
     * send. The times are epoch milliseconds defaulting to -1, meaning "never launched". The
     * counters start at 0 and are only incremented.
     */
    object LogEventPrefs : HSharedPreferences("apps_flyer_event") {
        var has_log_choose_subject by PreferenceDelegate(this, "has_log_choose_subject", false)
        var has_log_matching by PreferenceDelegate(this, "has_log_matching", false)
        var has_log_snap_9 by PreferenceDelegate(this, "has_log_snap_9", false)
        var has_log_subscription by PreferenceDelegate(this, "has_log_subscription", false)
        var has_log_sub_pay by PreferenceDelegate(this, "has_log_sub_pay", false)
        var has_log_trial by PreferenceDelegate(this, "has_log_trial", false)
        var has_log_login by PreferenceDelegate(this, "has_log_login", false)
        var has_log_retentiond_1 by PreferenceDelegate(this, "has_log_retentiond_1", false)
        var has_log_retentiond_7 by PreferenceDelegate(this, "has_log_retentiond_7", false)
        var has_log_act_3_of_7 by PreferenceDelegate(this, "has_log_act_3_of_7", false)
        var firstLaunchTime by PreferenceDelegate(this, "first_launch_time", -1L)
        var lastLaunchTime by PreferenceDelegate(this, "last_launch_time", -1L)
        var actDayNumOf7 by PreferenceDelegate(this, "act_day_num_of_7", 0)
        var snapNum by PreferenceDelegate(this, "snap_num", 0)
    }

    /**
     * Every listener has the same shape: onSuccess sets only its own event's flag, which is what
     * stops later sends of that event.
     */
    class LoginListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            LogEventPrefs.has_log_login = true
            Logger.d(TAG, "EVENT_LOGIN:success")
        }

        /**
         * Errors are ignored, so the flag stays false and the next qualifying call sends the event
         * again.
         */
        override fun onError(i: Int, s: String) {
        }
    }

    class Retentiond1Listener : AppsFlyerRequestListener {
        override fun onSuccess() {
            LogEventPrefs.has_log_retentiond_1 = true
            Logger.d(TAG, "EVENT_RETENTIOND_1:success")
        }

        override fun onError(i: Int, s: String) {
        }
    }

    class Retentiond7Listener : AppsFlyerRequestListener {
        override fun onSuccess() {
            LogEventPrefs.has_log_retentiond_7 = true
            Logger.d(TAG, "EVENT_RETENTIOND_7:success")
        }

        override fun onError(i: Int, s: String) {
        }
    }

    class TrialListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            LogEventPrefs.has_log_trial = true
            Logger.d(TAG, "EVENT_TRIAL:success")
        }

        override fun onError(i: Int, s: String) {
        }
    }

    class SubscriptionListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            LogEventPrefs.has_log_subscription = true
            Logger.d(TAG, "EVENT_SUBSCRIPTION:success")
        }

        override fun onError(i: Int, s: String) {
        }
    }

    class SubPayListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            LogEventPrefs.has_log_sub_pay = true
            Logger.d(TAG, "EVENT_SUB_PAY:success")
        }

        override fun onError(i: Int, s: String) {
        }
    }

    class ChooseSubjectListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            LogEventPrefs.has_log_choose_subject = true
            Logger.d(TAG, "EVENT_CHOOSE_SUBJECT:success")
        }

        override fun onError(i: Int, s: String) {
        }
    }

    class MatchingListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            LogEventPrefs.has_log_matching = true
            Logger.d(TAG, "EVENT_MATCHING:success")
        }

        override fun onError(i: Int, s: String) {
        }
    }

    /**
     * Besides blocking snap9, this flag stops snapNum from growing, because the branch returns
     * before incrementing.
     */
    class Snap9Listener : AppsFlyerRequestListener {
        override fun onSuccess() {
            LogEventPrefs.has_log_snap_9 = true
            Logger.d(TAG, "EVENT_SNAP_9:success")
        }

        override fun onError(i: Int, s: String) {
        }
    }

    /**
     * Setting this flag is the only thing that ends the act3of7 branch, since the counter keeps
     * rising while lastLaunchTime stays fixed.
     */
    class Act3Of7Listener : AppsFlyerRequestListener {
        override fun onSuccess() {
            LogEventPrefs.has_log_act_3_of_7 = true
            Logger.d(TAG, "EVENT_ACT_3_OF_7:success")
        }

        override fun onError(i: Int, s: String) {
        }
    }
}
