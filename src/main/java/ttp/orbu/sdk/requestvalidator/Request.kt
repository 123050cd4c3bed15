/*
 * Defines a sealed family of request records, one subtype per kind of intercepted input, each able
 * to render itself as a JSON string and to round-trip through an Android Parcel. The JSON text is
 * exposed as type and, through the base class, also as the Payload id, so every read of either
 * rebuilds the string from the current field values. Each JSON form begins with a metadata object
 * holding the optional flow id, and all subtypes except PreDefinedFlow add the formatted intercept
 * time. Each Parcel layout starts with a 0/1 presence flag for the flow id and ends with the
 * serialized timestamp, and each CREATOR must read fields in exactly the order its writeToParcel
 * writes them. Http and WebRouter also keep a lazily built RequestInfo for callers that need it.
 */
package ttp.orbu.sdk.requestvalidator

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import android.util.Base64
import java.nio.Buffer
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import cyvidor.HttpRequestData
import cyvidor.Payload
import cyvidor.RequestInfo
import cyvidor.formatIso

/**
 * The Request class is the foundation of RequestValidator component, providing a common base for all types of requests. 
 * Every request carries an optional dataFlowId that is written into the metadata of its serialized form.
 * Defining various subtypes Request, we can now create more concrete data class for different features and functionalities.
 * In Kotlin, data class automatically generates equals(), hashCode(), and toString() methods which can save us from writing boilerplate code.
 */
public sealed class Request(public open val dataFlowId: Int?):Parcelable, Payload {
    /**
     * The id is the full JSON text, so two requests share an id only when every serialized field,
     * including the formatted intercept time, matches.
     */
    override val id: String
        get() = type

