/*
 * Builds a fixed-size native array and fills it by index. The native object is created during
 * construction from the context handle and the size. Each typed setter forwards to an external
 * function, which also receives that context and the array's own native pointer. fromJSONArray
 * walks a JSONArray and picks one setter per element by its runtime type. Nested objects go
 * through MinPyDict.fromJSONObject2 and nested arrays through recursion, so a whole JSON tree
 * becomes linked native objects that share one context.
 */
package com.bytedance.pitaya.api.bean.nativeobj.minpy

import com.bytedance.pitaya.api.bean.PTYClass
import org.json.JSONArray
import org.json.JSONObject

class MinPyArray(cxt: Long, private val size: Int) : MinPyNativeObj(cxt) {

    companion object {

        /**
         * Child containers are fully built before their pointer is attached, so a nested tree is
         * filled from the leaves up. The size comes from jsonArray.length(), so an empty array
         * gives a zero-size native array and no set calls. Unlike MinPyDict.fromJSONObject2, this
         * method catches nothing, so an exception here reaches the caller.
         */
        fun fromJSONArray(jsonArray: JSONArray, cxt: Long, mpyDataWrapper: Boolean): MinPyArray {
            val length = jsonArray.length()
            val arr = MinPyArray(cxt, length)
            for (i in 0 until length) {
                when (val value = jsonArray.opt(i)) {
                    // Both Kotlin null and JSONObject.NULL become a native null. An Int is widened
                    // to Long, so the native side only sees 64-bit integers. Any type not listed
                    // falls to toString() and is stored as text.
                    null, JSONObject.NULL -> arr.setNull(i)
                    is JSONObject -> arr[i] = MinPyDict.fromJSONObject2(value, cxt, mpyDataWrapper)
                    is JSONArray -> arr[i] = fromJSONArray(value, cxt, mpyDataWrapper)
                    is Boolean -> arr[i] = value
                    is Long -> arr[i] = value
                    is Int -> arr[i] = value.toLong()
                    is Double -> arr[i] = value
                    is Float -> arr[i] = value
                    is String -> arr[i] = value
                    is PTYClass -> arr.set(i, value, mpyDataWrapper)
                    else -> arr[i] = value.toString()
                }
            }
            return arr
        }

        @JvmStatic
        external fun nativeCreateArray(cxt: Long, size: Int): Long
    }

    /**
     * Every external setter defaults its self argument to ptr, so ptr must exist before the first
     * set call. Because it is filled in at construction, it always does.
     */
    private val ptr = MinPyArray.nativeCreateArray(cxt, size)

    override fun getNativePtr() = ptr

    operator fun set(idx: Int, value: String) = nativeSetStr(idx, value)

    operator fun set(idx: Int, value: Boolean) = nativeSetBool(idx, value)

    operator fun set(idx: Int, value: Float) = nativeSetFloat(idx, value)

    operator fun set(idx: Int, value: Double) = nativeSetDouble(idx, value)

    operator fun set(idx: Int, value: Long) = nativeSetLong(idx, value)

    /**
     * In bracket form the flag would be the assigned value (arr[i, clz] = flag), which is why
     * fromJSONArray calls this as a plain method.
     */
    operator fun set(idx: Int, clz: PTYClass, mpyDataWrapper: Boolean) =
            nativeSetClass(idx, clz, mpyDataWrapper)

    /**
     * Only the child's native pointer crosses to native code, not the Kotlin wrapper.
     */
    operator fun set(idx: Int, value: MinPyArray) = nativeSetArray(idx, value.getNativePtr())

    operator fun set(idx: Int, value: MinPyDict) = nativeSetDict(idx, value.getNativePtr())

    fun setNull(idx: Int) = nativeSetNull(idx)

    /**
     * The cxt and self defaults are read from this instance at each call, so Kotlin callers pass
     * only the index and the value. Here cxt comes before self. JNI passes arguments by position,
     * so reordering them changes what the native side reads.
     */
    private external fun nativeSetStr(idx: Int, str: String,
                                              cxt: Long = this.cxt,
                                              self: Long = this.ptr)

    private external fun nativeSetBool(idx: Int, bool: Boolean,
                                               cxt: Long = this.cxt,
                                               self: Long = this.ptr)

    private external fun nativeSetFloat(idx: Int, value: Float,
                                                cxt: Long = this.cxt,
                                                self: Long = this.ptr)

    private external fun nativeSetDouble(idx: Int, value: Double,
                                                 cxt: Long = this.cxt,
                                                 self: Long = this.ptr)

    private external fun nativeSetLong(idx: Int, value: Long,
                                               cxt: Long = this.cxt,
                                               self: Long = this.ptr)

    private external fun nativeSetClass(idx: Int,
                                                value: PTYClass,
                                                mpyDataWrapper: Boolean,
                                                cxt: Long = this.cxt,
                                                self: Long = this.ptr)

    private external fun nativeSetArray(idx: Int, value: Long,
                                                cxt: Long = this.cxt,
                                                self: Long = this.ptr)

    private external fun nativeSetDict(idx: Int, value: Long,
                                               cxt: Long = this.cxt,
                                               self: Long = this.ptr)

    /**
     * The slot gets a native null, with no value argument.
     */
    private external fun nativeSetNull(idx: Int, cxt: Long = this.cxt,
                                               self: Long = this.ptr)
}
