/*
 * Obtains upload credentials and drives image uploads, turning callback-based upload and RPC APIs
 * into suspend functions. getUploadAuth reads a credential stored per business type, fetches a new
 * one over RPC when it is missing, forced or within five seconds of expiry, converts it through
 * toUploadAuthInfo and reports a monitoring event. uploadImage and uploadImageList each call
 * getUploadAuth first, check the files, start an ImageUploadManager task and suspend until its
 * callback resumes them, routing coroutine cancellation to stopTask. Both add auth details to the
 * raw result map, and on status -1 they retry once by calling themselves with isRetry false.
 */
package com.ss.common.imageupload

import com.welsato.common.track.EventConstants
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.EncryptedImageUploadAuthResp
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ImageUploadAuthReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.toStringOrDefault
import com.ss.android.common.utility.extension.tryOrDefault
import com.ss.android.common.utility.utils.AesUtils
import com.ss.android.common.utility.utils.ElapsedTimer
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.android.eventgenerator.monitor.CommonDevTrackHelper
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.infrastructure.settings.toVersionTag
import logging.Logger
import network.NetworkStatusHelper
import track.EventTracker
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CancellationException

/**用法示例：
 *
 * // 获取当前鉴权信息
 * val authInfo = EhiImageUploader.getUploadAuth(scene, forceRefresh, traceId, page, fromPage)
 *
 * // 上传图片，可以上传本地或相册的图片，返回图片相关信息，详情见 UploadResult
 * val uploadResult = EhiImageUploader.uploadImage(filePath, compressMode, scene)
 */
object EhiImageUploader {
    val TAG = "EhiImageUploaderPhoto"

    //上传失败时，错误码在此列表中，则重试时需要更新鉴权信息
    val retryErrorCodes = listOf(
        10401L,
        10402L,
        10403L,
        10406L,
        10407L,
        10408L,
        10409L,
        10413L,
    )

    /**
     * Returns null only when the response itself is null. Missing domain, service ID or etk fields
     * become empty strings, and est, eak and esk go through AesUtils.decryptAes before being
     * stored. expiredTime is copied unchanged and is later compared with ServerTimeClock in
     * getUploadAuth.
     */
    fun toUploadAuthInfo(uploadAuthResp: EncryptedImageUploadAuthResp?): UploadAuth? {
        if (uploadAuthResp == null) {
            return null
        }
        return UploadAuth(
            uploadAuthResp.uploadDomain ?: "",
            uploadAuthResp.etk?.serviceID ?: "",
            AesUtils.decryptAes(uploadAuthResp.etk?.est ?: ""),
            AesUtils.decryptAes(uploadAuthResp.etk?.eak ?: ""),
            AesUtils.decryptAes(uploadAuthResp.etk?.esk ?: ""),
            uploadAuthResp.expiredTime
        )
    }

    /**
     * Asks ImageUploadManager to cancel the task and logs the returned map. Any exception is
     * caught and printed, so the cancellation handlers that call this never have an exception
     * thrown into them.
     */
    fun stopTask(taskId: String?) {
        try {
            val result = ImageUploadManager.cancelUpload(taskId)
            Logger.appLogger.d(TAG, "try to stop taskId: $taskId result: $result")
            if (!result.isNullOrEmpty()) {
                val isCancelSuccess = result["status"] == 0
            }
        } catch (e: Exception) {
            print(e)
        }
    }

