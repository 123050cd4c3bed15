package c.y.a.z.b

import android.content.Context

/**
 * The app's attribution event logger; `AppsFlyerNoop` is its no-op implementation.
 */
interface AppsFlyerTracker {
    fun logEvent(context: Context, event: String, params: Map<String, Any?>?)
}
