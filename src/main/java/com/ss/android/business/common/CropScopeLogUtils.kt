/*
 * Gathers a storage key, an SDK crop rect and an upload crop rect for one trace over several
 * calls. Once all three are present, it logs how much the two rects overlap on a background thread
 * and then drops the trace.
 */
package com.ss.android.business.common

import com.ss.android.common.utility.utils.ThreadManager

import android.graphics.Rect

import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams

/**
 * 处理裁剪上传的日志打点
 */

object CropScopeLogUtils {
  /**
   * Partial values per traceId, kept until all three arrive and the event is logged.
   */
  private val traceParams = HashMap<String, HashMap<String, Any?>>()
  /**
   * 打点
   */
  fun logCropScope(traceId: String,
                   originalTosKey: String? = null,
                   cropRectFromSDK: Rect? = null,
                   cropRectToUpload: Rect? = null) {

    val tempMap = traceParams[traceId] ?: HashMap()
    // Only the first non-null value per key is kept, so later calls fill gaps without overwriting.
    if (tempMap["originalTosKey"] == null) {
      tempMap["originalTosKey"] = originalTosKey
    }

    if (tempMap["cropRectFromSDK"] == null) {
      tempMap["cropRectFromSDK"] = cropRectFromSDK
    }

    if (tempMap["cropRectToUpload"] == null) {
      tempMap["cropRectToUpload"] = cropRectToUpload
    }


    traceParams[traceId] = tempMap

    //满足打点条件，进行打点
    val toKey = tempMap["originalTosKey"]  as? String ?: return
    val sdkRect = tempMap["cropRectFromSDK"]  as? Rect ?: return
    val userRect = tempMap["cropRectToUpload"]  as? Rect ?: return

    ThreadManager.execute {
      val params = LogParams().apply { put("type", "dev_crop_photo") }
      params.put("toskey", toKey)
      val rect: Rect = Rect()
      var sdkFinalArea = 0
      // If the rects don't overlap, the area stays 0 and so do both rates.
      if (rect.setIntersect(sdkRect, userRect)) {
        sdkFinalArea = rect.width() * rect.height()
      }

      params.put("sdk_frame", "${sdkRect.left}${sdkRect.top}${sdkRect.width()}${sdkRect.height()}")
      // Integer percentage of each rect covered by the overlap: sdk (0,0,100,100) and user
      // (50,0,150,100) share 5000, giving 100*5000/10000=50.
      params.put("sdk_rate", 100 * sdkFinalArea / (sdkRect.height() * sdkRect.width()))
      params.put("user_frame", "${userRect.left}${userRect.top}${userRect.width()}${userRect.height()}")
      params.put("user_rate", 100 * sdkFinalArea / (userRect.height() * userRect.width()))
      EventLogger.logSimple("dev_feature_stability", params.toJson())
      traceParams.remove(traceId)
      params
    }
  }
}
