/*
 * Holds the state of the image translation screen: the target language, the load state and the
 * latest translation response, each exposed as read-only LiveData over a private mutable one.
 * loadImage encodes the photo to base64 once, then sends it with the current language code through
 * the RPC service, suspending on a callback until the answer comes back. Successful answers are
 * cached per language code, so returning to a language already translated is served from memory
 * without a new request. Every outcome, whether cached, successful or failed, is reported through
 * two tracking events carrying the requestTrigger and traceId that the activity sets.
 */
package com.ss.android.business.translate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.response.ResponseChecker
import app.debug2.DebugServiceProxy
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.rpc.RpcException
import com.welsato.common.track.EventConstants
import com.welsato.common.track.LogParams
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS.ContentTranslateReq
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS.ContentTranslateResp
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getLocaleDefaultLanguage
import com.ss.android.common.utility.extension.postValueSafely
import com.ss.android.common.utility.extension.reportSafely
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.android.common.utility.extension.updateValueSafely
import com.ss.common.imageupload.ImageCompressUtils
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.context.track.TrackEvents
import com.bytedance.rpc.callback.RpcCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import java.util.Locale
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TranslateViewModel : ViewModel() {
    /**
     * 该次翻译请求的任务
     */
    private var requestJob: Job? = null

    /**
     * 与Activity绑定
     */
    var activity: TranslateActivity? = null

    /**
     * Written together with imageBase64 from the encoder's second value: the sample rate the sent
     * image was shrunk by, which maps the answer's block points back onto the photo.
     */
    var scale: Int = 0

    /**
     * 可变的请求状态
     */
    private val mutableLoadState = MutableLiveData<CommonLoadState>()

    /**
     * 请求状态
     */
    val loadState: LiveData<CommonLoadState> = mutableLoadState

    /**
     * 可变的翻译语言数据
     */
    private val mutableLanguage = MutableLiveData<LanguageData>(run {
        // Restores the saved target language from preferences; a stored entry whose langDesc is
        // null or empty counts as missing.
        val langData = GsonUtils.fromJsonOrNull(
            TranslationPrefs.userTargetLanguage,
            LanguageData::class.java
        )
        // Fallback order: the cached language whose code matches the device locale, else the first
        // cached language, else a built-in English entry. E.g. if the locale code is absent from a
        // cached list of en and es, en is picked as the list's first entry.
        if (langData == null || langData.langDesc.isNullOrEmpty()) {
            // 读取缓存中的语种配置信息

            val languageCode = getLocaleDefaultLanguage(Locale.getDefault())
            val languageList = GsonUtils.fromJsonOrNull(
                TranslationPrefs.languageList,
                Array<LanguageData>::class.java
            )
            var user = languageList?.firstOrNull { it.langCode == languageCode }
            if (user == null) {
                user = languageList?.getOrNull(0)
            }
            if (user == null) {
                // Last resort when no language list is cached or the list is empty.
                user = LanguageData("English", "English", "en", "#")
            }
            user
        } else {
            langData
        }
    })

    /**
     *  数据源
     */
    val languageData: LiveData<LanguageData> = mutableLanguage

    /**
     * 可变实例
     */
    private val mutableResult = MutableLiveData<ContentTranslateResp>()

    /**
     * 翻译的结果内容
     */
    val translateResp: LiveData<ContentTranslateResp> = mutableResult

    /**
     * 请求图片base64
     */
    var imageBase64: String = ""

    /**
     * 结果缓存，key: 目标语种
     */
    private val resultCache = mutableMapOf<String, ContentTranslateResp?>()

    /**
     * 请求触发点
     */
    var requestTrigger: RequestTrigger = RequestTrigger.TAKE_PHOTO

    /**
     * 上报用的traceId
     */
    var traceId: String = ""

    /**
     * 启动翻译请求
     */
    fun loadImage(imagePath: String) {
        Logger.instance.d(TAG, "call requestTranslate")
        // Loading is announced before any branch, so it also precedes the cache hit and the error
        // paths below.
        mutableLoadState.postValueSafely(CommonLoadState.Loading)

        // 取消上次协程
        requestJob?.cancel()

        // 取当前语种
        val targetCode: String = languageData.value?.langCode.orEmpty()
        // An empty language code or no network goes straight to Error without a request.
        if (targetCode.isNotEmpty() && NetworkUtils.isNetworkAvailable(BaseApplication.appContext)) {
            // This local shadows the cache field; inside the coroutine below, the field is reached
            // through this@TranslateViewModel.
            val resultCache = resultCache[targetCode]
            if (resultCache != null) {
                // A cache hit counts as a success with zero duration and no logId.
                reportResult(
                    model = this,
                    result = true,
                    duration = 0L,
                    originTextLength = countTextLength(resultCache)
                )
                mutableResult.setValueSafely(resultCache)
                Logger.instance.d(TAG, "$targetCode has cache, return")
                return
            }

            requestJob = viewModelScope.launch(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                // The encoded image is kept across calls, so switching language resends the same
                // base64 without encoding again.
                if (imageBase64.isEmpty()) {
                    Logger.instance.d(TAG, "imgBase64 is empty")
                    val imageArray =
                        ImageCompressUtils.encodeImageToBase64(
                            imagePath,
                            ImageCompressUtils.Image2Base64Scene.TRANSLATE
                        )
                    imageBase64 = imageArray.first
                    // The encoder's second value is stored as the scale used to map block points
                    // back onto the photo.
                    scale = imageArray.second
                    // An empty result stays empty in imageBase64, so the next call tries encoding
                    // again.
                    if (imageBase64.isEmpty()) {
                        setLoadState(CommonLoadState.Error)
                        return@launch
                    }
                } else {
                    Logger.instance.d(TAG, "imgBase64 is not empty")
                }
                Logger.instance.d(
                    TAG,
                    "imgBase64 duration: ${System.currentTimeMillis() - startTime}"
                )

                try {
                    val response = requestContentTranslate()
                    // Only a non-null response is cached under targetCode and published; the
                    // reported text length sums the texts of its blocks.
                    if (ResponseChecker.isSuccess(response?.baseResp)) {
                        if (response != null) {
                            this@TranslateViewModel.resultCache[targetCode] = response
                            mutableResult.updateValueSafely(response, null)
                        }
                        val duration = System.currentTimeMillis() - startTime
                        val textLength = countTextLength(response)
                        val logId: String = response?.baseResp?.logId.orEmpty()
                        reportResult(
                            model = this@TranslateViewModel,
                            result = true,
                            duration = duration,
                            originTextLength = textLength,
                            logId = logId,
                        )

                    } else {
                        val duration = System.currentTimeMillis() - startTime
                        // A missing error or code is reported as 0, and a missing message as an
                        // empty string.
                        val errorCode = response?.baseResp?.error?.code ?: 0
                        val errMsg = response?.baseResp?.error?.eMessage.orEmpty()
                        val textLength = 0L
                        val logId: String = response?.baseResp?.logId.orEmpty()
                        reportResult(
                            model = this@TranslateViewModel,
                            result = false,
                            duration = duration,
                            originTextLength = textLength,
                            errCode = errorCode,
                            errMsg = errMsg,
                            logId = logId
                        )
                        // A failed base response is reported before Error is set, so the event
                        // carries the server's code and message.
                        setLoadState(CommonLoadState.Error)
                    }

                    Logger.instance.d(
                        TAG,
                        "request duration: ${System.currentTimeMillis() - startTime}"
                    )
                } catch (e: RpcException) {
                    Logger.instance.d(TAG, "request exception: ${e.message}")
                    val duration = System.currentTimeMillis() - startTime
                    val errorCode = e.code
                    val errMsg = e.message.orEmpty()
                    val textLength = 0L
                    reportResult(
                        model = this@TranslateViewModel,
                        result = false,
                        duration = duration,
                        originTextLength = textLength,
                        errCode = errorCode,
                        errMsg = errMsg,
                    )
                    setLoadState(CommonLoadState.Error)
                }
            }
        } else {
            // 语种配置有误或无网络， 走失败任务
            setLoadState(CommonLoadState.Error)
        }
    }

    /**
     * 图片翻译请求
     */
    private suspend fun requestContentTranslate() =
        suspendCancellableCoroutine<ContentTranslateResp?> {
            // The request reads imageBase64 and the language's value at send time.
            val req = ContentTranslateReq()
            req.imageBase64 = imageBase64
            req.targetLangCode = languageData.value?.langCode
            // With the debug local render switch on, the server is asked to skip rendering by
            // sending noRender as 1.
            req.noRender = if (DebugServiceProxy.instance.localRender) 1 else 0
            // The coroutine stays suspended until the callback resumes it with a response or an
            // exception.
            Pb_I_Service.contentTranslateAsync(req, ContentTranslateCallback(it))
        }

    /**
     * The target language picked in the language sheet; observers reload the translation in it.
     */
    fun selectLanguage(language: LanguageData) {
        // Publishes the choice to observers of languageData; this method writes nothing to the
        // result cache or preferences.
        mutableLanguage.setValueSafely(language)
    }

    /**
     * 状态发生修改
     */
    fun setLoadState(state: CommonLoadState) {
        mutableLoadState.setValueSafely(state)
    }

    /**
     * Bridges the RPC callback to the suspended coroutine; both handlers check isActive, so a
     * reply arriving after the job was cancelled does not resume the continuation.
     */
    private class ContentTranslateCallback(private val continuation: CancellableContinuation<ContentTranslateResp?>) :
        RpcCallback<ContentTranslateResp> {

        override fun onError(error: RpcException) {
            if (continuation.isActive) {
                // The exception is rethrown from requestContentTranslate and handled by the
                // RpcException catch in loadImage.
                continuation.resumeWithException(error)
            }
        }

        override fun onSuccess(response: ContentTranslateResp?) {
            // A null response is passed on as null, which loadImage treats as a failed base
            // response.
            val contentTranslateResp = response as ContentTranslateResp?
            if (continuation.isActive) {
                continuation.resume(contentTranslateResp)
            }
        }
    }

    companion object {

        private const val TAG = "TranslateViewModel"

        /**
         * Sends click_result with the trigger, subject, outcome, error code and trace id, plus
         * duration and text length as extra values, then dev_feature_stability with status 0 for
         * success or 1 for failure; both run inside reportSafely, whose block returns the
         * stability params.
         */
        private fun reportResult(
            model: TranslateViewModel,
            result: Boolean,
            duration: Long,
            originTextLength: Long,
            errCode: Int = 0,
            errMsg: String = "",
            logId: String = ""
        ) {
            reportSafely({
                val params = HashMap<String, Any?>().apply {
                    put("button_type", model.requestTrigger.value)
                    put("pitch_subject", "translate")
                    put("result", if (result) "success" else "fail")
                    // The error code goes out as a string here but as an Int in the stability log.
                    put("error_code", errCode.toString())
                    put("trace_id", model.traceId)
                }
                val extraParams = HashMap<String, Any?>().apply {
                    put("duration", duration)
                    put("translate_text", originTextLength)
                }
                // The view model's activity field is passed as the event's context.
                EventConstants.teaTrackEvent(model.activity, "click_result", params, extraParams, null)

                val logParams = LogParams().apply {
                    put("type", "translate")
                    put("status", if (result) 0 else 1)
                    put("duration", duration)
                    put("error_code", errCode)
                    put("error_message", errMsg)
                    put("log_id", logId)
                    put("trace_id", model.traceId)
                }
                TrackEvents.logEventWithParams("dev_feature_stability", logParams, false)
                logParams
            }, null)
        }

        /**
         * Sums the text lengths of all blocks, counting a null text as 0 and a null response or
         * block list as 0 in total. E.g. blocks "Hi" and "there" give 2 + 5 = 7.
         */
        private fun countTextLength(response: ContentTranslateResp?) =
            (response?.textBlocks?.sumOf {
                it.text?.length ?: 0
            } ?: 0).toLong()

    }
}
