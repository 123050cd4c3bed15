/*
 * Holds a storage domain, a bucket and the URL templates kept for each image variant.
 */
package com.ss.android.infrastructure.settings

import androidx.annotation.Keep

@Keep
data class TosData(
  val domain: String,
  val scaleTemplate: String,
  val scaleV1Template: String,
  val rawTemplate: String,
  val rawWmTemplate: String,
  val scaleV1WmTemplate: String,
  val bucket: String
)
