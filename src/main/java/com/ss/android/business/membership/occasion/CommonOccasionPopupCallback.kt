/*
 * Runs one occasion popup attempt when the popup queue invokes it with a finish callback. It may
 * first roll over the stored daily solving count, then checks the execution guard for an active
 * attempt. Next it fetches the server popup result on the IO dispatcher inside the top activity's
 * lifecycle scope, and lets the debug service override that result. The result's popupType picks
 * the path: 1 shows a regular popup, 2 a routed popup, 3 a full page backed by an optional local
 * bundle, and 0 or any other value ends without a popup. The attempt is checked again around the
 * request, and finishWithoutPopup reports a reason to the guard and false to the queue.
 */
package com.ss.android.business.membership.occasion

import app.lifecycle3.ActivityStackManager

import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import logging.AppLogger

import com.welsato.common.track.LogParams
import com.fenrozo.common.popqueue.base.PopItem
import com.ss.android.common.utility.extension.isValidUrl
import com.ss.android.common.utility.extension.tryOrDefault
import com.ss.android.common.utility.utils.DateUtils2
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.commonbusiness.context.track.EventTracker

import app.debug2.DebugServiceProxy

import app.solrania.SolraNiaTriggerActivityCodeServiceProxy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import occasion.OccasionLogger
import occasion.OccasionReporter

import occasion.OccasionTriggerStore

/**
 * When executionGuard is null no attempt is looked up, so attempt stays null and every staleness
 * check below is skipped.
 */
