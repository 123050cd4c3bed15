/*
 * Uploads local image files through an image uploader SDK and turns its callbacks into plain maps
 * for a caller-supplied listener. startUpload keeps only the path strings, optionally compresses
 * them, builds an uploader (a subclass or the base class, chosen by a setting) and passes it to
 * configUploader, which copies keys from the caller's config map and from app settings onto it.
 * The listener forwards progress, per-file results and task end to the caller. When the task ends,
 * the uploader is closed, dropped from the shared uploaders map, and queued SDK events are sent to
 * analytics through reportUploadEvents. cancelUpload stops a running task by the id that
 * startUpload returned.
 */
package com.ss.common.imageupload

import com.bytedance.common.utility.NetworkUtils
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.utility.utils.ElapsedTimer
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.android.eventgenerator.monitor.SolvingLoadingTrackHelper
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.infrastructure.settings.NetworkTimeoutConfig
import com.ss.bduploader.BDImageXInfo
import com.ss.bduploader.BDImageXUploader
import com.ss.bduploader.BDImageXUploaderListener
import com.ss.bduploader.BDUploadResolver
import com.ss.bduploader.UploadEventManager
import app.settings.SettingsManager
import app.debug3.DebugSettings
import com.ss.android.common.utility.context.AppInfo
import app.privacy2.StoreRegionProxy
import deviceprofile.DeviceProfileServiceProxy
import logging.Logger
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.UUID

/**
 * Holds running uploaders keyed by the task id that startUpload returns. Entries are added only
 * after start() succeeds and are removed by cancelUpload or when the task ends.
 */
object ImageUploadManager {
    val uploaders: MutableMap<String, BDImageXUploader> = HashMap()

