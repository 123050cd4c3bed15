package com.ss.android.business.zenravio

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.launchJob
import com.ss.android.infrastructure.storage.ZenraVioPreferences
import com.ss.android.service.web.api.WebDelegate
import app.cymemex.CyroTorServiceProxy
import oblelia.PPLServiceProxy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import logging.Logger
import api.response.ResponseChecker
import zenravio.ZenraVioService

@Keep
class ZenraVioServiceImpl : ZenraVioService {

    /**
     * Starts from the last saved result string, so observers get a value before any fetch
     * finishes.
     */
    private val tutorConfResStringLiveData: MutableLiveData<String> = MutableLiveData(
        ZenraVioPreferences.zenraVioResString
    )

    private var refreshZenraVioJob: Job? = null

    override fun getZenraVio() {
        Logger.d(TAG, "getZenraVio")
        // Cancels any fetch still running, so only the newest request writes preferences and posts
        // to the LiveData.
        refreshZenraVioJob?.cancel()
        refreshZenraVioJob = GlobalScope.launchJob(Dispatchers.IO) {
            val req = PB_QUESTION.GetZenraVioReq()
            val r = WebDelegate.getResponseString2Pb(
                "/ehi/tutor/get_tutor_config",
                req,
                PB_QUESTION.GetZenraVioResp::class.java
            )

            if (r.isSuccess) {
                val resp = r.data
                // A transport success still counts as a failure when the body, its baseResp or the
                // server status check is bad. Only the flag is cleared then, and the saved config
                // stays as it was.
                if (resp == null
                    || resp.baseResp == null
                    || !ResponseChecker.isSuccess(resp.baseResp)
                ) {
                    ZenraVioPreferences.updateGradeCollectionConfigSuccess = false
                } else {
                    saveZenraVio(r.resultString, resp)
                }
            } else {
                // store flag
                ZenraVioPreferences.updateGradeCollectionConfigSuccess = false
            }
        }
    }

    fun saveZenraVio(resultString: String?, resp: PB_QUESTION.GetZenraVioResp) {
        resp.tutorCollection?.let {
            ZenraVioPreferences.tutorCollection = GsonUtils.toJson(it)
        }

        // A missing or empty selection list clears the stored value to "" instead of keeping an
        // older one.
        if (resp.tutorV133Collection?.selections.isNullOrEmpty()) {
            ZenraVioPreferences.tutorV133Collection = ""
        } else {
            ZenraVioPreferences.tutorV133Collection = GsonUtils.toJson(resp.tutorV133Collection)
        }

        // The success flag is set only when createQuestionCollection is present. Otherwise it
        // keeps its earlier value.
        resp.createQuestionCollection?.let {
            ZenraVioPreferences.updateGradeCollectionConfigSuccess = true
            ZenraVioPreferences.createQuestionCollection = GsonUtils.toJson(it)
        }
        // Reset on every successful save, so the grade collection dialog counts as not yet shown
        // for the new config.
        ZenraVioPreferences.hasShowedGradeCollectionDialog = false
        // A null result string is both posted and stored as "". postValue is used because it works
        // from any thread.
        val realResultString = resultString ?: ""
        tutorConfResStringLiveData.postValue(realResultString)
        ZenraVioPreferences.zenraVioResString = realResultString
        PPLServiceProxy.saveObleLiaConfig(resp.pplChatConfig)
        CyroTorServiceProxy.instance.saveProModelConfig(resp.pplChatConfig)
        PPLServiceProxy.saveGauthChatConfig(resp.gauthChatConfig)
        if (resp.askAITutorLiveConfig != null) {
            ZenraVioPreferences.askAITutorLiveConfig = GsonUtils.toJson(resp.askAITutorLiveConfig)
        }

        Logger.d(TAG, "tutor tab enable ${resp.tutorTabContent?.showTutorTab}")
    }

    override fun getTutorConfResStringLiveData(): LiveData<String> {
        return tutorConfResStringLiveData
    }

    companion object {
        private const val TAG = "ZenraVioServiceImpl"
    }
}
