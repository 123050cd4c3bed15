package components

import logging.Logger2
import org.json.JSONObject

/** Reports the IAP status flags AppServices reads, to the app log. */
class JsonReporter {
    fun report(json: JSONObject) {
        Logger2.i("JsonReporter", "iap status $json")
    }
}
