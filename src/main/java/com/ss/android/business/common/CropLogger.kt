/*
 * Builds up crop details and question bindings per image id across several calls, each of which
 * may know only some of the values. A log line is written once every needed value is present. Both
 * maps are plain HashMaps kept on a singleton. Only bindQuestionId is synchronized, on the object
 * itself. Crop entries are kept after logging, while question entries are removed once logged.
 */
package com.ss.android.business.common

import android.graphics.Rect
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.common.ehiphoto.PackPhotoDetectResult
import logging.AppLoggerHolder

object CropLogger {
    /**
     * Keyed by image id. An entry is never removed here, so once it is complete, every later
     * logCropScope call for that image logs it again.
     */
    val cropInfoMap = hashMapOf<String, HashMap<String, Any?>>()
    /**
     * Keyed by image id. An entry lasts only until both its values are known and logged.
     */
    val questionInfoMap = hashMapOf<String, HashMap<String, String?>>()

    fun logCropScope(
        imageId: String?,
        originalTosKey: String? = null,
        originalCropRect: Rect? = null,
        sdkCropRect: Rect? = null,
        cropRectToUpload: Rect? = null,
        userRotateDegree: Int? = null,
        sdkRotateDegree: Int? = null,
        resultType: PackPhotoDetectResult.ResultType? =null
    ) {
        // A null image id records nothing.
        if (imageId == null) {
            return
        }
        // LOCAL gives "0" and SERVER gives "1". Any other or null result type leaves cropModel
        // unset, so it can still be filled by a later call.
        val cropModelStr = when (resultType) {
            PackPhotoDetectResult.ResultType.LOCAL -> "0"
            PackPhotoDetectResult.ResultType.SERVER -> "1"
            else -> null
        }
        // Each value is only recorded the first time it is known for this image
        val cropInfo = (cropInfoMap[imageId] ?: HashMap<String, Any?>()).apply {
            // Passing null for a value leaves its slot empty, so a later call can still fill it.
            if (get("originalTosKey") == null) {
                put("originalTosKey", originalTosKey)
            }
            if (get("cropRectFromSDK") == null) {
                put("cropRectFromSDK", sdkCropRect)
            }
            if (get("cropRectToUpload") == null) {
                put("cropRectToUpload", cropRectToUpload)
            }
            if (get("originalCropRectFromSDK") == null) {
                put("originalCropRectFromSDK", originalCropRect)
            }
            if (get("userRotateDegree") == null) {
                put("userRotateDegree", userRotateDegree)
            }
            if (get("sdkRotateDegree") == null) {
                put("sdkRotateDegree", sdkRotateDegree)
            }
            if (get("cropModel") == null) {
                put("cropModel", cropModelStr)
            }

        }
        // This is needed for a newly created map, which is not yet in cropInfoMap.
        cropInfoMap[imageId] = cropInfo

        // Log only once every value has been collected
        (cropInfo["originalTosKey"] as? String)?.let { tosKey ->
            (cropInfo["cropRectFromSDK"] as? Rect)?.let { cropRect ->
                (cropInfo["cropRectToUpload"] as? Rect)?.let { uploadRect ->
                    (cropInfo["originalCropRectFromSDK"] as? Rect)?.let { originRect ->
                        (cropInfo["userRotateDegree"] as? Int)?.let { userRotate ->
                            (cropInfo["sdkRotateDegree"] as? Int)?.let { sdkRotate ->
                                (cropInfo["cropModel"] as? String)?.let { cropModel ->
                                    ExtensionUtils.runSafely({
                                        // Reached only when all seven values are present and have
                                        // the expected types. For example, if userRotateDegree is
                                        // known but sdkRotateDegree is still null, nothing is
                                        // logged yet.
                                        AppLoggerHolder.i(
                                            "CropLogger",
                                            "logCropScope imageId=$imageId, originalTosKey=$tosKey, " +
                                                "cropModel=$cropModel, " +
                                                "cropRectFromSDK=${cropRect.describeRect()}, " +
                                                "cropRectToUpload=${uploadRect.describeRect()}, " +
                                                "originalCropRectFromSDK=${originRect.describeRect()}, " +
                                                "userRotateDegree=$userRotate, sdkRotateDegree=$sdkRotate"
                                        )
                                    }, null)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * For example, Rect(10, 20, 110, 70) gives "x=10,y=20,w=100,h=50". As a member extension, it
     * is callable only in CropLogger's scope.
     */
    fun Rect.describeRect(): String =
        "x=$left,y=$top,w=${width()},h=${height()}"

    /**
     * Locks on the CropLogger object. logCropScope does not take this lock.
     */
    @Synchronized
    fun bindQuestionId(
        imageId: String?,
        originalTosKey: String? = null,
        questionId: String? = null
    ) {
        if (imageId == null) {
            return
        }

        (questionInfoMap[imageId] ?: HashMap<String, String?>()).apply {
            if (get("originalTosKey") == null) {
                put("originalTosKey", originalTosKey)
            }
            if (get("questionID") == null) {
                put("questionID", questionId)
            }
            // This stores a newly created map back under its image id.
            questionInfoMap[imageId] = this
            get("originalTosKey")?.let { tosKey ->
                get("questionID")?.let { qID ->
                    ExtensionUtils.runSafely({
                        AppLoggerHolder.i(
                            "CropLogger",
                            "bindQuestionId imageId=$imageId, questionID=$qID, originalTosKey=$tosKey"
                        )
                    }, null)
                    // Once logged, the binding is dropped, so the same image can be bound and
                    // logged again later.
                    questionInfoMap.remove(imageId)
                }
            }
        }

    }

}
