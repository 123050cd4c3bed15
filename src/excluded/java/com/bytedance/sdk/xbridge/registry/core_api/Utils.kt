/*
 * Converts between JSON, plain Kotlin collections, bridge readable and writable types, and
 * XReadable types. Each function looks up IUtilsService through ServiceLocator on every call and
 * passes its argument straight through, so the behavior comes from whatever implementation is
 * registered.
 */
package com.bytedance.sdk.xbridge.registry.core_api

import autoservice.ServiceLocator
import com.bytedance.sdk.xbridge.registry.core.XReadableArray
import com.bytedance.sdk.xbridge.registry.core.XReadableMap
import com.bytedance.sdk.xbridge.services.IUtilsService
import com.zenlafen.react.bridge.WritableArray
import com.zenlafen.react.bridge.WritableMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The non-null assertion in each function throws NullPointerException when no IUtilsService is
 * registered, so a service must be registered before any of these functions is called.
 */
internal object Utils {

    /**
     * Returns the list that the service builds from the array.
     */
    fun jsonToList(json: JSONArray): List<Any?> =
        ServiceLocator.getService(IUtilsService::class.java)!!.jsonToList(json)


    fun jsonToMap(json: JSONObject): Map<String, Any?> =
        ServiceLocator.getService(IUtilsService::class.java)!!.jsonToMap(json)

    fun getValue(value: Any?): Any? =
        ServiceLocator.getService(IUtilsService::class.java)!!.getValue(value)

    /**
     * JvmStatic lets Java callers reach this as a static method, without going through INSTANCE.
     */
    @JvmStatic
    fun convertArrayToWritableArray(sourceArray: List<Any?>): WritableArray =
        ServiceLocator.getService(IUtilsService::class.java)!!.convertArrayToWritableArray(sourceArray)

    @JvmStatic
    fun convertJsonToMap(jsonObject: JSONObject): WritableMap =
        ServiceLocator.getService(IUtilsService::class.java)!!.convertJsonToMap(jsonObject)


    @JvmStatic
    fun convertMapToReadableMap(source: Map<String, Any?>): WritableMap =
        ServiceLocator.getService(IUtilsService::class.java)!!.convertMapToReadableMap(source)

    /**
     * Throws declares JSONException to Java callers; Kotlin callers are not made to catch it.
     */
    @Throws(JSONException::class)
    fun listToJSON(list: List<Any?>): JSONArray =
        ServiceLocator.getService(IUtilsService::class.java)!!.listToJSON(list)

    /**
     * Like listToJSON, but the Piperdata in its name marks it for lists holding PiperData values.
     */
    @Throws(JSONException::class)
    fun listSupportPiperdataToJSON(list: List<Any?>): JSONArray =
        ServiceLocator.getService(IUtilsService::class.java)!!.listSupportPiperdataToJSON(list)

    fun mapToJSON(map: Map<String, Any?>): JSONObject =
        ServiceLocator.getService(IUtilsService::class.java)!!.mapToJSON(map)

    @Throws(JSONException::class)
    fun mapSupportPiperdataToJSON(map: Map<String, Any?>): JSONObject =
        ServiceLocator.getService(IUtilsService::class.java)!!.mapSupportPiperdataToJSON(map)


    /**
     * Always returns a non-null String, even for null input.
     */
    fun toStringOrJson(data: Any?): String =
        ServiceLocator.getService(IUtilsService::class.java)!!.toStringOrJson(data)


    /**
     * Builds a WritableArray from a JSONArray.
     */
    @JvmStatic
    fun convertJsonToArray(jsonArray: JSONArray): WritableArray =
        ServiceLocator.getService(IUtilsService::class.java)!!.convertJsonToArray(jsonArray)

    /**
     * This method allows you to convert a XReadableMap object to a ReadableMap object.
     */
    @JvmStatic
    fun convertXReadableMapToReadableMap(source: XReadableMap): WritableMap =
        ServiceLocator.getService(IUtilsService::class.java)!!.convertXReadableMapToReadableMap(source)

    /**
     * This method allows you to convert a XReadableArray object to a ReadableArray object.
     */
    @JvmStatic
    fun convertXReadableArrayToReadableArray(source: XReadableArray): WritableArray =
        ServiceLocator.getService(IUtilsService::class.java)!!.convertXReadableArrayToReadableArray(source)
}