    /**
     * Always returns an AuthParams and never signals failure by throwing from the RPC path; a
     * failed lookup gives auth null. Error code and message come from the response's baseResp,
     * elapsedTime is measured only when a network fetch happens, and fromCache is true only when a
     * stored entry was used unchanged.
     */
    suspend fun getUploadAuth(
        scene: UploadImageScene,
        forceRefresh: Boolean,
        traceId: String?,
        page: String,
        fromPage: String
    ): AuthParams {
        var auth: UploadAuth? = null
        var fromCache = false
        var elapsedTime = 0L
        var errCode = 0
        var errMsg = ""
        // If reading the scene's biz type throws or yields null, 99 is used, which falls to the
        // else branch below and selects otherAuth. Example: a scene whose uploadBizType value is 2
        // reads normalImageAuth.
        val bizType = tryOrDefault({ scene.uploadBizType.value }, null) ?: 99

        // With forceRefresh the stored value is not read at all. Otherwise the stored JSON string
        // is parsed, and an unparsable value gives null, which forces a fetch below.
        var authInfo = if (forceRefresh) {
            null
        } else {
            GsonUtils.fromJsonOrNull(
                when (bizType) {
                    1 -> UploadAuthPreferences.questionAuth

                    2 -> UploadAuthPreferences.normalImageAuth

                    3 -> UploadAuthPreferences.nonImageAuth

                    else -> {
                        UploadAuthPreferences.otherAuth
                    }
                }, UploadAuth::class.java
            )
        }

        if (authInfo != null) {
            Logger.appLogger.d(TAG, "uploadImage getAuth from cache, bizType: $bizType")
        }

        // Fetches when nothing usable is stored, when forced, or when server time plus five
        // seconds reaches expiry. Example: expiredTime 1,000,000 and server time 995,000 gives
        // 1,000,000 >= 1,000,000, so a new credential is requested.
        if (authInfo == null || forceRefresh || ServerTimeClock.getCurrentTimeMillis() + 5000 >= authInfo.expiredTime) {
            ElapsedTimer.markStartTime("getUploadAuth")

            // UploadAuthCallback receives the continuation and must resume it once; if it never
            // resumes, this coroutine waits indefinitely.
            val uploadAuthResp = suspendCoroutine<EncryptedImageUploadAuthResp?> {
                Pb_I_Service.uploadAuthV3Async(
                    ImageUploadAuthReq().also { req ->
                        req.authType = bizType
                    },
                    UploadAuthCallback(bizType, it))
            }

            // A null response yields null authInfo while errCode keeps its initial value. Only a
            // response whose error code is 0 is converted; any other code, or a missing error
            // object, yields null.
            authInfo = uploadAuthResp?.let { r ->
                r.baseResp?.error?.let {
                    errCode = it.code
                    errMsg = it.eMessage ?: ""
                }
                elapsedTime = ElapsedTimer.getElapsedTime("getUploadAuth")
                if (r.baseResp?.error?.code == 0) {
                    toUploadAuthInfo(r)
                } else null
            }
        } else {
            // The only place fromCache is set, so a forced or refetched credential is never
            // reported as cached.
            fromCache = true
        }
        auth = authInfo

        ///`上传鉴权信息`打点
        val duration = elapsedTime.toInt()
        // The reported is_cache value is 0 when the stored credential was used and 1 after a
        // fetch.
        val isCache = if (fromCache) 0 else 1
        val netStatus = NetworkStatusHelper.getNetworkStatus()
        val sceneName = scene.sceneName
        val status = if (errCode == 0) 0 else 1
        // params receives every field, paramsCat the categorical ones and paramsMet only duration;
        // scene and trace_id are added only when they are non-null.
        val params = JSONObject()
        val paramsCat = JSONObject()
        val paramsMet = JSONObject()
        try {
            params.put("duration", duration)
            paramsMet.put("duration", duration)
            params.put("error_code", errCode)
            paramsCat.put("error_code", errCode)
            params.put("error_message", errMsg)
            params.put("from_page", fromPage)
            params.put("is_cache", isCache)
            paramsCat.put("is_cache", isCache)
            params.put("net_status", netStatus)
            paramsCat.put("net_status", netStatus)
            params.put("page", page)
            sceneName?.let {
                params.put("scene", it)
                paramsCat.put("scene", it)
            }
            params.put("status", status)
            paramsCat.put("status", status)
            traceId?.let {
                params.put("trace_id", it)
            }
            EventConstants.MONITOR_SERVICE.trackEvent(
                null,
                "dev_common_image_token",
                paramsCat,
                paramsMet,
                params,
                false
            )
        } catch (e: JSONException) {
            // A JSON error is only logged, so a reporting failure never changes the returned
            // AuthParams.
            val helperTag = CommonDevTrackHelper.TAG
            Logger.appLogger.e(helperTag, "error in $helperTag logDevCommonImageToken ${e.localizedMessage}")
        }

        return AuthParams(auth, fromCache, errCode, errMsg, elapsedTime)
    }

