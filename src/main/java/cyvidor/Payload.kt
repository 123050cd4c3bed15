package cyvidor

import java.text.ParseException
import org.json.JSONException

interface Payload {
    val id: String

    val type: String

    object PayloadUtils {
        @JvmStatic
        fun typeOf(payload: Payload): String = payload.type
    }

    /**
     * The result is non-null, so malformed input must throw one of the declared exceptions.
     */
    interface PayloadParser<T : Payload> {
        @Throws(ParseException::class, JSONException::class, MessageException::class)
        fun parse(source: String): T
    }
}
