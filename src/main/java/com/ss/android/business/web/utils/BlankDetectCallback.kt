/*
 * Receives the string result of a blank-detection evaluation and hands it to a waiting coroutine
 * as an Int count. Each call logs a web_blank_detect_end stability event with the elapsed time
 * since startTime.
 */
package com.ss.android.business.web.utils

import android.webkit.ValueCallback
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class BlankDetectCallback(val continuation: CancellableContinuation<Int>, val startTime: Long) : ValueCallback<String> {
  
  override fun onReceiveValue(value: String?) {
    val result = value as String?
    if (continuation.isActive) {
      // A null or non-numeric value such as "abc" falls back to a count of 0.
      val count = try {
        result!!.toInt()
      } catch (e: Exception) {
        0
      }
      logEventWithParams(
        "dev_feature_stability",
        LogParams().apply {
          put("type", "web_blank_detect_end")
          put("duration", System.currentTimeMillis() - startTime)
          put("count", count)
          put("status", 1)
        },
        false
      )
      continuation.resume(count)
    } else {
      logEventWithParams(
        "dev_feature_stability",
        LogParams().apply {
          put("type", "web_blank_detect_end")
          put("duration", System.currentTimeMillis() - startTime)
          put("status", 2)
        },
        false
      )
    }
  }
}