    /**
     * 强制重新获取鉴权信息
     * @scene 场景
     * @return AuthParams
     */
    suspend fun getCachedUploadAuth(scene: UploadImageScene): AuthParams = getUploadAuth(scene, true, "", "", "")

    /**
     * 上传图片，返回信息中包含 upload_domain、auth_from_cache、error_code、error_message、tos_key、image_size 等参数
     *
     * @param filePath 图片地址：绝对路径
     * @param compressMode 压缩模式
     * @param isRetry 是否重试
     * @param page 打点
     * @param fromPage 打点
     * @param traceId 一次完整的上传过程为一个traceId，包含可能重试的过程
     * @param maxSizeKb 压缩后目标大小
     */
    suspend fun uploadImage(
        filePath: String,
        compressMode: CompressMode,
        scene: UploadImageScene,
        traceId: String? = "",
        isRetry: Boolean = true,
        needFreshenAuthParams: Boolean = false,
        page: String = "",
        fromPage: String = "",
        maxSizeKb: Int = 3 * 1024,
    ): UploadResult {
        Logger.appLogger.d(
            TAG, "uploadImage getAuthCache, scene: $scene, retry= $isRetry, " +
                "needUpdateAuthWhenRetry = $needFreshenAuthParams"
        )

        // On the first call this uses the caller's needFreshenAuthParams; on a retry it receives
        // whether the failing error_code matched retryErrorCodes.
        val authParams = getUploadAuth(scene, needFreshenAuthParams, traceId, page, fromPage)
        // Status -2 marks an auth failure. No upload task starts and no upload event is logged on
        // this path, only the token event inside getUploadAuth.
        if (authParams.auth == null) {
            return UploadResult(
                -2,
                mapOf(
                    "auth_error_code" to authParams.errCode,
                    "auth_error_message" to authParams.errMsg,
                    "auth_elapsed_time" to authParams.elapsedTime,
                )
            )
        }

        // 检查图片是否存在
        val file = File(filePath)
        // A directory or a missing path logs an upload event with code -3 and returns the factory
        // default result without starting a task.
        if (file.isDirectory || !file.exists()) {
            CommonDevTrackHelper.logDevCommonImageUpload(
                -3, "file not exist", fromPage, 0, null, null, NetworkStatusHelper.getNetworkStatus(), page, scene.sceneName,
                -1,
                traceId,
                SettingManagerDelegator.uploadSetting().toVersionTag()
            )
            return UploadResult.Factory.create()
        }

        // The same config map is handed to startUpload and is later read for upload_domain when
        // the result is assembled.
        val uploadConfig = UploadConfig(authParams.auth).apply {
            config["boe"] = false
        }

        ElapsedTimer.markStartTime("commonImageUpload")

        // SingleUploadCallback holds the continuation and resumes it with the raw result map once
        // the task finishes.
        val uploadResult = suspendCancellableCoroutine<HashMap<String, Any?>> {
            Logger.appLogger.d(TAG, "start upload $filePath")
            var taskId: String? = null

            // The handler reads taskId when cancellation happens; if the coroutine is cancelled
            // before startUpload returns an id, only the log line runs.
            it.invokeOnCancellation {
                if (taskId != null) {
                    stopTask(taskId)
                    Logger.appLogger.d(TAG,"uploadReturnUntilComplete cancel")
                }

                Logger.appLogger.d(TAG,"uploadReturnUntilComplete invokeOnCancellation ")
            }

            try {
                taskId = ImageUploadManager.startUpload(
                    listOf(filePath),
                    uploadConfig.config,
                    compressMode,
                    scene,
                    maxSizeKb,
                    SingleUploadCallback(it)
                )
                // With no task id the callback cannot be relied on to resume, so the wait is ended
                // here with status -1, which also makes the retry branch eligible.
                if (taskId == null || taskId?.isEmpty() == true) {
                    it.resume(hashMapOf("status" to -1, "err_msg" to "create task fail"))
                }

            } catch (e: Exception) {
                // A CancellationException only stops the task and leaves the continuation
                // unresumed; any other exception resumes the caller with that exception.
                if (e is CancellationException) {
                    stopTask(taskId)
                    Logger.appLogger.d(TAG, "CancellationException")
                } else {
                    Logger.appLogger.d(TAG, "$e")
                    it.resumeWithException(e)
                }
            }
        }

        // Auth details are written into the result for success and failure alike, overwriting any
        // same-named keys from the callback.
        uploadResult.apply {
            this["upload_domain"] = uploadConfig.config["upload_domain"]
            this["auth_from_cache"] = authParams.fromCache
            this["auth_error_code"] = authParams.errCode
            this["auth_error_message"] = authParams.errMsg
            this["auth_elapsed_time"] = authParams.elapsedTime
        }

        val uploadElapsedTime = ElapsedTimer.getElapsedTime("commonImageUpload").toInt()
        val finalUploadResult = when {
            uploadResult["status"] == 0 -> {
                Logger.appLogger.d(TAG, "uploadImage success")
                UploadResult.Factory.success(uploadResult)
            }

            // Only status -1 retries, and only once, because the nested call passes isRetry false
            // and blank page and fromPage. Example: a first attempt failing with an error_code
            // equal to 10403L retries with a refreshed credential.
            uploadResult["status"] == -1 && isRetry -> {
                Logger.appLogger.d(TAG, "uploadImage failed, retry...")
                val needUpdateAuthWhenRetry = retryErrorCodes.contains(uploadResult["error_code"])
                uploadImage(
                    filePath,
                    compressMode,
                    scene,
                    traceId,
                    false,
                    needUpdateAuthWhenRetry,
                    "",
                    "",
                    maxSizeKb
                )
            }

            else -> {
                UploadResult.Factory.create(uploadResult)
            }
        }

        // Runs after finalUploadResult, so on a retry the nested attempt logs its event first and
        // this call then logs the failed first attempt. A missing error_code or image_size is
        // reported as 0.
        CommonDevTrackHelper.logDevCommonImageUpload(
            uploadResult["error_code"].toStringOrDefault("0")?.toInt(),
            uploadResult["error_message"].toString(),
            fromPage,
            uploadElapsedTime,
            uploadResult["tos_key"].toString(),
            uploadResult["image_size"].toStringOrDefault("0")?.toInt(),
            NetworkStatusHelper.getNetworkStatus(), page, scene.sceneName, if (uploadResult["status"] == 0) 0 else 1, traceId,
            SettingManagerDelegator.uploadSetting().toVersionTag()
        )

        return finalUploadResult
    }

