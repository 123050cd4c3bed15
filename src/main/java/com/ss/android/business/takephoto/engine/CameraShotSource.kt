/*
 * Tags whether a shot came from a fast preview frame or a real capture.
 */
package com.ss.android.business.takephoto.engine

enum class CameraShotSource(val value: String) {
  FAST_PREVIEW("fast_preview"),
  REAL_CAPTURE("real_capture"),
}
