/*
 * Implements IGeckoService with an init method that does nothing.
 */
package com.ss.android.service.web

import androidx.annotation.Keep

@Keep
class GeckoServiceNoop : IGeckoService {
  override fun init() = Unit
}
