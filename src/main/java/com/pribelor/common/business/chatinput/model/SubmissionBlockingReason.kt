/*
 * Plain enum: the attachment is still uploading, or its upload failed.
 */
package com.pribelor.common.business.chatinput.model

/** 图片提交阻断原因。 */
enum class SubmissionBlockingReason {
  ATTACHMENT_UPLOADING,
  ATTACHMENT_UPLOAD_FAILED,
}
