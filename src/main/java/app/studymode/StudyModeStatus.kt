/*
 * Persists a per-webview study mode flag as one JSON object in WebWrapperPrefs and keeps at most
 * 200 entries. Every read and write reloads and reparses the whole map, and each write stores the
 * entire JSON string again.
 */
package app.studymode

import com.ss.android.business.web.wrapper.WebWrapperPrefs
import org.json.JSONObject

/**
 * Caches whether study mode is on for a given webviewId on the native side.
 */
object StudyModeStatus {

    private const val PREF_KEY_STATUS_MAP = "study_mode_status_map"
    private const val MAX_CACHE_SIZE = 200

    @JvmStatic
    fun isStudyModeOn(webviewId: String?): Boolean {
        // Null, blank or "0" ids count as off without reading prefs.
        val key = normalizeWebviewId(webviewId) ?: return false
        return loadStatusMap()[key] == true
    }

    @JvmStatic
    fun setStudyModeOn(webviewId: String?, on: Boolean) {
        val key = normalizeWebviewId(webviewId) ?: return
        val map = loadStatusMap()
        // Re-insert so the key moves to the end of the insertion order
        map.remove(key)
        map[key] = on

        // Trims from the front until 200 remain; the key just written sits at the end, so it
        // survives.
        while (map.size > MAX_CACHE_SIZE) {
            val firstKey = map.keys.firstOrNull() ?: break
            map.remove(firstKey)
        }

        val json = JSONObject()
        map.forEach { (k, v) -> json.put(k, v) }
        // put takes the value first and the key second, matching get, which takes the default
        // first.
        WebWrapperPrefs.prefs.put(json.toString(), PREF_KEY_STATUS_MAP)
    }

    private fun normalizeWebviewId(webviewId: String?): String? {
        return webviewId?.takeIf { it.isNotBlank() && it != "0" }
    }

    @JvmStatic
    fun loadStatusMap(): LinkedHashMap<String, Boolean> {
        val jsonStr = WebWrapperPrefs.prefs.get("{}", PREF_KEY_STATUS_MAP) as String
        // Stored JSON that cannot be parsed yields an empty map, so the next write replaces it.
        val jsonObj = runCatching { JSONObject(jsonStr) }.getOrElse {
            return linkedMapOf()
        }

        val map = linkedMapOf<String, Boolean>()
        val keys = jsonObj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Values that are not booleans read as false.
            map[key] = jsonObj.optBoolean(key, false)
        }
        return map
    }
}
