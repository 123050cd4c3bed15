package com.ss.android.business.takephoto.engine

/**
 * Where the pixels of a preview snapshot came from.
 */
enum class CameraPreviewSnapshotSource(val value: String) {
  /**
   * value records the cached frame format of each engine: NV21 or YUV.
   */
  HCAMERA_CACHE("hcamera_nv21_cache"),
  CAMERAX_CACHE("camerax_yuv_cache"),
}
