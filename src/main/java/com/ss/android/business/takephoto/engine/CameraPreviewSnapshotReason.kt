package com.ss.android.business.takephoto.engine

/**
 * Why a preview snapshot is requested.
 *
 * Unlike [CameraPreviewSnapshotSource], which describes where the pixels came from.
 */
enum class CameraPreviewSnapshotReason(val value: String) {
  /**
   * Each entry carries a lowercase string in value, separate from the enum name.
   */
  FAST_SHOT("fast_shot"),
  BLUR_REFOCUS("blur_refocus"),
  PAUSE_PLACEHOLDER("pause_placeholder"),
}
