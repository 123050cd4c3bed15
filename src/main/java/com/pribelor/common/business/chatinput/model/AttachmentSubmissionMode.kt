/*
 * Plain two-value enum that callers switch on; it holds no logic.
 */
package com.pribelor.common.business.chatinput.model

/** 图片提交模式：要求提交前完成上传，或允许静默补传。 */
enum class AttachmentSubmissionMode {
  REQUIRE_UPLOADED,
  PENDING_SILENT_UPLOAD,
}
