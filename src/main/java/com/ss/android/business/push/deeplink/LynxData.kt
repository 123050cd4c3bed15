/*
 * Immutable value pairing a channel string with a bundle string.
 */
package com.ss.android.business.push.deeplink

data class LynxData(
  val channel: String,
  val bundle: String
)