    /**
     * A null config returns before anything is set, including the server parameter and headers.
     * Absent keys leave the uploader's own default, except the file retry count and the timeout
     * group, which fall back to uploadSetting. Values are cast directly, so each key must hold the
     * type its cast expects (String, Int or Boolean) or a ClassCastException propagates to the
     * caller.
     */
    fun configUploader(
        uploader: BDImageXUploader,
        config: Map<String, Any>?,
        scene: UploadImageScene,
    ) {
        config ?: return
        // The caller must pass a HashMap, since this cast throws for any other Map implementation.
        val configMap = config as HashMap<String, Any>
        if (configMap.containsKey("upload_domain")) {
            uploader.setUploadDomain(configMap["upload_domain"] as String)
        }
        if (configMap.containsKey("access_key_id")) {
            uploader.setTopAccessKey(configMap["access_key_id"] as String)
        }
        if (configMap.containsKey("secret_access_key")) {
            uploader.setTopSecretKey(configMap["secret_access_key"] as String)
        }
        if (configMap.containsKey("session_token")) {
            uploader.setTopSessionToken(configMap["session_token"] as String)
        }
        if (configMap.containsKey("service_id")) {
            uploader.setServiceID(configMap["service_id"] as String)
        }
        if (configMap.containsKey("trace_id")) {
            uploader.setTraceId(configMap["trace_id"] as String)
        }
        // App id and device id are sent on every configured uploader, whatever the config
        // contains.
        uploader.setServerParameter("appid=${DebugSettings.appId}&did=${AppInfo.getDeviceId()}")
        // The two header maps are merged with plus, so a key present in both takes the
        // device-profile value; TreeMap keeps the headers sorted by name.
        uploader.setCustomHttpHeaders(TreeMap(
            StoreRegionProxy.getStoreRegionHeader() + DeviceProfileServiceProxy.getDeviceProfileHeader()
        ))
        if (configMap.containsKey("slice_retry")) {
            uploader.setSliceRetryCount(configMap["slice_retry"] as Int)
        }
        if (configMap.containsKey("socket_num")) {
            uploader.setSocketNum(configMap["socket_num"] as Int)
        }
        val uploadSetting: NetworkTimeoutConfig = SettingsManager.getSettings(IAppSettings::class.java).uploadSetting()
        // 403: main network type, 404: backup network type
        uploader.setNetworkType(403, uploadSetting.mainNetworkType)
        uploader.setNetworkType(404, uploadSetting.backupNetworkType)
        // Only the ImageUploader subclass in the UPLOAD_FILE scene takes the file-specific
        // timeouts from settings; on that path the config keys rw_timeout, max_fail_time and
        // tran_time_out_unit are ignored.
        if (uploader is ImageUploader && scene == UploadImageScene.UPLOAD_FILE) {
            Logger.i(EhiImageUploader.TAG, "configUploader V2 & file")
            uploader.applyOptions(
                uploadSetting.fileVcnTcpOpenTimeOutMilli,
                uploadSetting.fileVcnTranTimeout,
                uploadSetting.fileVcnRwTimeout,
                uploadSetting.fileVcnMaxFailTime,
                uploadSetting.fileVcnAliveMaxFailTime
            )
        } else {
            Logger.i(EhiImageUploader.TAG, "configUploader other")
            // Each of these three values prefers the config key and falls back to settings, e.g.
            // config rw_timeout=20 wins over uploadSetting.rwTimeout.
            val rwTimeout = if (configMap.containsKey("rw_timeout")) configMap["rw_timeout"] as Int else uploadSetting.rwTimeout
            uploader.setRWTimeout(rwTimeout)
            val maxFailTime = if (configMap.containsKey("max_fail_time")) configMap["max_fail_time"] as Int else uploadSetting.maxFailTime
            uploader.setMaxFailTime(maxFailTime)
            val tranTimeout = if(configMap.containsKey("tran_time_out_unit")) configMap["tran_time_out_unit"] as Int else uploadSetting.tranTimeout
            uploader.setTranTimeOutUnit(tranTimeout)
        }
        // Applied on both branches above, with the config value taking precedence over the
        // setting.
        val fileRetry = if (configMap.containsKey("file_retry")) configMap["file_retry"] as Int else uploadSetting.fileRetry
        uploader.setFileRetryCount(fileRetry)
        // Only the presence of the key matters: HTTPS is turned on with 1 even if the value is
        // false.
        if (configMap.containsKey("enable_https")) {
            uploader.setEnableHttps(1)
        }
        if (configMap.containsKey("object_type")) {
            uploader.setObjectType(configMap["object_type"] as String)
        }
        if (configMap.containsKey("boe")) {
            uploader.setOpenBoe(configMap["boe"] as Boolean)
        }
        // All five keys must be present or none is applied; these calls go to BDUploadResolver
        // itself rather than to this uploader instance.
        if (configMap.containsKey("dns_version") &&
            configMap.containsKey("main_dns_type") &&
            configMap.containsKey("back_dns_type") &&
            configMap.containsKey("backup_use_delay") &&
            configMap.containsKey("dns_expired")) {
            val version = configMap["dns_version"] as Int
            val mainDnsType = configMap["main_dns_type"] as Int
            val backupDnsType = configMap["back_dns_type"] as Int
            val backupUseDelay = configMap["backup_use_delay"] as Int
            val dnsExpired = configMap["dns_expired"] as Int
            BDUploadResolver.setDNSType(version, mainDnsType, backupDnsType, backupUseDelay, dnsExpired)
        }
        if (configMap.containsKey("dns_server_own") && configMap.containsKey("dns_server_google")) {
            val dnsServerOwn = configMap["dns_server_own"] as String
            val dnsServerGoogle = configMap["dns_server_google"] as String
            BDUploadResolver.setDNSServer(dnsServerOwn, dnsServerGoogle)
        }
        if (configMap.containsKey("enable_melveren_dns")) {
            BDUploadResolver.setEnableMelveRenDNS((configMap["enable_melveren_dns"] as Int))
        }
        // The logged timeout values come from settings, so they can differ from values that config
        // keys overrode above.
        Logger.i(EhiImageUploader.TAG, "configUploader scene=${scene.sceneName}, uploadDomain=${configMap["upload_domain"]}, serviceId=${configMap["service_id"]}, mainNetworkType=${uploadSetting.mainNetworkType}, backupNetworkType=${uploadSetting.backupNetworkType}, rwTimeout=${uploadSetting.rwTimeout}, maxFailTime=${uploadSetting.maxFailTime}, tranTimeout=${uploadSetting.tranTimeout}, fileRetry=${uploadSetting.fileRetry}")
    }