    /**
     * Follows the same steps as uploadImage, but all paths go to one task, and the result pairs an
     * aggregate UploadResult with one result per file.
     */
    suspend fun uploadImageList(
        filePath: List<String>,
        compressMode: CompressMode,
        scene: UploadImageScene,
        traceId: String? = "",
        isRetry: Boolean = true,
        needFreshenAuthParams: Boolean = false,
        page: String = "",
        fromPage: String = "",
        maxSizeKb: Int = 3 * 1024,
    ): UploadListSummary {
        Logger.appLogger.d(
            TAG, "uploadImage getAuthCache, scene: $scene, retry= $isRetry, " +
                "needUpdateAuthWhenRetry = $needFreshenAuthParams"
        )

        val authParams = getUploadAuth(scene, needFreshenAuthParams, traceId, page, fromPage)
        if (authParams.auth == null) {
            return UploadListSummary(
                UploadResult(
                    -2,
                    mapOf(
                        "auth_error_code" to authParams.errCode,
                        "auth_error_message" to authParams.errMsg,
                        "auth_elapsed_time" to authParams.elapsedTime,
                    )
                ), arrayListOf()
            )
        }

        // True when any path is a directory or missing, so one bad path rejects the whole list
        // with code -3. An empty list passes this check.
        val fileExists = filePath.any {
            val file = File(it)
            return@any file.isDirectory || !file.exists()
        }

        // 检查图片是否存在
        if (fileExists) {
            CommonDevTrackHelper.logDevCommonImageUpload(
                -3, "file not exist", fromPage, 0, null, null, NetworkStatusHelper.getNetworkStatus(), page, scene.sceneName,
                -1,
                traceId,
                SettingManagerDelegator.uploadSetting().toVersionTag()
            )
            return UploadListSummary(UploadResult.Factory.create(), arrayListOf())
        }

        val uploadConfig = UploadConfig(authParams.auth).apply {
            config["boe"] = false
        }

        ElapsedTimer.markStartTime("commonImageUpload")

        // UploadListCallback fills per-file results and finalResult in this object, and the same
        // object is what the coroutine resumes with.
        val uploadImageListResult = UploadImageListResult(arrayListOf(), hashMapOf())
        val listResult = suspendCancellableCoroutine<UploadImageListResult> {
            Logger.appLogger.d(TAG, "start upload $filePath")
            var taskId: String? = null

            it.invokeOnCancellation {
                if (taskId != null) {
                    stopTask(taskId)
                    Logger.appLogger.d(TAG,"uploadReturnUntilComplete cancel")
                }

                Logger.appLogger.d(TAG,"uploadReturnUntilComplete invokeOnCancellation ")
            }

            try {
                taskId = ImageUploadManager.startUpload(
                    filePath,
                    uploadConfig.config,
                    compressMode,
                    scene,
                    maxSizeKb,
                    UploadListCallback(uploadImageListResult, it)
                )
                if (taskId == null || taskId?.isEmpty() == true) {
                    // Sets the aggregate status before resuming so the checks below see -1 and may
                    // retry.
                    uploadImageListResult.finalResult = hashMapOf("status" to -1, "err_msg" to "create task fail")
                    it.resume(uploadImageListResult)
                }

            } catch (e: Exception) {
                if (e is CancellationException) {
                    stopTask(taskId)
                    Logger.appLogger.d(TAG, "CancellationException")
                } else {
                    Logger.appLogger.d(TAG, "$e")
                    it.resumeWithException(e)
                }
            }
        }

        // Auth details go only into the aggregate map; per-file maps keep what the callback wrote.
        listResult.finalResult.apply {
            this["upload_domain"] = uploadConfig.config["upload_domain"]
            this["auth_from_cache"] = authParams.fromCache
            this["auth_error_code"] = authParams.errCode
            this["auth_error_message"] = authParams.errMsg
            this["auth_elapsed_time"] = authParams.elapsedTime
        }

        val uploadElapsedTime = ElapsedTimer.getElapsedTime("commonImageUpload").toInt()
        val finalUploadResult = when {
            listResult.finalResult["status"] == 0 -> {
                Logger.appLogger.d(TAG, "uploadImage success")
                // Each per-file map becomes a success result when its own status is 0 and a
                // factory-created result otherwise, independent of the aggregate status.
                UploadListSummary(UploadResult.Factory.success(listResult.finalResult), listResult.singleFileResultList.map {
                    return@map if (it["status"] == 0) {
                        UploadResult.Factory.success(it)
                    } else {
                        UploadResult.Factory.create(it)
                    }
                } as ArrayList<UploadResult>)
            }

            // The retry re-uploads every path in the list, including files that succeeded on the
            // first attempt.
            listResult.finalResult["status"] == -1 && isRetry -> {
                Logger.appLogger.d(TAG, "uploadImage failed, retry...")
                val needUpdateAuthWhenRetry = retryErrorCodes.contains(listResult.finalResult["error_code"])
                uploadImageList(
                    filePath,
                    compressMode,
                    scene,
                    traceId,
                    false,
                    needUpdateAuthWhenRetry,
                    "",
                    "",
                    maxSizeKb
                )
            }

            else -> {
                // Per-file results are kept on failure too, so callers can see which files
                // succeeded.
                UploadListSummary(UploadResult.Factory.create(listResult.finalResult), listResult.singleFileResultList.map {
                    return@map if (it["status"] == 0) {
                        UploadResult.Factory.success(it)
                    } else {
                        UploadResult.Factory.create(it)
                    }
                } as ArrayList<UploadResult>)
            }
        }

        // Only the aggregate result is reported; per-file outcomes produce no separate event.
        CommonDevTrackHelper.logDevCommonImageUpload(
            listResult.finalResult["error_code"].toStringOrDefault("0")?.toInt(),
            listResult.finalResult["error_message"].toString(),
            fromPage,
            uploadElapsedTime,
            listResult.finalResult["tos_key"].toString(),
            listResult.finalResult["image_size"].toStringOrDefault("0")?.toInt(),
            NetworkStatusHelper.getNetworkStatus(), page, scene.sceneName, if (listResult.finalResult["status"] == 0) 0 else 1, traceId,
            SettingManagerDelegator.uploadSetting().toVersionTag()
        )

        return finalUploadResult
    }
}
