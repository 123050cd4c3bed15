/*
 * Turns any value into a log string: the JSON text from GsonUtils appears only when
 * ChannelUtils.getLocalTestOrUpdate is true, then a newline, then toString() if requested. The
 * other functions are aliases that turn null into "null".
 */
@file:JvmName("GsonUtilExtKt")

package com.ss.android.common.utility.utils

import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils

fun Any.toInternalLogStr(needLogOriginal: Boolean): String {
    // If runSafely returns null, the result is an empty string.
    return ExtensionUtils.runSafely(logTag = null, runExp = {
        (if(ChannelUtils.getLocalTestOrUpdate(BaseApplication.appContext)){
            // A String is used as it stands rather than being passed to GsonUtils.toJson.
            if(this is String) this else GsonUtils.toJson(this)
        }else {
            ""
        }) + "\n" + if(needLogOriginal) this.toString() else ""
    }) ?: ""
}

fun Any?.toJSONString(needLogOriginal: Boolean): String = this?.toInternalLogStr(needLogOriginal) ?: "null"

fun Any?.toJson(needLogOriginal: Boolean): String = toJSONString(needLogOriginal)

fun Any?.toJsonString(needLogOriginal: Boolean): String = toJSONString(needLogOriginal)

@JvmName("toJsonStringOf")
fun toJsonString(value: Any?, needLogOriginal: Boolean): String = value.toJSONString(needLogOriginal)
