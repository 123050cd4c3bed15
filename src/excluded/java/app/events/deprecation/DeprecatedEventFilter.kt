/*
 * Keeps a shared set of deprecated event names and a list of per-event deprecated parameters.
 * refresh() rebuilds both from the event restriction JSON in the fetched app settings.
 * filterDeprecatedEvents strips events with deprecated names from the caller's list. Both methods
 * lock the object's monitor, so a filter pass never runs while refresh is rebuilding the set. Each
 * method returns at once when AppCallUtils reports the object disabled.
 */
package app.events.deprecation

import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import crashguard.AppCallUtils
import org.json.JSONArray
import org.json.JSONObject
import sdkcore.ConcurrentSolvingStabilityHelper
import sdkinternal.PendingCallback

object DeprecatedEventFilter {
    @JvmField
    var enabled = false
    @JvmField
    val deprecatedEventConfigs: MutableList<DeprecatedEventConfig> = ArrayList()
    @JvmField
    val deprecatedEventNames: MutableSet<String> = HashSet()
    @Synchronized fun refresh() {
        if (AppCallUtils.isObjectDisabled(this)) {
            return
        }
        try {
            // The lookup passes false. If no settings are available, it returns and keeps the
            // previous collections.
            val appSetting = FetchedAppSettingsManager.queryAppSettings(ConcurrentSolvingStabilityHelper.getApplicationId(), false) ?: return
            val jsonConfig: String? = appSetting.eventRestrictionConfig
            // A null or empty config keeps whatever an earlier refresh loaded, rather than
            // clearing it.
            if (jsonConfig != null && !jsonConfig.isEmpty()) {
                val jsonObject = JSONObject(jsonConfig)
                // Both collections are emptied before parsing, so entries from an earlier config
                // never linger.
                deprecatedEventConfigs.clear()
                deprecatedEventNames.clear()
                val iterator: Iterator<String> = jsonObject.keys()
                while (iterator.hasNext()) {
                    val eventName = iterator.next()
                    val eventObject = jsonObject.getJSONObject(eventName) ?: continue
                    // For example,
                    // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} gives
                    // names {a} and configs [b with [x]]. An event deprecated by name gets no
                    // config entry.
                    if (eventObject.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(eventName)
                        continue
                    }
                    val paramJsonArray: JSONArray? = eventObject.optJSONArray("deprecated_param")
                    // The config starts with an empty list, so an event without deprecated_param
                    // still gets an entry with no params.
                    val deprecatedEventConfig = DeprecatedEventConfig(eventName, ArrayList())
                    if (paramJsonArray != null) {
                        deprecatedEventConfig.deprecatedParams = PendingCallback.jsonArrayToStringList(paramJsonArray)
                    }
                    deprecatedEventConfigs.add(deprecatedEventConfig)
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            AppCallUtils.handleThrowable(this, e)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<AppEvent?>) {
        if (AppCallUtils.isObjectDisabled(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            // While enabled is false, events pass through untouched.
            if (!enabled) {
                return
            }
            // The lock is the same monitor as @Synchronized refresh, so the name set cannot change
            // mid-iteration.
            synchronized(this) {
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    val event = iterator.next()
                    // Only the event name is matched here. The deprecated parameter configs are
                    // not used by this method.
                    if (deprecatedEventNames.contains(event!!.getName())) {
                        iterator.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            AppCallUtils.handleThrowable(DeprecatedEventFilter::class.java, e)
        }
    }

    /**
     * Pairs an event name with its deprecated parameter names. refresh reassigns the list after
     * construction when the JSON provides one.
     */
    class DeprecatedEventConfig(
        eventName: String,
        deprecatedParams: List<String>
    ) {
        val eventName: String
        var deprecatedParams: List<String>

        init {
            this.eventName = eventName
            this.deprecatedParams = deprecatedParams
        }
    }
}
