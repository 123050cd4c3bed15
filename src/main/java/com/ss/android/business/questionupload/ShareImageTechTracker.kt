/*
 * Sends share-image stability events for entry, copy result and question creation, each filling
 * its params in a block passed to log and adding optional fields only when present.
 */
package com.ss.android.business.questionupload

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logDevFeatureStability

/**
 * 分享图片流程的技术埋点
 */
object ShareImageTechTracker {

  /**
   * Added to the entry and create-question events, not to the copy result.
   */
  private const val SHARE_SOURCE = "huawei_note"

  fun reportEntry(scene: String, failType: String?) {
    log("share_image_entry") {
      it.put("scene", scene)
      it.put("share_source", SHARE_SOURCE)
      if (failType != null) {
        it.put("fail_type", failType)
      }
    }
  }

  fun reportCopyResult(
    scene: String,
    fileSize: Long = 0,
    duration: Long? = null,
    failType: String? = null,
    errorMsg: String? = null,
  ) {
    log("share_image_copy_result") {
      it.put("scene", scene)
      // file_size is always sent, as 0 when the caller gives no size.
      it.put("file_size", fileSize)
      if (duration != null) {
        it.put("duration", duration)
      }
      if (failType != null) {
        it.put("fail_type", failType)
      }
      // Blank messages such as "  " are dropped along with null.
      if (errorMsg != null && errorMsg.isNotBlank()) {
        it.put("errorMsg", errorMsg)
      }
    }
  }

  fun reportCreateQuestion(scene: String, fromSource: String, failType: String? = null) {
    log("share_image_create_question") {
      it.put("scene", scene)
      it.put("from_source", fromSource)
      it.put("share_source", SHARE_SOURCE)
      if (failType != null) {
        it.put("fail_type", failType)
      }
    }
  }

  fun log(tag: String, block: (LogParams) -> Unit) {
    // runCatching swallows any failure from tracking or the block, so reporting never throws into
    // the share flow.
    runCatching { logDevFeatureStability(tag, true) { block(this) } }
  }
}
