/*
 * Provides an AskTutorService in which every call does nothing. The navigation, dialog, reporting
 * and ask methods return at once. The LiveData getters hand back a new holder on each call, and
 * nothing in this class ever posts a later value to it.
 */
package com.ss.android.service.solve

import android.content.Context

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.commonbusiness.context.BaseActivity

import solveapi.AskTutorService
import solveapi.SolveStatusInfo

@Keep
class SolvingServiceNoop : AskTutorService {
    override fun getZenraVio() {
    }

    /**
     * Not an override. Each call creates a MutableLiveData that already holds null, so an active
     * observer receives null once.
     */
    fun getTutorConfResDataLiveData(): LiveData<PB_QUESTION.GetZenraVioResp?> {
        return MutableLiveData(null)
    }

    /**
     * Created with no initial value, so observers of this holder are never called.
     */
    override fun getTutorConfResStringLiveData(): LiveData<String> {
        return MutableLiveData()
    }

    override fun showConsumeDialog(context: Context, fromSource: String?, page: String) {}

    override fun gotoTutorProcessPage(
        activity: BaseActivity,
        tosImg: TosImage?,
        localImgPath: String?,
        chatInfoData: SolveStatusInfo,
        traceId: String?,
        isReAsk: Boolean
    ) {}

    override fun reportReadQuestion(questionId: Long, solutionId: Long) {}
    /**
     * All eleven arguments are ignored and nothing is started.
     */
    override fun askTutor(
        context: Context,
        questionId: String,
        mainSubject: Int,
        subSubject: Int,
        askTutorMap: String,
        fromPage: String?,
        hideConsumePopup: Boolean,
        fromSource: String?,
        page: String?,
        fromeScene: String?,
        ocrSubject: String?
    ) {
    }
}
