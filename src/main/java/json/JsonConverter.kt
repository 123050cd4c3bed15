package json

import com.google.gson.Gson
import com.ss.android.common.utility.GsonUtils

/** The app's Gson ([GsonUtils.gson]) for the API clients that parse a body with it. */
object JsonConverter {
    val Default: Gson
        get() = GsonUtils.gson
}
