/*
 * Holds one shared flag for the older version, plus whether the latest parse changed it.
 */
package cyvidor

import org.json.JSONObject

class VersionSettings private constructor() {
    var isOlderVersionEnabled: Boolean = false
        private set

    var isOlderVersionChanged: Boolean = false
        private set

    //  Parse settings, update isOlderVersionChanged and isOlderVersionEnabled
    fun parseSettings(json: JSONObject?) {
        val isEnabled = json?.getBooleanOrNull("enableOlderVersion")
        if (isEnabled != null) {
            // Set only when the key has a value: a stored false followed by a parsed true gives
            // true, and parsing true again gives false.
            isOlderVersionChanged = isOlderVersionEnabled != isEnabled

            isOlderVersionEnabled = isEnabled
        } else {
            isOlderVersionChanged = false
        }
    }

    companion object {
        val getInstance = VersionSettings()
    }
}