    /**
     * Returns a fresh task id once the uploader has started, or null if any step throws. The
     * listener receives maps that carry task_id and what, and is called from SDK callbacks after
     * this function has returned.
     */
    fun startUpload(
        images: List<Any>,
        config: Map<String, Any>,
        compressMode: CompressMode,
        scene: UploadImageScene,
        quality: Int,
        uploadListener: (HashMap<String, Any?>) -> Unit,
    ): String? {
        var createdUploader: BDImageXUploader? = null
        return try {
            ElapsedTimer.markStartTime("photoCompress")
            // Non-String entries are dropped silently, so file indexes reported by the SDK refer
            // to positions in this filtered and possibly compressed list, not in images.
            val filteredImages: List<String> = images.filterIsInstance<String>()
            var processedImages = filteredImages
            // Filled only by the two compress helpers; for any other mode it stays empty and the
            // per-file size fields below are skipped.
            val imageWidthHeight: ArrayList<Pair<Int, Int>> = ArrayList()
            when (compressMode) {
                CompressMode.COMPRESS_BY_SIZE -> {
                    processedImages = ImageCompressUtils.compressImages(
                        processedImages,
                        imageWidthHeight
                    )
                }

                CompressMode.COMPRESS_BY_QUALITY -> {
                    processedImages = ImageCompressUtils.compressImageByQuality(
                        processedImages,
                        imageWidthHeight,
                        quality
                    )
                }

                else -> {}
            }
            if (scene == UploadImageScene.SOLVING) {
                SolvingLoadingTrackHelper.logStepCost(
                    "compress finish",
                    false,
                    "6"
                )
            }
            // Compression time is captured once here and repeated in every per-file result map.
            val process_time = ElapsedTimer.getElapsedTime("photoCompress")
            ElapsedTimer.markStartTime("photoUpload")
            val startTime = ServerTimeClock.getCurrentTimeMillis()
            val uploadSetting: NetworkTimeoutConfig = SettingManagerDelegator.uploadSetting()

            val uploader: BDImageXUploader
            // The subclass choice also decides, inside configUploader, whether the file-specific
            // timeouts are used for the UPLOAD_FILE scene.
            if (uploadSetting.timeOutConfV2) {
                Logger.i(EhiImageUploader.TAG, "init uploader V2 \n${uploadSetting.toInternalLogStr(true)}\n")
                uploader = ImageUploader()
            } else {
                Logger.i(EhiImageUploader.TAG, "init uploader V1 \n${uploadSetting.toInternalLogStr(true)}\n")
                uploader = BDImageXUploader()
            }
            // Held outside the try body so the catch block can close an uploader that was created
            // before the failure.
            createdUploader = uploader
            // The id is created before start so callbacks can tag their maps; it enters uploaders
            // only after start() returns.
            val taskId = UUID.randomUUID().toString()
            uploader.setFilePath(processedImages.size, processedImages.toTypedArray())
            configUploader(uploader, config, scene)
            Logger.i(EhiImageUploader.TAG, "startUploadImage taskId=$taskId, scene=${scene.sceneName}, imageCount=${processedImages.size}, uploadDomain=${config["upload_domain"]}, serviceId=${config["service_id"]}, traceId=${config["trace_id"]}, compressMs=$process_time, fileSizesKb=${processedImages.map { fileSizeKb(it) }}")
            uploader.setListener(object : BDImageXUploaderListener {
                override fun onLog(what: Int, errorCode: Int, info: String?) {
                    Logger.d(EhiImageUploader.TAG, "onLog, what: $what, code: $errorCode, info: $info")
                }

                override fun onNotify(what: Int, progress: Long, info: BDImageXInfo?) {
                    Logger.d(EhiImageUploader.TAG, "onNotify, what: $what, parameter: $progress, tosKey: ${info?.mImageTosKey}, fileIndex: ${info?.mFileIndex}, progress: ${info?.mProgress}, errorCode: ${info?.mErrorCode}")
                    when (what) {
                        // upload progress
                        1 -> {
                            val map: HashMap<String, Any?> = HashMap()
                            map["task_id"] = taskId
                            map["progress"] = info?.mProgress
                            map["tos_key"] = info?.mImageTosKey
                            map["what"] = what
                            uploadListener(map)
                        }

                        // single file failed
                        7 -> {
                            val map: HashMap<String, Any?> = HashMap()
                            map["task_id"] = taskId
                            map["what"] = what
                            // When info is null this yields the string "null" rather than a
                            // missing key.
                            map["error_code"] = info?.mErrorCode.toString()
                            map["index"] = info?.mFileIndex
                            if (info != null) {
                                val index = info.mFileIndex
                                val imagesSizeListCopy = imageWidthHeight
                                val processedImagesCopy = processedImages
                                // The bound is imageWidthHeight, not processedImages: with three
                                // images compressed by size and mFileIndex 1, image_size is the KB
                                // size of processedImages[1]; with no compression the list is
                                // empty and image_size is left out.
                                if (index in imagesSizeListCopy.indices) {
                                    val imageLength = fileSizeKb(processedImagesCopy[index])
                                    map["image_size"] = imageLength.toString()
                                }
                            }
                            map["process_time"] = process_time.toString()
                            map["photo_upload_time"] = ElapsedTimer.getElapsedTime("photoUpload").toString()
                            map["photo_upload_start_time"] = startTime
                            map["photo_upload_end_time"] = ServerTimeClock.getCurrentTimeMillis()
                            Logger.w(EhiImageUploader.TAG, "singleUploadFail taskId=$taskId, scene=${scene.sceneName}, index=${info?.mFileIndex}, errorCode=${info?.mErrorCode}, sdkUploadMs=${map["photo_upload_time"]}, compressMs=$process_time, uploadDomain=${config["upload_domain"]}")
                            uploadListener(map)
                        }

                        // single file uploaded
                        6 -> {
                            val map: HashMap<String, Any?> = HashMap()
                            map["task_id"] = taskId
                            map["tos_key"] = info?.mImageTosKey
                            map["index"] = info?.mFileIndex
                            if (info != null) {
                                val index = info.mFileIndex
                                val imagesSizeListCopy = imageWidthHeight
                                val processedImagesCopy = processedImages
                                if (index in imagesSizeListCopy.indices) {
                                    // Width and height come from the pair recorded for the same
                                    // index during compression.
                                    val (width, height) = imagesSizeListCopy[index]
                                    map["width"] = width
                                    map["height"] = height
                                    val imageLength = fileSizeKb(processedImagesCopy[index])
                                    map["image_size"] = imageLength.toString()
                                }
                            }
                            // Success is reported as the string "0", matching the string form used
                            // for error_code on failure.
                            map["error_code"] = "0"
                            map["process_time"] = process_time.toString()
                            map["photo_upload_time"] = ElapsedTimer.getElapsedTime("photoUpload").toString()
                            map["photo_upload_start_time"] = startTime
                            map["photo_upload_end_time"] = ServerTimeClock.getCurrentTimeMillis()
                            map["what"] = what
                            Logger.i(EhiImageUploader.TAG, "singleUploadComplete taskId=$taskId, scene=${scene.sceneName}, index=${info?.mFileIndex}, tosKey=${info?.mImageTosKey}, sdkUploadMs=${map["photo_upload_time"]}, compressMs=$process_time, uploadDomain=${config["upload_domain"]}")
                            uploadListener(map)
                        }

                        // task ended: release the uploader and report its events
                        0 -> {
                            // Closing and removing here means a later cancelUpload with this id
                            // returns status -1.
                            uploader.close()
                            uploaders.remove(taskId)
                            val map: HashMap<String, Any?> = HashMap()
                            map["task_id"] = taskId
                            map["what"] = what
                            uploadListener(map)
                            reportUploadEvents()
                        }

                        // Code 2 is handled the same way as code 0: close, remove, notify, report
                        // events.
                        2 -> {
                            uploader.close()
                            uploaders.remove(taskId)
                            val map: HashMap<String, Any?> = HashMap()
                            map["task_id"] = taskId
                            map["what"] = what
                            uploadListener(map)
                            reportUploadEvents()
                        }
                    }
                }

                // Answers the SDK's network check with 1 when a network is available and 0
                // otherwise; what and parameter are not used.
                override fun imageXUploadCheckNetState(what : Int, parameter : Int): Int {
                    val isNetworkConnected = NetworkUtils.isNetworkAvailable(DebugSettings.context)
                    return if (isNetworkConnected) {
                        1
                    } else {
                        0
                    }
                }
            })
            // If start throws, the uploader is never stored and the catch block closes it.
            uploader.start()
            uploaders[taskId] = uploader
            taskId
        } catch (e: Exception) {
            e.printStackTrace()
            createdUploader?.close()
            null
        }
    }

