/*
 * Implements AppsFlyerTracker with a logEvent that discards every event.
 */
package com.ss.android.service.appsflyer

import android.content.Context
import androidx.annotation.Keep
import c.y.a.z.b.AppsFlyerTracker

@Keep
class AppsFlyerNoop : AppsFlyerTracker {
  override fun logEvent(context: Context, event: String, params: Map<String, Any?>?) {

  }
}
