/*
 * Intent wrapper whose primitive extra getters read through a SmartIntent view of the given
 * intent. If that read throws IllegalArgumentException or NullPointerException, the getter logs a
 * warning and repeats the read on the unwrapped intent. All eight overrides go through
 * invokeSafely with a matching pair of getter references, so the name and default reach both reads
 * unchanged.
 */
package com.ss.commonbusiness.context

import android.content.Intent
import logging.Logger
import smartintent.SmartIntent

/**
 * Wraps the primitive extra getters with exception protection: when the smart intent
 * fails to parse an extra, the value is read from the original intent instead.
 */
class SafeSmartIntent(intent: Intent) : Intent(intent) {

  companion object {
    private const val TAG = "SafeSmartIntent"

    /**
     * Only these two exception types trigger the fallback; any other exception from primary, and
     * any exception from fallback, reaches the caller. For example, getIntExtra("count", 0) whose
     * smart read throws IllegalArgumentException logs the error and returns
     * originalIntent.getIntExtra("count", 0).
     */
    private fun <T> invokeSafely(
        primary: (String?, T) -> T,
        fallback: (String?, T) -> T,
        name: String?,
        defaultValue: T,
    ): T {
      return try {
        primary(name, defaultValue)
      } catch (e: IllegalArgumentException) {
        Logger.AppLoggerHolder.w(TAG, "parse error", e)
        fallback(name, defaultValue)
      } catch (e: NullPointerException) {
        Logger.AppLoggerHolder.w(TAG, "parse error", e)
        fallback(name, defaultValue)
      }
    }
  }

  /**
   * An intent that is already a SmartIntent is reused rather than wrapped a second time.
   */
  private val smartIntent = if (intent is SmartIntent)
    intent else
    SmartIntent(intent)
  // Another JVM name: android-all's Intent holds a hidden getOriginalIntent().
  @get:JvmName("getSourceIntent")
  val originalIntent = intent

  /**
   * These overrides keep the framework signatures, so code that holds this object as a plain
   * Intent still gets the fallback.
   */
  override fun getBooleanExtra(
      name: String?,
      defaultValue: Boolean
  ) = invokeSafely(
      smartIntent::getBooleanExtra,
      originalIntent::getBooleanExtra,
      name,
      defaultValue)

  override fun getByteExtra(
      name: String?,
      defaultValue: Byte
  ) = invokeSafely(
      smartIntent::getByteExtra,
      originalIntent::getByteExtra,
      name,
      defaultValue)

  override fun getCharExtra(
      name: String?,
      defaultValue: Char
  ) = invokeSafely(
      smartIntent::getCharExtra,
      originalIntent::getCharExtra,
      name,
      defaultValue)

  override fun getDoubleExtra(
      name: String?, defaultValue: Double
  ) = invokeSafely(
      smartIntent::getDoubleExtra,
      originalIntent::getDoubleExtra,
      name,
      defaultValue)

  override fun getFloatExtra(
      name: String?,
      defaultValue: Float
  ) = invokeSafely(
      smartIntent::getFloatExtra,
      originalIntent::getFloatExtra,
      name,
      defaultValue)

  override fun getIntExtra(
      name: String?,
      defaultValue: Int
  ) = invokeSafely(
      smartIntent::getIntExtra,
      originalIntent::getIntExtra,
      name,
      defaultValue)

  override fun getLongExtra(
      name: String?,
      defaultValue: Long
  ) = invokeSafely(
      smartIntent::getLongExtra,
      originalIntent::getLongExtra,
      name,
      defaultValue)

  /**
   * As in every other getter, the same defaultValue is passed to both the smart read and the
   * fallback read.
   */
  override fun getShortExtra(
      name: String?,
      defaultValue: Short
  ) = invokeSafely(
      smartIntent::getShortExtra,
      originalIntent::getShortExtra,
      name,
      defaultValue)
}
