/*
 * showModels runs the first two loading steps, first listing the solve model names and then
 * showing the second step title. After 200 ms it picks the keywords and passes them to
 * continueLoading. If keywords are already loaded they are used directly. Otherwise a timeout on
 * lifecycleScope races an observer on the keyword LiveData. Whichever finishes first removes the
 * observers, and the observer also cancels the timeout. A list holding only one empty string
 * becomes the common_subject string. Each outcome logs a dev_feature_stability event with its
 * status and the configured timeout.
 */
package com.pribelor.business.ppl.question.loadstep

import androidx.lifecycle.lifecycleScope

import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.infrastructure.settings.IAppSettings

import kotlinx.coroutines.MainScope

import lib.android.service.api.core.ServiceManager
import lib.base.app.infra.helper.resource.getResString
import lib.base.track.event.monitor.EventLogger
import lib.kit.common.ext.launchDelayed
import lib.kit.common.ext.toStatusValue
import lib.solve.app.config.SolveModelManager

fun showModels(fragment: PPLLoadingFragment) {
    // step 1: Make models title visible
    fragment.showContentList(
        fragment.firstStepContent,
        fragment.firstStepFlow,
        (SolveModelManager.getSolveModels() as Iterable<PB_QUESTION.SolveModel>).mapNotNull { it.modelName },
        fragment.firstStepTitle,
    ) {
        // step 2: Make keyword title visible
        fragment.showStepTitle(fragment.secondStepTitle) {
            MainScope().launchDelayed(
                delayMillis = 200L
            ) {
                // The scope is never cancelled, so a fragment removed meanwhile is left alone.
                if (fragment.view == null) return@launchDelayed
                // This is a snapshot of the current value. Null or empty sends control to the
                // waiting path below.
                val keywords = fragment.solvingViewModel.keywordLoader.keywords.value
                if (!keywords.isNullOrEmpty()) {
                    // "time" records the configured timeout, not how long the keywords took.
                    EventLogger.onEvent("dev_feature_stability",
                        LogParams().apply {
                            put("type", "get_keyword")
                            put("status", true.toStatusValue())
                            put("time", ServiceManager.getService(
                                    IAppSettings::class.java,
                                ).solvingSettings().keywordTimeout)
                        })
                    // [""] is replaced by [common_subject], while a list such as ["a", ""] passes
                    // through unchanged.
                    fragment.continueLoading(if (keywords.size == 1 && keywords[0] == "") listOf(getResString(R.string.common_subject)) else keywords)
                } else {
                    // The job is kept so the observer can cancel it. Being on lifecycleScope, it
                    // is also cancelled with the fragment's lifecycle.
                    val waitTimeOut = fragment.lifecycleScope.launchDelayed(
                        delayMillis = ServiceManager.getService(
                                IAppSettings::class.java,
                            ).solvingSettings().keywordTimeout
                    ) {
                        if (fragment.view == null) return@launchDelayed
                        EventLogger.onEvent("dev_feature_stability",
                            LogParams().apply {
                                put("type", "get_keyword")
                                put("status", false.toStatusValue())
                                put("time", ServiceManager.getService(
                                        IAppSettings::class.java,
                                    ).solvingSettings().keywordTimeout)
                            })
                        // 哪怕超时了，也要让live data不再发出
                        fragment.solvingViewModel.keywordLoader.keywords.removeObservers(fragment.viewLifecycleOwner)
                        // Continuing with common_subject means loading goes on even when no
                        // keywords arrived.
                        fragment.continueLoading(listOf(
                            getResString(R.string.common_subject),
                        ))
                    }
                    // The timeout is already running at this point, so returning here still leaves
                    // it to fire. It then stops at its own view check.
                    if (fragment.view == null) return@launchDelayed
                    // Empty emissions are skipped, which leaves the timeout running until a
                    // non-empty list arrives.
                    fragment.solvingViewModel.keywordLoader.keywords.observe(fragment.viewLifecycleOwner) {
                        if (it.isEmpty()) {
                            return@observe
                        }
                        // Cancelling the timeout keeps continueLoading from being called a second
                        // time.
                        waitTimeOut.cancel()
                        EventLogger.onEvent("dev_feature_stability",
                            LogParams().apply {
                                put("type", "get_keyword")
                                put("status", true.toStatusValue())
                                put("time", ServiceManager.getService(
                                        IAppSettings::class.java,
                                    ).solvingSettings().keywordTimeout)
                            })
                        // Every keyword observer for this view owner is removed after the first
                        // usable value, so later emissions are ignored.
                        fragment.solvingViewModel.keywordLoader.keywords.removeObservers(fragment.viewLifecycleOwner)
                        // This is the same [""] to [common_subject] mapping as in the direct path.
                        if (it.size == 1 && it[0] == "") {
                            fragment.continueLoading(
                                listOf(
                                    getResString(R.string.common_subject),
                                )
                            )
                        } else {
                            fragment.continueLoading(it)
                        }
                    }
                }
            }
        }
    }
}