internal class CommonOccasionPopupCallback(
    private val needFixTodaySolvingCount: Boolean,
    private val occasionName: String,
    private val thisApply: OccasionPriorityTask,
    private val executionGuard: TakePhotoExecutionGuard?,
    private val trigger: String,
    private val priority: Int,
    private val scene: String
) : Function1<Function2<PopItem, Boolean, Unit>, Unit> {

    override fun invoke(popupFinishCallback: Function2<PopItem, Boolean, Unit>) {
        // Snapshot taken synchronously, before the coroutine starts, so the request and the
        // stability event use the same value.
        val launchSolvingCount = OccasionDataManager.cachedValue
        if (needFixTodaySolvingCount) {
            val currentTimeMillis = System.currentTimeMillis()
            // Restart the daily count when the last record is from another day
            if (!DateUtils2.isSameDay(System.currentTimeMillis(), OccasionSharedPrefs.instance.lastSolvingTimes)) {
                // Example: lastSolvingTimes is yesterday, so todaySolvingCount becomes 1 and
                // lastSolvingTimes becomes now; a same-day timestamp leaves both untouched.
                OccasionSharedPrefs.instance.todaySolvingCount = 1L
                OccasionSharedPrefs.instance.lastSolvingTimes = currentTimeMillis
            }
        }
        val todayShowCount = OccasionDataManager.todayShowCount
        OccasionLogger.log(
            "OccasionTaskFactory",
            "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!  action $occasionName launchSolvingCount $launchSolvingCount"
        )
        // A missing page tag becomes an empty string, which together with trigger is the key the
        // guard uses to find the active attempt.
        val pageTag = thisApply.lastPageTag ?: ""
        val attempt = executionGuard?.getActiveAttempt(trigger, pageTag)
        // With a guard but no active attempt the task is stale; there is no attempt to report, so
        // only the queue is told false.
        if (executionGuard != null && attempt == null) {
            OccasionLogger.log(
                "OccasionTaskFactory",
                "skip stale task before get occasion=$occasionName pageTag=$pageTag"
            )
            popupFinishCallback(thisApply, false)
            return
        }
        // Only a FragmentActivity on top supplies a lifecycleScope, so the request is bound to
        // that activity's lifecycle.
        val activityContext = ActivityStackManager.getTopValidActivity()
        val scope = (activityContext as? FragmentActivity)?.lifecycleScope

        if (scope == null) {
            OccasionLogger.log("OccasionTaskFactory", "task scope is null")
            // The guard hears "scope_missing" only when an attempt exists.
            attempt?.let { executionGuard?.onCandidateFinishedWithoutPopup(it, "scope_missing") }
            popupFinishCallback(thisApply, false)
            return
        }

        // Set as the first statement of the coroutine body; the completion handler uses it to
        // finish a coroutine that was cancelled before its body ever ran.
        var started = false
        scope.launch(Dispatchers.IO) {
            started = true
            // The attempt may have been superseded between launch and the coroutine running on the
            // IO thread.
            if (attempt != null && executionGuard?.isAttemptActive(attempt) != true) {
                popupFinishCallback(thisApply, false)
                return@launch
            }
            val lastShowQuestionId = OccasionTriggerStore.getLastShowQuestionId()
            val triggerActivityCode =
                SolraNiaTriggerActivityCodeServiceProxy.triggerActivityCode ?: ""
            // tryOrDefault is given null as its fallback; a null result has a null popupType,
            // which falls to the else branch and is reported as api_error.
            val popUpResult = tryOrDefault({
                ServerPopUpResult(
                    occasionName,
                    triggerActivityCode,
                    lastShowQuestionId,
                    launchSolvingCount,
                    todayShowCount
                )()
            }, null)
            // The debug service receives the possibly null server result together with the same
            // request inputs.
            val overridePopUpResult =
                DebugServiceProxy.instance.overrideOccasionPopupResponse(
                    popUpResult,
                    triggerActivityCode,
                    lastShowQuestionId
                )
            // The attempt may have been superseded while the request was in flight
            if (attempt != null && executionGuard?.isAttemptActive(attempt) != true) {
                OccasionLogger.log(
                    "OccasionTaskFactory",
                    "drop stale get response occasion=$occasionName attemptId=${attempt.attemptId}"
                )
                popupFinishCallback(thisApply, false)
                return@launch
            }

            OccasionLogger.log(
                "OccasionTaskFactory",
                "popUpResult popType ${overridePopUpResult?.popupConfig?.popupType}"
            )
            // popupType chooses the presentation: 0 none, 1 popup, 2 routed popup, 3 full page,
            // anything else error.
            when (overridePopUpResult?.popupConfig?.popupType) {
                0 -> {
                    OccasionReporter.reportOccasion(occasionName, "no_available_popup")
                    finishWithoutPopup(
                        attempt = attempt,
                        popupFinishCallback = popupFinishCallback,
                        thisApply = thisApply,
                        executionGuard = executionGuard,
                        reason = "no_available_popup"
                    )
                }

                1 -> {
                    OccasionReporter.reportOccasion(occasionName, "succeed")
                    // Falls back to -1 when popup_count is absent or not a number
                    val showDurations = try {
                        // Example: popup_count "3" gives 3, "abc" throws NumberFormatException and
                        // gives -1, and a missing key gives -1.
                        overridePopUpResult?.popupConfig?.extra?.get("popup_count")?.toInt() ?: -1
                    } catch (e: NumberFormatException) {
                        -1
                    }
                    // The new ShowPopupCallback is passed as this into showPopup, together with
                    // the same attempt, guard and finish callback.
                    ShowPopupCallback(
                        occasionName,
                        showDurations,
                        pageTag,
                        attempt,
                        popupFinishCallback,
                        thisApply,
                        scene,
                        executionGuard
                    ).apply {
                        OccasionTaskFactory.showPopup(
                            priority,
                            attempt,
                            executionGuard,
                            thisApply,
                            pageTag,
                            occasionName,
                            this,
                            popupFinishCallback
                        )
                    }
                }

                3 -> {
                    // A null popupConfig skips this block and the elvis branch ends the attempt
                    // with "popup_config_missing".
                    overridePopUpResult?.popupConfig?.let { popupConfig ->
                        OccasionReporter.reportOccasion(occasionName, "succeed")

                        // Stays empty when cacheResourceURL is null or not a valid URL.
                        var videoLocalUrl = ""
                        val cacheResourceUrl = popupConfig.cacheResourceURL
                        // Treated as present unless the bundle file is known to be missing
                        val checkExist = cacheResourceUrl?.takeIf { it.isValidUrl() }?.let { url ->
                            val innerPath = url.replace("\\", "/", false)
                            // Backslashes become slashes, and the channel is the text before the
                            // first slash; example "chan\dir/index.html" gives channel "chan" and
                            // bundle "dir/index.html".
                            val channelName =
                                innerPath.substringBefore("/", innerPath).takeIf {
                                    it.isNotEmpty()
                                } ?: ""
                            val bundleName = innerPath.substring(channelName.length + 1)
                            val file = GeckoDelegate.getBundleFile(channelName, bundleName)
                            val lynxUrl = LynxWidgetDelegate.getLynxUrl(channelName, bundleName)
                            // Built from the lynx URL plus gecko channel, bundle and access key
                            // parameters whenever the URL is valid, even if the bundle file is
                            // missing.
                            videoLocalUrl = Uri.parse(lynxUrl).buildUpon()
                                .appendQueryParameter(
                                    "gecko_channel",
                                    channelName
                                )
                                .appendQueryParameter(
                                    "gecko_bundle",
                                    bundleName
                                )
                                .appendQueryParameter(
                                    "gecko_access_key",
                                    GeckoDelegate.getAccessKey()
                                )
                                .toString()
                            // A null bundle file counts as present; only a file known to the
                            // delegate that does not exist makes checkExist false.
                            file?.exists() ?: true
                        } ?: true
                        val defaultPop = overridePopUpResult.popupConfig?.defaultPopup
                        // "" means there is no default popup, "origin" means the resource is
                        // present, and "default" means the fallback popup will be shown.
                        val state = when {
                            defaultPop == null -> ""
                            checkExist -> "origin"
                            else -> "default"
                        }
                        // Stability event: status 0 means the file is present and 1 missing, and
                        // duration is measured from OccasionTaskFactory.startTimeMillis.
                        EventTracker.logEventWithParams("dev_feature_stability", LogParams().apply {
                            put("type", "popup_check_file")
                            put("status", if (checkExist) 0 else 1)
                            put(
                                "scene",
                                popupConfig.cacheResourceURL ?: ""
                            )
                            put("total_count", launchSolvingCount)
                            put(
                                "duration",
                                System.currentTimeMillis() - OccasionTaskFactory.startTimeMillis
                            )
                            put("state", state)
                        }, true)
                        AppLogger.i(
                            "OccasionTaskFactory",
                            "show fullpage $scene checkExist $checkExist videoLocalUrl $videoLocalUrl defaultPop $defaultPop"
                        )
                        // Present resource: show the configured popupConfig with the fallback flag
                        // false. Missing resource: show defaultPop with the flag true. Neither:
                        // end with "fallback_popup_missing".
                        if (checkExist) {
                            OccasionTaskFactory.showFullPage(
                                scope,
                                scene,
                                occasionName,
                                popupConfig,
                                videoLocalUrl,
                                popupFinishCallback,
                                thisApply,
                                pageTag,
                                priority,
                                false,
                                executionGuard,
                                attempt
                            )
                        } else if (defaultPop != null) {
                            OccasionTaskFactory.showFullPage(
                                scope, scene, occasionName, defaultPop, videoLocalUrl,
                                popupFinishCallback, thisApply, pageTag, priority, true,
                                executionGuard, attempt
                            )
                        } else {
                            finishWithoutPopup(
                                attempt,
                                popupFinishCallback,
                                thisApply,
                                executionGuard,
                                "fallback_popup_missing"
                            )
                        }
                    } ?: finishWithoutPopup(
                        attempt = attempt,
                        popupFinishCallback = popupFinishCallback,
                        thisApply = thisApply,
                        executionGuard = executionGuard,
                        reason = "popup_config_missing"
                    )
                }

                2 -> {
                    OccasionReporter.reportOccasion(occasionName, "succeed")
                    // The route is required; a null or blank route ends the attempt even though
                    // "succeed" was already reported.
                    val page = overridePopUpResult?.popupConfig?.route
                    if (page.isNullOrBlank()) {
                        finishWithoutPopup(
                            attempt = attempt,
                            popupFinishCallback = popupFinishCallback,
                            thisApply = thisApply,
                            executionGuard = executionGuard,
                            reason = "popup_route_missing"
                        )
                    } else {
                        // Receives the whole overridden result and the non-blank route, and is
                        // passed as this into showPopup like the type 1 path.
                        ShowSparkPopupCallback(
                            overridePopUpResult,
                            scene,
                            occasionName,
                            scope,
                            popupFinishCallback,
                            thisApply,
                            pageTag,
                            page
                        ).apply {
                            OccasionTaskFactory.showPopup(
                                priority,
                                attempt,
                                executionGuard,
                                thisApply,
                                pageTag,
                                occasionName,
                                this,
                                popupFinishCallback
                            )
                        }
                    }
                }

                else -> {
                    // Covers a null result, a null popupConfig and any unrecognised popupType.
                    OccasionReporter.reportOccasion(occasionName, "api_error")
                    finishWithoutPopup(
                        attempt = attempt,
                        popupFinishCallback = popupFinishCallback,
                        thisApply = thisApply,
                        executionGuard = executionGuard,
                        reason = "api_error"
                    )
                }
            }
        }.invokeOnCompletion {
            // A body that ran is expected to finish the queue item itself, so only an unstarted,
            // cancelled coroutine is finished here.
            if (!started) {
                finishWithoutPopup(attempt, popupFinishCallback, thisApply, executionGuard, "scope_cancelled")
            }
        }
    }

    companion object {
        /**
         * The guard is notified first, and only when an attempt exists; the queue is always told
         * false.
         */
        private fun finishWithoutPopup(
            attempt: OccasionTaskAttempt?,
            popupFinishCallback: Function2<PopItem, Boolean, Unit>,
            thisApply: OccasionPriorityTask,
            executionGuard: TakePhotoExecutionGuard?,
            reason: String,
        ) {
            attempt?.let { task ->
                executionGuard?.onCandidateFinishedWithoutPopup(task, reason)
            }
            popupFinishCallback.invoke(thisApply, false)
        }
    }
}