    /**
     * The http class is to define data fields for an http request.
     */
    public data class Http(
        override val dataFlowId: Int?,
        val url: String,
        val method: String?,
        val body: ByteArray?,
        val headers: Map<String, List<String>>,
        val interceptTimeStamp: Date = Date(),
    ) :
        Request(dataFlowId = dataFlowId) {
        /**
         * Builds a new JSON string on each read. Example: dataFlowId 7, a url, method null, body
         * null and no headers give metadata {"x-tt-dataflow-id":7}, the url, an empty headers
         * object and the timestamp; the method and body keys are absent.
         */
        override val type: String
            get() {
                val jsonObject = JSONObject()
                val requestMetadata = JSONObject().apply {
                    // putOpt skips a null value, so a null flow id leaves metadata as an empty
                    // object, while the metadata key itself is still written.
                    putOpt(FLOW_ID, dataFlowId)
                }
                jsonObject.put(METADATA, requestMetadata)
                jsonObject.put(URL, url)
                jsonObject.putOpt(METHOD, method)
                val requestHeaders = JSONObject().apply {
                    // Each header maps to an array of its values, so repeated values keep their
                    // order and a header with an empty list becomes [].
                    headers.forEach { header ->
                        put(
                            header.key,
                            JSONArray(header.value)
                        )
                    }
                }
                jsonObject.put(HEADER, requestHeaders)
                // Only a non-null body adds the key. Base64 turns every 3 bytes into 4 characters;
                // the DEFAULT flag also wraps long output with newlines, which then appear escaped
                // inside the JSON string.
                body?.let {data ->
                    val base64Encoded = Base64.encode(data, Base64.DEFAULT) // Base64 encode the byte array
                    jsonObject.put(BODY, String(base64Encoded)) // Add Base64 string to the JSON object
                }
                jsonObject.put(TIMESTAMP, interceptTimeStamp.formatIso())
                return jsonObject.toString()
            }

        companion object CREATOR : Creator<Http> {
            /**
             * Reads the layout written by writeToParcel: flag, optional id, url, method, body,
             * header count, key/list pairs, then the timestamp.
             */
            override fun createFromParcel(parcel: Parcel): Http {
                // A 0 flag means no id was written; any other flag means the next int is the id,
                // which lets a real id of 0 be told apart from null.
                val id: Int? = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
                // The non-null assertion throws NullPointerException if the parcel holds a null
                // string in the url slot.
                val url = parcel.readString()!!
                val method = parcel.readString()
                // createByteArray returns null when writeByteArray was given null, so a missing
                // body stays missing after the round trip.
                val body = parcel.createByteArray()
                val headerCount = parcel.readInt()
                // LinkedHashMap keeps headers in the order they were written, sized by the count
                // read just before the pairs.
                val headers = LinkedHashMap<String?, List<String>?>(headerCount)
                for (i in 0 until headerCount) {
                    val key = parcel.readString()
                    val value = parcel.createStringArrayList()
                    headers.put(key, value)
                }
                val date: Date =  parcel.readSerializable() as Date
                // Keys and lists are read as nullable, and because of erasure the cast is not
                // checked at runtime, so any null key or list read here passes straight into the
                // map.
                @Suppress("UNCHECKED_CAST")
                return Http(id, url, method, body, headers as Map<String, List<String>>, date)
            }

            /**
             * Required by Parcelable.Creator to build typed arrays; every slot starts as null.
             */
            override fun newArray(size: Int): Array<Http?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Built on first access through payload and then reused. Because it is not a constructor
         * parameter, it is left out of equals, hashCode, toString and copy, and a copy builds its
         * own instance. Kotlin's default lazy is synchronized, so concurrent first reads build it
         * once.
         */
        val lazyPayload = lazy { HttpRequestData(url, method, body, headers) }

        /**
         * Exposes the cached value as RequestInfo, so callers see only that type and not the
         * concrete class.
         */
        val payload:RequestInfo
            get() = lazyPayload.value

        /**
         * Zero means no special contents such as file descriptors are flagged for this parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Any change to this order must be mirrored in createFromParcel, since Parcel fields carry
         * no names and are read purely by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.dataFlowId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.dataFlowId)
            }

            parcel.writeString(url)
            parcel.writeString(method)
            parcel.writeByteArray(body)
            // The count goes first so the reader knows how many key/list pairs follow.
            parcel.writeInt(headers.size)
            for (entry in headers) {
                parcel.writeString(entry.key)
                parcel.writeStringList(entry.value)
            }

            // The timestamp goes last through Java serialization and is cast back to Date on read.
            parcel.writeSerializable(interceptTimeStamp)
        }
    }

    /**
     * The router class is to define data fields for a web page router event. 
     */
    public data class WebRouter(
        override val dataFlowId: Int?,
        val url: String?,
        val webviewRuntime: String?,
        val routerString: String?,
        val interceptTimeStamp: Date = Date(),
    ) :
        Request(dataFlowId = dataFlowId) {

        /**
         * All three optional fields go through putOpt. Example: only url set yields metadata, url
         * and timestamp, with webviewRuntime and routerString left out.
         */
        override val type: String
            get() {
                val jsonObject = JSONObject()
                val requestMetadata = JSONObject().apply {
                    putOpt(FLOW_ID, dataFlowId)
                }
                jsonObject.put(METADATA, requestMetadata)
                jsonObject.putOpt(URL, url)
                jsonObject.putOpt(WEBVIEW_RUNTIME, webviewRuntime)
                jsonObject.putOpt(ROUTER_STRING, routerString)
                jsonObject.put(TIMESTAMP, interceptTimeStamp.formatIso())
                return jsonObject.toString()
            }

        companion object CREATOR : Creator<WebRouter> {
            /**
             * Reads flag, optional id, url, runtime, router string and timestamp, matching the
             * write order below.
             */
            override fun createFromParcel(parcel: Parcel): WebRouter {
                val id: Int? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val url = parcel.readString()
                val runtime = parcel.readString()
                val string = parcel.readString()
                val date: Date =  parcel.readSerializable() as Date
                return WebRouter(id, url, runtime, string, date)
            }

            override fun newArray(size: Int): Array<WebRouter?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null url becomes an empty string for the payload, while the JSON form omits the url
         * key entirely.
         */
        val lazyPayload = lazy { HttpRequestData(url.orEmpty()) }

        val payload:RequestInfo
            get() = lazyPayload.value

        override fun describeContents(): Int {
            return 0
        }
        /**
         * Writes flag, optional id, the three nullable strings, then the timestamp.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.dataFlowId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.dataFlowId)
            }
            parcel.writeString(url)
            parcel.writeString(webviewRuntime)
            parcel.writeString(routerString)
            parcel.writeSerializable(interceptTimeStamp)
        }
    }

    /**
     * The SDK class is to define data fields for an SDK event. 
     * Only Int, String and Boolean params are written into the serialized form.
     */
    public data class SDK(
        override val dataFlowId: Int?,
        val sdkDescriptor: String,
        val methodName: String,
        val params: Map<String, Any?>?,
        val interceptTimeStamp: Date = Date(),
    ) :
        Request(dataFlowId = dataFlowId) {

        /**
         * Only Int, String and Boolean values pass the when; others are skipped silently. Example:
         * params {"a":1,"b":2.5,"c":null} give "params":{"a":1}. An empty map still writes
         * "params":{}, while a null map leaves the key out.
         */
        override val type: String
            get() {
                val jsonObject = JSONObject()
                val paramsObj = JSONObject()
                val requestMetadata = JSONObject().apply {
                    putOpt(FLOW_ID, dataFlowId)
                }
                jsonObject.put(METADATA, requestMetadata)
                // Both values are non-null Strings, so putOpt writes them on every call.
                jsonObject.putOpt(SDK_DESCRIPTOR, sdkDescriptor)
                jsonObject.putOpt(METHOD_NAME, methodName)
                params?.forEach {
                    when (it.value) {
                        is Int, is String, is Boolean -> paramsObj.put(
                            it.key,
                            it.value
                        )
                    }
                }
                params?.let { jsonObject.put(PARAMS, paramsObj) }
                jsonObject.put(TIMESTAMP, interceptTimeStamp.formatIso())
                return jsonObject.toString()
            }

        companion object CREATOR : Creator<SDK> {
            /**
             * Reads flag, optional id, descriptor, method name, a presence flag for params, then
             * the count and key/value pairs, then the timestamp.
             */
            override fun createFromParcel(parcel: Parcel): SDK {
               val id = if (parcel.readInt() == 0) null else parcel.readInt()
               val descriptor = parcel.readString()!!
               val methodName = parcel.readString()!!
               // The separate presence flag lets a null params map come back as null rather than
               // as an empty map.
               val paramsList = if (parcel.readInt() == 0) null else {
                   val count = parcel.readInt()
                   LinkedHashMap<String?, Any?>(count).apply {
                       repeat(count) {
                           val k = parcel.readString()
                           // The class loader lets readValue resolve app classes for Parcelable or
                           // Serializable values.
                           val v = parcel.readValue(SDK::class.java.classLoader)
                           put(k, v)
                       }
                   }
               }
               val date = parcel.readSerializable() as Date
               // The map was filled with nullable keys; the unchecked cast passes any null key
               // through unchanged.
               @Suppress("UNCHECKED_CAST")
               return SDK(
                   id, descriptor, methodName, paramsList as Map<String, Any?>?, date
               )
            }

            override fun newArray(size: Int): Array<SDK?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }
        
        /**
         * The parcel carries every param value, not only the types kept in the JSON; writeValue
         * throws a RuntimeException for a value type Parcel cannot marshal.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            when(val flowId = dataFlowId){
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(flowId)
                }
            }
            
            parcel.writeString(sdkDescriptor)
            parcel.writeString(methodName)
            // Flag 0 marks a null map; flag 1 is followed by the size and then a key and value for
            // each entry, in map iteration order.
            when(val paramsMap = params){
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(paramsMap.size)
                    paramsMap.forEach { 
                        parcel.writeString(it.key)
                        parcel.writeValue(it.value)
                    }
                }
            }
            parcel.writeSerializable(interceptTimeStamp)
        }
    }

    /**
     * The SystemAPI class is to define data fields for a system API method call, given by class name, method name and params.
     */
    public data class SystemAPI(
        override val dataFlowId: Int?,
        val className: String,
        val methodName: String,
        val params: Map<String, Any?>?,
        val interceptTimeStamp: Date = Date(),
    ) :
        Request(dataFlowId = dataFlowId) {

        /**
         * Same shape as SDK, with className in place of the descriptor. Only exact Int values
         * qualify, so a Long 5L or a Double is dropped from the params object.
         */
        override val type: String
            get() {
                val jsonObject = JSONObject()
                val paramsObj = JSONObject()
                val requestMetadata = JSONObject().apply {
                    putOpt(FLOW_ID, dataFlowId)
                }
                jsonObject.put(METADATA, requestMetadata)
                jsonObject.putOpt(CLASS_NAME, className)
                jsonObject.putOpt(METHOD_NAME, methodName)
                params?.forEach {
                    when (it.value) {
                        is Int, is String, is Boolean -> paramsObj.put(
                            it.key,
                            it.value
                        )
                    }
                }
                params?.let { jsonObject.put(PARAMS, paramsObj) }
                jsonObject.put(TIMESTAMP, interceptTimeStamp.formatIso())
                return jsonObject.toString()
            }

        companion object CREATOR : Creator<SystemAPI> {
            /**
             * Reads in the same order writeToParcel writes: flag, optional id, class name, method
             * name, params flag, optional count and pairs, timestamp.
             */
            override fun createFromParcel(parcel: Parcel): SystemAPI {
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val className = parcel.readString()!!
                val methodName = parcel.readString()!!
                val paramsList = if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    LinkedHashMap<String?, Any?>(count).apply {
                        repeat(count) {
                            val k = parcel.readString()
                            // The SystemAPI class loader resolves app-defined value classes read
                            // back from the parcel.
                            val v = parcel.readValue(SystemAPI::class.java.classLoader)
                            put(k, v)
                        }
                    }
                }
                val date = parcel.readSerializable() as Date
                @Suppress("UNCHECKED_CAST")
                return SystemAPI(
                    id, className, methodName, paramsList as Map<String, Any?>?, date
                )
            }

            override fun newArray(size: Int): Array<SystemAPI?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout matches SDK's, so the two subtypes differ on the wire only through their CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            when(val flowId = dataFlowId){
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(flowId)
                }
            }

            parcel.writeString(className)
            parcel.writeString(methodName)
            // A null map writes only the 0 flag; an empty map writes 1 and a size of 0.
            when(val paramsMap = params){
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(paramsMap.size)
                    paramsMap.forEach {
                        parcel.writeString(it.key)
                        parcel.writeValue(it.value)
                    }
                }
            }
            parcel.writeSerializable(interceptTimeStamp)
        }
    }

    /**
     * The configuration class is to define data fields for a configuration input.
     * To support any configuration, data will be kept as the original json object.
     */
    public data class Configuration(
        override val dataFlowId: Int?,
        val config: JSONObject,
        val interceptTimeStamp: Date = Date(),
    ) :
        Request(dataFlowId = dataFlowId) {

        /**
         * The config is nested as a JSON object, not as an escaped string, so its keys appear
         * directly inside the output.
         */
        override val type: String
            get() {
                val jsonObject = JSONObject()
                val requestMetadata = JSONObject().apply {
                    putOpt(FLOW_ID, dataFlowId)
                }
                jsonObject.put(METADATA, requestMetadata)
                jsonObject.put(CONFIG, config)
                jsonObject.put(TIMESTAMP, interceptTimeStamp.formatIso())
                return jsonObject.toString()
            }

        companion object CREATOR : Creator<Configuration> {
            override fun createFromParcel(parcel: Parcel): Configuration {
                val id = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
                // The config travels as text and is parsed again; malformed text throws
                // JSONException and a null string throws NullPointerException.
                val configObj = JSONObject(parcel.readString()!!)
                val date: Date =  parcel.readSerializable() as Date
                return Configuration(
                    id, configObj, date
                )
            }

            override fun newArray(size: Int): Array<Configuration?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.dataFlowId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.dataFlowId)
            }

            // JSONObject does not override equals, so the rebuilt Configuration is not equal to
            // the one that was written, even with identical content.
            parcel.writeString(config.toString())
            parcel.writeSerializable(interceptTimeStamp)
        }
    }

    /**
     * The Pre-defined flow class is to define data fields for a pre-defined flow input.
     */
    public data class PreDefinedFlow(
        override val dataFlowId: Int?,
        val interceptTimeStamp: Date = Date(),
    ) :
        Request(dataFlowId = dataFlowId) {

        /**
         * Only metadata is emitted. Example: flow id 3 gives {"metadata":{"x-tt-dataflow-id":3}}
         * and a null id gives {"metadata":{}}, so two instances with the same id share the same id
         * string whatever their timestamps.
         */
        override val type: String
            get() {
                val jsonObject = JSONObject()
                val requestMetadata = JSONObject().apply {
                    putOpt(FLOW_ID, dataFlowId)
                }
                jsonObject.put(METADATA, requestMetadata)
                return jsonObject.toString()
            }
            
        companion object CREATOR : Creator<PreDefinedFlow> {
            /**
             * Reads flag, optional id and the timestamp; the timestamp is kept in the parcel even
             * though the JSON form omits it.
             */
            override fun createFromParcel(parcel: Parcel): PreDefinedFlow {
                val id = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
                val date: Date =  parcel.readSerializable() as Date                
                return PreDefinedFlow(id, date)
            }

            override fun newArray(size: Int): Array<PreDefinedFlow?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Mirrors createFromParcel: flag, optional id, then the timestamp.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.dataFlowId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.dataFlowId)
            }
            parcel.writeSerializable(interceptTimeStamp)
        }
    }

    /**
     * The Gecko class is to define data fields for a gecko event.
     */
    public data class Gecko(
        override val dataFlowId: Int?,
        val temporaryPath: String?,
        val geckoFilePath: String?,
        val sourceChannel: String?,
        val interceptTimeStamp: Date = Date(),
    ) :
        Request(dataFlowId = dataFlowId) {

        /**
         * The three paths and channel are optional; each is written only when non-null, followed
         * by the timestamp.
         */
        override val type: String
            get() {
                val jsonObject = JSONObject()
                val requestMetadata = JSONObject().apply {
                    putOpt(FLOW_ID, dataFlowId)
                }
                jsonObject.put(METADATA, requestMetadata)
                jsonObject.putOpt(TEMP_PATH, temporaryPath)
                jsonObject.putOpt(GECKO_FILE_PATH, geckoFilePath)
                jsonObject.putOpt(CHANNEL, sourceChannel)
                jsonObject.put(TIMESTAMP, interceptTimeStamp.formatIso())
                return jsonObject.toString()
            }

        companion object CREATOR : Creator<Gecko> {
            override fun createFromParcel(parcel: Parcel): Gecko {
                val id: Int? = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
                // Kotlin evaluates arguments left to right, so the reads follow temporaryPath,
                // geckoFilePath, sourceChannel, timestamp; reordering the arguments would change
                // how the parcel is decoded.
                return Gecko(
                    id,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<Gecko?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order must stay in step with the argument order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.dataFlowId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.dataFlowId)
            }
            parcel.writeString(temporaryPath)
            parcel.writeString(geckoFilePath)
            parcel.writeString(sourceChannel)
            parcel.writeSerializable(interceptTimeStamp)
        }
    }

    /**
     * The AppToApp class is to define data fields for an AppToApp request.
     */
    public data class AppToApp(
        override val dataFlowId: Int?,
        val targetAppName: String?,
        val sharedData: JSONObject?,
        val interceptTimeStamp: Date = Date(),
    ) :
        Request(dataFlowId = dataFlowId) {

        /**
         * sharedData is nested as a JSON object and written only when non-null; the target app
         * name is likewise optional.
         */
        override val type: String
            get() {
                val jsonObject = JSONObject()
                val requestMetadata = JSONObject().apply {
                    putOpt(FLOW_ID, dataFlowId)
                }
                jsonObject.put(METADATA, requestMetadata)
                jsonObject.putOpt(TARGET_APP, targetAppName)
                jsonObject.put(TIMESTAMP, interceptTimeStamp.formatIso())
                sharedData?.let { jsonObject.putOpt(SHARED_DATA, sharedData) }
                return jsonObject.toString()
            }
            
        companion object CREATOR : Creator<AppToApp> {
            override fun createFromParcel(parcel: Parcel): AppToApp {
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val targetAppName = parcel.readString()
                // A null string means no shared data was written; otherwise the text is parsed
                // into a new JSONObject.
                val sharedData = parcel.readString()?.let { JSONObject(it) }
                val date = parcel.readSerializable() as Date
                return AppToApp(id, targetAppName, sharedData, date)
            }

            override fun newArray(size: Int): Array<AppToApp?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.dataFlowId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.dataFlowId)
            }
            parcel.writeString(targetAppName)
            // Shared data travels as its JSON text, or as a null string when absent.
            parcel.writeString(sharedData?.toString())
            parcel.writeSerializable(interceptTimeStamp)
        }
    }

    /**
     * The LiveSEI class is to define data fields for Live SEI data.
     */
    public data class LiveSEI(
        override val dataFlowId: Int?,
        val seiKey: String,
        val seiValue: Any?,
        val interceptTimeStamp: Date = Date(),
    ) :
        Request(dataFlowId = dataFlowId) {

        /**
         * seiKey is always written; seiValue goes through putOpt, so a null value leaves the key
         * out.
         */
        override val type: String
            get() {
                val jsonObject = JSONObject()
                val requestMetadata = JSONObject().apply {
                    putOpt(FLOW_ID, dataFlowId)
                }
                jsonObject.put(METADATA, requestMetadata)
                jsonObject.put(SEI_KEY, seiKey)
                jsonObject.putOpt(SEI_VALUE, seiValue)
                jsonObject.put(TIMESTAMP, interceptTimeStamp.formatIso())
                return jsonObject.toString()
            }
 
        companion object CREATOR : Creator<LiveSEI> {
            override fun createFromParcel(parcel: Parcel): LiveSEI {
                val id: Int? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val seiKey = parcel.readString()!!
                // readValue restores the value with its type tag, using the class loader for app
                // classes.
                val seiValue = parcel.readValue(LiveSEI::class.java.classLoader)
                val date: Date =  parcel.readSerializable() as Date
                return LiveSEI(id, seiKey, seiValue, date)
            }

            override fun newArray(size: Int): Array<LiveSEI?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.dataFlowId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.dataFlowId)
            }
            parcel.writeString(seiKey)
            // writeValue prefixes a type tag so the reader can rebuild the value; types Parcel
            // cannot marshal throw a RuntimeException.
            parcel.writeValue(seiValue)
            parcel.writeSerializable(interceptTimeStamp)
        }
    }

    /**
     * The LiveVideo class is to define data fields for Live video data.
     */
    public data class LiveVideo(
        override val dataFlowId: Int?,
        val textureId: Int,
        val bitmap: Bitmap?,
        val interceptTimeStamp: Date = Date(),
    ) :
        Request(dataFlowId = dataFlowId) {

        /**
         * textureId is a non-null Int, so putOpt writes it every time; the bitmap is written only
         * when present.
         */
        override val type: String
            get() {
                val jsonObject = JSONObject()
                val requestMetadata = JSONObject().apply {
                    putOpt(FLOW_ID, dataFlowId)
                }
                jsonObject.put(METADATA, requestMetadata)
                jsonObject.putOpt(TEXTURE_ID, textureId)
                jsonObject.putOpt(BITMAP, bitmap)
                jsonObject.put(TIMESTAMP, interceptTimeStamp.formatIso())
                return jsonObject.toString()
            }
      
        companion object CREATOR : Creator<LiveVideo> {
            override fun createFromParcel(parcel: Parcel): LiveVideo {
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val textureId = parcel.readInt()
                // readParcelable returns null when writeParcelable was given null, so a missing
                // bitmap survives the round trip.
                val bitmap = parcel.readParcelable<Bitmap>(LiveVideo::class.java.classLoader)
                val date: Date =  parcel.readSerializable() as Date
                return LiveVideo(id, textureId, bitmap, date)
            }

            override fun newArray(size: Int): Array<LiveVideo?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.dataFlowId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.dataFlowId)
            }
            parcel.writeInt(textureId)
            // The flags are passed through to the bitmap's own parceling.
            parcel.writeParcelable(bitmap, flags)
            parcel.writeSerializable(interceptTimeStamp)
        }
    }

    /**
     * The LiveAudio class is to define data fields for Live audio data.
     */
    public data class LiveAudio(
        override val dataFlowId: Int?,
        val buffer: Buffer,
        val samplesPerChannel: Int,
        val sampleRate: Int,
        val channel: Int,
        val timestamp: Long,
        val interceptTimeStamp: Date = Date(),
    ) :
        Request(dataFlowId = dataFlowId) {

        /**
         * Every audio field is a non-null number, so each key is written on every call; timestamp
         * is the caller's Long audio time under audioTimestamp, separate from the intercept date
         * under timestamp.
         */
        override val type: String
            get() {
                val jsonObject = JSONObject()
                val requestMetadata = JSONObject().apply {
                    putOpt(FLOW_ID, dataFlowId)
                }
                jsonObject.put(METADATA, requestMetadata)
                jsonObject.put(BUFFER, buffer)
                jsonObject.put(SAMPLES_PER_CHANNEL, samplesPerChannel)
                jsonObject.put(SAMPLES_RATE, sampleRate)
                jsonObject.put(AUDIO_CHANNEL, channel)
                jsonObject.put(AUDIO_TIMESTAMP, timestamp)
                jsonObject.put(TIMESTAMP, interceptTimeStamp.formatIso())
                return jsonObject.toString()
            }

        companion object CREATOR : Creator<LiveAudio> {
            override fun createFromParcel(parcel: Parcel): LiveAudio {
                val id: Int? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                // Arguments are evaluated left to right, so the three ints are read as
                // samplesPerChannel, sampleRate, channel in the same order they are written.
                return LiveAudio(
                    id,
                    parcel.readValue(LiveAudio::class.java.classLoader) as Buffer,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<LiveAudio?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The buffer goes through writeValue with a type tag; the three ints and the Long follow
         * in constructor order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.dataFlowId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.dataFlowId)
            }
            parcel.writeValue(buffer)
            parcel.writeInt(samplesPerChannel)
            parcel.writeInt(sampleRate)
            parcel.writeInt(channel)
            parcel.writeLong(timestamp)
            parcel.writeSerializable(interceptTimeStamp)
        }
    }

    /**
     * JSON keys shared by every subtype; changing a value changes the output that readers of these
     * strings rely on. CHANNEL writes sourceChannel for Gecko, while AUDIO_CHANNEL writes channel
     * for LiveAudio.
     */
    private companion object {
        private const val METADATA = "metadata"
        private const val FLOW_ID = "x-tt-dataflow-id"
        private const val URL = "url"
        private const val METHOD = "method"
        private const val HEADER = "headers"
        private const val BODY = "body"
        private const val TIMESTAMP = "timestamp"
        private const val WEBVIEW_RUNTIME = "webviewRuntime"
        private const val ROUTER_STRING = "routerString"
        private const val SDK_DESCRIPTOR = "sdkDescriptor"
        private const val METHOD_NAME = "methodName"
        private const val PARAMS = "params"
        private const val CLASS_NAME = "className"
        private const val TEMP_PATH = "temporaryPath"
        private const val GECKO_FILE_PATH = "geckoFilePath"
        private const val CHANNEL = "sourceChannel"
        private const val AUDIO_CHANNEL = "channel"
        private const val TARGET_APP = "targetAppName"
        private const val SHARED_DATA = "sharedData"
        private const val SEI_KEY = "seiKey"
        private const val SEI_VALUE = "seiValue"
        private const val TEXTURE_ID = "textureId"
        private const val BITMAP = "bitmap"
        private const val BUFFER = "buffer"
        private const val SAMPLES_PER_CHANNEL = "samplesPerChannel"
        private const val SAMPLES_RATE = "sampleRate"
        private const val AUDIO_TIMESTAMP = "audioTimestamp"
        private const val CONFIG = "config"
    }
}
