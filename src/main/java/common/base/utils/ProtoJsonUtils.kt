package common.base.utils

import com.google.gson.Gson

/** A proto message as the JSON its field names give, for the pages that read it back. */
object ProtoJsonUtils {
    private val gson = Gson()

    fun toJson(message: Any?): String = gson.toJson(message)
}
