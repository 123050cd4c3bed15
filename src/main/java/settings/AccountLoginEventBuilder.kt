package settings

import org.json.JSONObject

/** The downloader's fallback settings (an empty object) and the ROM name it fills in once. */
object AccountLoginEventBuilder {
    val emptyJson = JSONObject()

    var romName: String = ""
}
