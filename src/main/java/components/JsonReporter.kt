package components

import logging.Logger
import org.json.JSONObject

/** Reports the IAP status flags AppServices reads, to the app log. */
class JsonReporter {
    fun report(json: JSONObject) {
        Logger.i("JsonReporter", "iap status $json")
    }
}
