/*
 * Asks the question API whether the user has created a question, for the new-user guide. One path
 * sends hasAnswer = true and publishes the answer through hasCreateQuestion. The other sends
 * hasAnswer = false, saves a positive reply to UserGuideSettings and yields whether the sample
 * should still show. The app's first install time is read separately.
 */
package com.ss.android.business.guide

import android.content.pm.PackageManager
import app.core.common.CoroutineUtils
import logging.AppLogger
import app.core.common.settings.guide.UserGuideSettings
import app.network.api.question.rpc.QuestionApi
import com.welsato.h.question.proto.PB_QUESTION.GetUserHasCreateQuestionReq
import com.ss.android.common.utility.context.BaseApplication
import f.a.b.a.h.j_2
import g.o.j0
import g.o.z
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import o.b.i1
import o.b.p0

class UserGuideViewModel : j0() {

    val hasCreateQuestion: z<Boolean> = z()
    var job: i1? = null

    /**
     * 新手引导查询用户是否提问过并且已经得到了解答
     * 查到时存在hasCreateQuestion
     */
    fun requestHasCreateQuestionWithAnswerStatus() {
        AppLogger.d("UserGuideViewMode", "requestHasCreateQuestionWithAnswerStatus")
        // When job?.d() returns true no new request starts, and a null job makes this check false.
        if (job?.d() == true) {
            AppLogger.d("UserGuideViewMode", "in requestHasCreateQuestionWithAnswerStatus... return")
            return
        }
        job?.let {
            TypeSubstitutionKt.a(it, null)
        }
        // The first lambda only logs failures, and the result is kept in job for the check above.
        job = CoroutineUtils.launchSafely(j_2.a(this), null, {
            AppLogger.w("UserGuideViewMode", "requestHasCreateQuestionWithAnswerStatus error", it)
        }, {
            val response = TypeSubstitutionKt.a(p0.b) {
                val request = GetUserHasCreateQuestionReq().apply {
                    this.hasAnswer = true
                }
                QuestionApi.getInstance().getUserHasCreateQuestion(request)
            }
            // On a failed baseResp, hasCreateQuestion keeps its previous value and only the error
            // code is logged.
            if (CoroutineUtils.isSuccess(response.baseResp)) {
                AppLogger.d(
                    "UserGuideViewMode",
                    "mHasCreateQuestion: ${response.hasCreateQuestion}"
                )
                hasCreateQuestion.a(response.hasCreateQuestion)
            } else AppLogger.w(
                "UserGuideViewMode",
                "requestHasCreateQuestion errorcode ${response.baseResp?.error?.code}"
            )
        }, 1)
    }

    fun getAppFirstInstallTime(): Long {
        return try {
            val packageManager =
                BaseApplication.Companion.getApp().applicationContext?.packageManager
            // A missing package manager, package info or package name gives 0, as does an unknown
            // package caught below.
            packageManager?.getPackageInfo(BaseApplication.Companion.getApp().packageName ?: "", 0)?.firstInstallTime
                ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    fun isSampleInSolveResultShown() =
        UserGuideSettings.instance.userHasCreatedQuestion() || UserGuideSettings.instance.hasShownSample()

    fun requestShowSampleInSolveResultAsync() = TypeSubstitutionKt.a(j_2.a(this), null, null, {
        // Once either settings flag is set, the request is skipped and the result is false.
        if (isSampleInSolveResultShown())
            return@a false
        AppLogger.d("UserGuideViewMode", "requestShowSampleInSolveResultAsync")
        val response = TypeSubstitutionKt.a(p0.b) {
            val request = GetUserHasCreateQuestionReq().apply {
                this.hasAnswer = false
            }
            QuestionApi.getInstance().getUserHasCreateQuestion(request)
        }
        // Example: with neither flag set and a successful reply of true, the flag is saved and the
        // result below is false, while a reply of false leaves it true.
        if (CoroutineUtils.isSuccess(response.baseResp) && response.hasCreateQuestion) {
            UserGuideSettings.instance.setUserHasCreatedQuestion(true)
        }
        !isSampleInSolveResultShown()
    }, 3, null)
}
