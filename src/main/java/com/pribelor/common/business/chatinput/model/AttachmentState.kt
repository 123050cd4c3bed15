/*
 * Upload lifecycle of an attachment: in progress, uploaded, or failed.
 */
package com.pribelor.common.business.chatinput.model

enum class AttachmentState {
  UPLOADING,
  UPLOADED,
  FAILED,
}
