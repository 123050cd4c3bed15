/*
 * Shared helpers for the debug package. Gson-based JSON conversion turns failures into null or an
 * empty string instead of throwing. Other helpers read the "x-tt-dataflow-id" metadata entry of a
 * request, map Channel values to and from server integer codes, and handle text, maps and toasts.
 * The logging functions return early unless the sandbox debug config service reports logging
 * enabled.
 */
package com.jalnemex.debug

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import service.registry.ServiceManager
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuRequest

/**
 * The anonymous TypeToken subclass carries the full reified type, including type arguments such as
 * List<Foo>, to Gson; any parse failure gives null.
 */
inline fun <reified T : Any> String.fromJson(): T? {
    return try {
        gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Keeps only entries whose values are numbers, strings, booleans or chars, so nested maps, lists
 * and other objects are dropped.
 */
fun Map<String, Any>.filterPrimitiveMap(): Map<String, Any> {
    return filterValues { it is Number || it is String || it is Boolean || it is Char }
}

val gson = Gson()

/**
 * Parses the id as decimal and prints it in base 16, e.g. "255" becomes "ff"; an absent key gives
 * null.
 */
fun ITTPOrbuRequest<*>.getHexDfid(): String? {
    return (metadata()["x-tt-dataflow-id"] as String?)?.let {
        try {
            java.lang.Integer.toString(
                java.lang.Integer.parseInt(it),
                16
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Keep the raw value when it isn't a decimal number
            it
        }
    }
}

/**
 * Reads the same entry as a decimal Int; null if it is absent or unparseable, e.g. "ff".
 */
fun ITTPOrbuRequest<*>.getIntDfid(): Int? {
    return (metadata()["x-tt-dataflow-id"] as String?)?.let {
        try {
            Integer.parseInt(it)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * The suffix is added after cutting, so "abcdef".limitTextLength(3) is "abc...", up to maxLength +
 * 3 characters.
 */
fun String.limitTextLength(maxLength: Int) =
    if (this.length > maxLength) "${this.substring(0, maxLength)}..." else this

fun logD(tag: String? = null, content: String) {
    // An unregistered config service counts as logging disabled.
    if (ServiceManager.getService(ISandboxDebugConfig::class.java)?.enableLog() != true) return

}

fun logW(tag: String? = null, content: String, throwable: Throwable? = null) {
    if (ServiceManager.getService(ISandboxDebugConfig::class.java)?.enableLog() != true) return

}

fun logE(tag: String? = null, content: String, throwable: Throwable? = null) {
    if (ServiceManager.getService(ISandboxDebugConfig::class.java)?.enableLog() != true) return

}

/**
 * Inverse of toServerInt for the eleven listed codes, e.g. 3 gives WEB_ROUTER; unlisted codes such
 * as 5 or 10 give null.
 */
fun Int.toChannel(): Channel? =
    when (this) {
        3 -> Channel.WEB_ROUTER
        1 -> Channel.SDK
        2 -> Channel.WEB
        13 -> Channel.LIVE_VIDEO
        12 -> Channel.LIVE_AUDIO
        11 -> Channel.LIVE_SEI
        9 -> Channel.SYSTEM_API
        4 -> Channel.NETWORK
        6 -> Channel.APP_TO_APP
        7 -> Channel.SETTINGS
        8 -> Channel.GECKO
        else -> null
    }

/**
 * Any channel not listed maps to -1, which toChannel turns back into null.
 */
fun Channel.toServerInt(): Int =
    when (this) {
        Channel.SETTINGS -> 7
        Channel.NETWORK -> 4
        Channel.GECKO -> 8
        Channel.SDK -> 1
        Channel.WEB -> 2
        Channel.LIVE_AUDIO -> 12
        Channel.APP_TO_APP -> 6
        Channel.LIVE_VIDEO -> 13
        Channel.WEB_ROUTER -> 3
        Channel.LIVE_SEI -> 11
        Channel.SYSTEM_API -> 9
        else -> -1
    }

fun Any.toJson(): String {
    return try {
        gson.toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Values come straight from JSONObject.get, so nested objects stay JSONObject or JSONArray rather
 * than becoming maps.
 */
fun JSONObject.toMap(): Map<String, Any> = keys().asSequence().associateWith { this.get(it) }

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
