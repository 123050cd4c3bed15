package com.ss.android.business.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.infrastructure.settings.bizsetting.BizSetting
import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences
import com.ss.android.service.takephoto.IPhotoSearchService
import com.ss.android.service.takephoto.QuestionDetectResult
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.TrackEventHandler
import logging.Logger
import photo.question.CalculatorData
import photo.question.PhotoCropState
import photo.question.PhotoSearchService
import router.SmartRouterInterceptor

/**
 * The photo search service, looked up as "com/ss/android/service/takephoto/IPhotoSearchService"
 * under both its forms: holds the home page's inner tab index and the calculator entry, and sends
 * the crop-submit and question-request events. The camera, crop screens and the on-device question
 * detector are not in the build: picking a photo gives Empty and detection finds nothing.
 */
@Keep
class PhotoSearchServiceImpl : PhotoSearchService, IPhotoSearchService {

    override val innerTabIndexLiveData: MutableLiveData<Int> = MutableLiveData(0)

    /** The calculator entry in memory: the one saved at the last settings update until a new one comes. */
    val calculatorDataHolder = MutableLiveData(
        CalculatorData(UserSettingsPreferences.showCalculator, UserSettingsPreferences.calculatorUrl.ifEmpty { null })
    )

    override val calculatorLivedata: LiveData<CalculatorData>
        get() = calculatorDataHolder

    override val calculatorUrl: String
        get() = calculatorDataHolder.value?.url.orEmpty()

    override val selectedSubject: String? = null

    override val smartRouterInterceptor: SmartRouterInterceptor? = null

    override fun init() {
        Logger.i(TAG, "#init#")
        BizSetting.userSettingsListeners.add(CalculatorSettingListener(this))
    }

    /** Keeps the calculator entry for the next start. */
    fun saveCalculatorData(data: CalculatorData) {
        UserSettingsPreferences.showCalculator = data.switch
        UserSettingsPreferences.calculatorUrl = data.url.orEmpty()
    }

    override fun preloadCalculator() {
    }

    override suspend fun pickCymemexPhoto(activity: Activity): PhotoCropState = PhotoCropState.Empty

    override fun recordPhotoCropSubmitRequestStarted(submitSeqId: String) {
        logCropSubmit(submitSeqId, "started", null)
    }

    override fun recordPhotoCropSubmitRequestFailed(submitSeqId: String, errCode: Int, errMsg: String?) {
        logCropSubmit(submitSeqId, "failed", mapOf("err_code" to errCode, "err_msg" to errMsg.orEmpty()))
    }

    override fun recordPhotoCropSubmitQuestionCreated(submitSeqId: String, createdAt: Long) {
        logCropSubmit(submitSeqId, "question_created", mapOf("question_id" to createdAt))
    }

    override fun reportQuestionRequestEvent(
        trackHandler: TrackEventHandler?,
        routeParams: Bundle,
        duration: Long,
        traceId: String?,
        rotateDegree: Int,
        userChooseCoordinate: List<Int>,
        startTime: Long,
        cropDuration: Long,
        status: Int,
        errMsg: String
    ) {
        CommonEventTracker.logCustomEvent(
            "question_request",
            extra = mapOf(
                "duration" to duration,
                "trace_id" to traceId.orEmpty(),
                "rotate_degree" to rotateDegree,
                "user_choose_coordinate" to userChooseCoordinate.joinToString(","),
                "start_time" to startTime,
                "crop_duration" to cropDuration,
                "status" to status,
                "err_msg" to errMsg,
            ) + routeParams.keySet().associateWith { routeParams.get(it) }
        )
    }

    override fun bindQuestionIDAndOriginalImage(questionId: String?, originalImage: String?) {
        Logger.i(TAG, "#bindQuestionIDAndOriginalImage# $questionId -> $originalImage")
    }

    override fun getModelStatus(context: Context?): String = "not_loaded"

    override fun asyncInflateTakePhoto() {
    }

    override fun asyncInflatePhotoCrop() {
    }

    override fun refreshRemindBubble() {
    }

    override suspend fun processQuestionDetect(imagePath: String?): QuestionDetectResult =
        QuestionDetectResult.EMPTY

    private fun logCropSubmit(submitSeqId: String, stage: String, extra: Map<String, Any?>?) {
        CommonEventTracker.logCustomEvent(
            "photo_crop_submit",
            extra = mapOf("submit_seq_id" to submitSeqId, "stage" to stage) + extra.orEmpty()
        )
    }

    private companion object {
        const val TAG = "PhotoSearchServiceImpl"
    }
}

/** Settings listeners may run off the main thread, so the value is posted. */
internal fun <T> MutableLiveData<T>.update(value: T) = postValue(value)