    /**
     * Integer division truncates, e.g. 1500 bytes gives 1; File.length returns 0 for a missing
     * file, so -1 appears only when an exception is thrown.
     */
    fun fileSizeKb(path: String): Long {
        return try {
            File(path).length() / 1024
        } catch (e: Exception) {
            -1L
        }
    }

    /**
     * Pops every queued SDK event (a null result means there is nothing to send) and logs each
     * under the name in its "event" field; a failing entry is skipped so the rest are still sent.
     */
    fun reportUploadEvents() {
        val allEvents = UploadEventManager.instance.popAllEvents() ?: return
        for (i in 0 until allEvents.length()) {
            try {
                val event = allEvents.getJSONObject(i) ?: continue
                AppLogNewUtils.onEventV3(event.get("event").toString(), event)
            } catch (throwable: Throwable) {}
        }
    }

    /**
     * Returns status 0 when the task was found and stopped, and status -1 with err_msg for an
     * unknown or already finished id; a null id throws. The entry is removed before stop, so a
     * second cancel of the same id reports not found.
     */
    @Throws(Exception::class)
    fun cancelUpload(taskId: String?): Map<String, Any> {
        if (taskId == null) {
            throw Exception("params error ,task_id cant'be null")
        }
        if (uploaders.containsKey(taskId)) {
            uploaders.remove(taskId)?.stop()
            return mapOf("status" to 0)
        } else {
            return mapOf("status" to -1, "err_msg" to "task not found")
        }
    }
}
