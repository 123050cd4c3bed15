/*
 * Builds a native dictionary and fills it by string key, mirroring MinPyArray. Each typed setter
 * forwards to an external function with the dictionary's native pointer and its context.
 * fromJSONObject is a static entry for Java callers and delegates to fromJSONObject2.
 * MinPyArray.fromJSONArray also calls fromJSONObject2 for nested objects. The two converters
 * recurse into each other, so a JSON tree maps onto nested native dictionaries and arrays.
 */
package com.bytedance.pitaya.api.bean.nativeobj.minpy

import com.bytedance.pitaya.api.bean.PTYClass
import com.bytedance.pitaya.log.PitayaLogger
import org.json.JSONArray
import org.json.JSONObject

class MinPyDict(cxt: Long, private val dictSize: Int) : MinPyNativeObj(cxt) {

    companion object {
        @JvmStatic
        external fun nativeCreateDict(cxt: Long, size: Int): Long

        @JvmStatic
        fun fromJSONObject(
            obj: JSONObject,
            cxt: Long,
            mpyDataWrapper: Boolean
        ): MinPyDict {
            return fromJSONObject2(obj, cxt, mpyDataWrapper)
        }

        /**
         * Keys are visited in obj.keys() order, and each value is mapped as in
         * MinPyArray.fromJSONArray. For example, {"a":1,"b":[true]} makes a dict of size 2. "a" is
         * stored as 1L, and "b" becomes a one-slot MinPyArray holding true that is attached by
         * pointer. If any Throwable is thrown, including from a nested array conversion, it is
         * logged and the partly filled dict is still returned.
         */
        fun fromJSONObject2(
            obj: JSONObject,
            cxt: Long,
            mpyDataWrapper: Boolean
        ): MinPyDict {
            val length = obj.length()
            val dict = MinPyDict(cxt, length)
            try {
                obj.keys().forEach {
                    when (val value = obj.opt(it)) {
                        null, JSONObject.NULL -> dict.setNull(it)
                        is JSONObject -> dict[it] =
                                fromJSONObject2(value, cxt, mpyDataWrapper)
                        is JSONArray -> dict[it] =
                                MinPyArray.fromJSONArray(value, cxt, mpyDataWrapper)
                        is Boolean -> dict[it] = value
                        is Long -> dict[it] = value
                        is Int -> dict[it] = value.toLong()
                        is Double -> dict[it] = value
                        is Float -> dict[it] = value
                        is String -> dict[it] = value
                        is PTYClass -> dict.set(it, value, mpyDataWrapper)
                        else -> dict[it] = value.toString()
                    }
                }
            } catch (t: Throwable) {
                PitayaLogger.simplePrintException("MPyDict", t)
            }
            return dict
        }
    }

    /**
     * Created once from the constructor's cxt and dictSize; every native setter uses it as self.
     */
    private val ptr = nativeCreateDict(cxt, dictSize)

    override fun getNativePtr() = ptr

    operator fun set(key: String, arr: MinPyArray) = nativeSetArray(key, arr.getNativePtr())

    operator fun set(key: String, dict: MinPyDict) = nativeSetDict(key, dict.getNativePtr())

    fun setNull(key: String) = nativeSetNull(key)

    /**
     * In bracket syntax the Boolean flag would be the assigned value, so fromJSONObject2 calls
     * set() directly.
     */
    operator fun set(key: String, clz: PTYClass, mpyDataWrapper: Boolean) =
            nativeSetClass(key, clz, mpyDataWrapper)

    operator fun set(key: String, value: String) = nativeSetStr(key, value)

    operator fun set(key: String, value: Boolean) = nativeSetBoolean(key, value)

    operator fun set(key: String, value: Long) = nativeSetLong(key, value)

    operator fun set(key: String, value: Double) = nativeSetDouble(key, value)

    operator fun set(key: String, value: Float) = nativeSetFloat(key, value)

    /**
     * These externals take self before cxt, the opposite of MinPyArray's order. The native side
     * reads JNI arguments by position, so this order must stay as it is.
     */
    private external fun nativeSetBoolean(
        key: String, value: Boolean,
        self: Long = this.ptr,
        cxt: Long = this.cxt
    )

    private external fun nativeSetLong(
        key: String, value: Long,
        self: Long = this.ptr,
        cxt: Long = this.cxt
    )

    private external fun nativeSetStr(
        key: String, str: String,
        self: Long = this.ptr,
        cxt: Long = this.cxt
    )

    private external fun nativeSetFloat(
        key: String, value: Float,
        self: Long = this.ptr,
        cxt: Long = this.cxt
    )

    private external fun nativeSetDouble(
        key: String, value: Double,
        self: Long = this.ptr,
        cxt: Long = this.cxt
    )

    private external fun nativeSetClass(
        key: String, clz: PTYClass,
        mpyDataWrapper: Boolean,
        self: Long = this.ptr,
        cxt: Long = this.cxt
    )

    private external fun nativeSetArray(
        key: String, arr: Long,
        self: Long = this.ptr,
        cxt: Long = this.cxt
    )

    private external fun nativeSetDict(
        key: String, dict: Long,
        self: Long = this.ptr,
        cxt: Long = this.cxt
    )

    private external fun nativeSetNull(key: String,
                                               self: Long = this.ptr,
                                               cxt: Long = this.cxt)
}
