/*
 * Describes one outgoing request tagged with a data-flow id and turns it into JSON text or an
 * Android Parcel. toJson and toJsonArray build the same object shape: a metadata object holding
 * the id, the url, an optional method, a headers object and a Base64 body. Only the array form
 * adds the timestamp. writeToParcel and createFromParcel must keep the same field order, since the
 * parcel stores no field names.
 */
package ttp.orbu.sdk.netnative

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

data class NativeRequest(
    val dataFlowId: Int = 0,
    val url: String = "",
    val method: String? = null,
    val body: ByteArray? = null,
    val headers: HashMap<String, String> = hashMapOf(),
    val timestamp: String? = ""
) : Parcelable {
    fun toJson(): String {
        val json = JSONObject()
        // The id sits under metadata, not among the request headers or at top level.
        val header = JSONObject().apply { put("x-tt-dataflow-id", dataFlowId) }

        json.put("metadata", header)
        json.put("url", url)
        // putOpt skips the key when method is null, so the field is absent rather than JSON null.
        json.putOpt("method", method)

        val headersJson = JSONObject()
        for ((key, value) in headers) {
            headersJson.put(key, value)
        }
        json.put("headers", headersJson)

        body?.let {
            // Base64.DEFAULT wraps long output with line breaks and ends with a newline, so the
            // body string carries those characters.
            val base64Body = Base64.encode(it, Base64.DEFAULT)
            json.put("body", String(base64Body))
        }

        return json.toString()
    }

    /**
     * Reads only reqList and never this instance's fields. Each element is added as a serialized
     * JSON string, so the result is an array of strings, such as ["{...}"], not nested objects; an
     * empty list gives [].
     */
    fun toJsonArray(reqList: ArrayList<NativeRequest>): String {
        val jsonArray = JSONArray()
        for (request in reqList) {
            val json = JSONObject()
            val header = JSONObject().apply { put("x-tt-dataflow-id", request.dataFlowId) }

            json.put("metadata", header)
            json.put("url", request.url)
            json.putOpt("method", request.method)

            val headersJson = JSONObject()
            for ((key, value) in request.headers) {
                headersJson.put(key, value)
            }
            json.put("headers", headersJson)

            request.body?.let {
                val base64Body = Base64.encode(it, Base64.DEFAULT)
                json.put("body", String(base64Body))
            }

            // A null timestamp leaves the key out, but the default empty string is still written.
            request.timestamp?.let {
                json.put("timestamp", it)
            }

            jsonArray.put(json.toString())
        }

        return jsonArray.toString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dataFlowId)
        parcel.writeString(url)
        parcel.writeString(method)
        // writeByteArray records a null array distinctly, and createByteArray reads it back as
        // null.
        parcel.writeByteArray(body)
        // The count goes first so createFromParcel knows how many key/value string pairs follow.
        parcel.writeInt(headers.size)
        for ((key, value) in headers) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeString(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<NativeRequest> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NativeRequest {
            val dataFlowId = parcel.readInt()
            // The !! throws NullPointerException if a null url was read.
            val url = parcel.readString()!!
            val method = parcel.readString()
            val body = parcel.createByteArray()

            val headersSize = parcel.readInt()
            // Entries are stored as read, including null keys or values
            val headers = HashMap<String?, String?>(headersSize)
            repeat(headersSize) {
                val key = parcel.readString()
                val value = parcel.readString()
                headers[key] = value
            }

            val timestamp = parcel.readString()

            // The cast is unchecked, so any null key or value read above reaches the non-null map
            // type without an error here.
            return NativeRequest(dataFlowId, url, method, body, headers as HashMap<String, String>, timestamp)
        }

        override fun newArray(size: Int): Array<NativeRequest?> = arrayOfNulls(size)
    }
}
