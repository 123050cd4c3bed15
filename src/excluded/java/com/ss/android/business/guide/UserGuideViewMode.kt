/*
 * A ViewModel that fetches a demo question image and the user's has-created-question status over
 * RpcClient on the IO dispatcher, then publishes the results through LiveData. All requests run in
 * viewModelScope, so they stop when the ViewModel is cleared. Whether a sample is shown depends on
 * two local DemoSettings flags and a server check that can set one of them for good. It also reads
 * the app's first install time from the package manager.
 */
package com.ss.android.business.guide

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import base.common.core.settings.local.DemoSettings
import base.common.core.utils.coroutine.ext.launchTryCatch
import base.network.rpc.client.service.RpcClient
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.question.proto.PB_QUESTION.GetDemoQuestionReq
import com.welsato.h.question.proto.PB_QUESTION.GetUserHasCreateQuestionReq
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class UserGuideViewMode : ViewModel() {

    /**
     * Holds the latest has-created request so that a repeat call can see whether it is still
     * running.
     */
    private var requestJob: Job? = null
    val hasCreateQuestion = MutableLiveData<Boolean>()
    val demoImage = MutableLiveData<Image>()

    fun requestDemoQuestion() {
        AppLogger.d(TAG, "requestDemoQuestion")
        viewModelScope.launchTryCatch(block = {
            val hasCreateQuestionResp = withContext(Dispatchers.IO) {
                val req = GetDemoQuestionReq()
                RpcClient.getInstance().sendRequest(req)
            }
            if (hasCreateQuestionResp.baseResp.error.code == 0) {
                AppLogger.d(TAG, "demoImage: ${hasCreateQuestionResp.image}")
                demoImage.value = hasCreateQuestionResp.image
            } else {
                // Any non-zero error code sets the image to null, so observers must handle a null
                // value.
                demoImage.value = null
            }
        }, catch = { t ->
            AppLogger.w(TAG, "requestDemoQuestion error", t)
        })
    }

    fun requestHasCreateQuestionWithAnswerStatus() {
        AppLogger.d(TAG, "requestHasCreateQuestionWithAnswerStatus")
        // While the previous job is active the call returns early, so at most one such request
        // runs at a time.
        requestJob?.let {
            if (it.isActive) {
                AppLogger.d(TAG, "in requestHasCreateQuestionWithAnswerStatus... return")
                return
            }
        }
        // 取消上一个请求
        requestJob?.cancel()

        requestJob = viewModelScope.launchTryCatch(block = {
            val hasCreateQuestionResp = withContext(Dispatchers.IO) {
                val req = GetUserHasCreateQuestionReq()
                req.hasAnswer = true
                RpcClient.getInstance().sendRequest(req)
            }
            if (hasCreateQuestionResp.baseResp.error.code == 0) {
                AppLogger.d(TAG, "mHasCreateQuestion: ${hasCreateQuestionResp.hasCreateQuestion}")
                hasCreateQuestion.value = hasCreateQuestionResp.hasCreateQuestion
            } else {
                // On error the LiveData keeps its previous value, unlike requestDemoQuestion,
                // which clears its image.
                AppLogger.w(TAG, "requestHasCreateQuestion errorcode ${hasCreateQuestionResp.baseResp.error.code}")
            }
        }, catch = { t ->
            AppLogger.w(TAG, "requestHasCreateQuestionWithAnswerStatus error", t)
        })
    }

    /**
     * The result is true only if the sample is not hidden, checked both before and after the
     * server call. For example, if the server reports a created question, the flag is set and the
     * result is false. RPC exceptions are not caught here and surface when the caller awaits.
     */
    fun requestShowSampleInSolveResultAsync(): Deferred<Boolean> = viewModelScope.async {
        AppLogger.d(TAG, "requestShowSampleInSolveResultAsync")

        if (isSampleHidden()) {
            return@async false
        }
        val hasCreateQuestionResp = withContext(Dispatchers.IO) {
            val req = GetUserHasCreateQuestionReq().apply { hasAnswer = false }
            RpcClient.getInstance().sendRequest(req)
        }
        if (hasCreateQuestionResp.baseResp.error.code == 0) {
            // 已创建过题目，之后不再展示示例
            if (hasCreateQuestionResp.hasCreateQuestion) {
                // This sets the flag that isSampleHidden reads, so later calls return false
                // without sending a request.
                DemoSettings.setShowSample(true)
            }
        }
        return@async !isSampleHidden()
    }

    /**
     * The sample is hidden if either flag is true.
     */
    fun isSampleHidden(): Boolean {
        return DemoSettings.isHomeImmersiveBannerShowed() || DemoSettings.isShowSample()
    }

    fun getAppFirstInstallTime(): Long {
        // Returns 0 if the context, package manager or package info is null.
        var firstInstallTime = 0L
        BaseApplication.instance.applicationContext?.let { appContext ->
            appContext.packageManager?.let { packageMgr ->
                val packageName = BaseApplication.instance?.packageName ?: ""
                packageMgr.getPackageInfo(packageName, 0)?.let {
                    firstInstallTime = it.firstInstallTime
                }
            }
        }
        return firstInstallTime
    }

    companion object {
        private const val TAG = "UserGuideViewMode"
    }

}
