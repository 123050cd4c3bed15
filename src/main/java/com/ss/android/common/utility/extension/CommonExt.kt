package com.ss.android.common.utility.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.lifecycle3.ActivityStackManager
import com.ss.android.common.utility.GsonUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * Small helpers on text, values, collections, contexts, live data and views.
 */

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

fun String?.orEmptyString(): String = this ?: ""

@JvmName("orEmptyStringOf")
fun orEmptyString(value: String?): String = value ?: ""

fun String?.safeString(): String = this ?: ""

fun <T> T?.orDefault(default: T): T = this ?: default

/** The value as a string: a String as it is, anything else through toString(), null as [default]. */
fun Any?.asString(default: String? = ""): String? = when (this) {
    null -> default
    is String -> this
    else -> toString()
}

/** The value as JSON text. */
fun Any?.toJsonString(): String = GsonUtils.toJsonString(this)

/** The value for a log line: JSON for objects, the plain text for strings, numbers and flags. */
fun Any?.toLogString(): String = when (this) {
    null -> "null"
    is CharSequence, is Number, is Boolean -> toString()
    else -> runSafely({ toJsonString() }, null) ?: toString()
}

/** The element at [index] of [list], null when the index is outside it. */
fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)

/** The activity that [context] is or wraps, null when there is none. */
fun findActivity(context: Context?): Activity? {
    var c = context
    while (c != null) {
        if (c is Activity) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    return null
}

@JvmName("findActivityOf")
fun Context?.findActivity(): Activity? = findActivity(this)

/** The activity this context wraps, else the top activity, else this context itself. */
fun Context.topActivityOrSelf(): Context = findActivity(this) ?: ActivityStackManager.getTopActivity() ?: this

fun Context.currentContext(): Context = topActivityOrSelf()

fun Context.findActivityContext(): Context = topActivityOrSelf()

fun Context.resolveActivityContext(): Context = topActivityOrSelf()

fun Context.toContext(): Context = topActivityOrSelf()

fun resolveContext(context: Context): Context = context.topActivityOrSelf()

fun unwrapContext(context: Context): Context = context.topActivityOrSelf()

@JvmName("unwrapContextOf")
fun Context.unwrapContext(): Context = topActivityOrSelf()

/** Resumes [continuation] with [value] unless it has completed or been cancelled. */
fun <T> resumeIfActive(value: T, continuation: CancellableContinuation<T>) = continuation.resumeIfActive(value)

fun <T> collectOn(flow: Flow<T>, scope: CoroutineScope, block: (T) -> Unit) = flow.collectOn(scope) { block(it) }

fun getQueryParameterOrNull(uri: Uri, key: String): String? = uri.getQueryParameterOrNull(key)

/** Sets the value at once on the main thread, or posts it from any other thread. */
fun <T> MutableLiveData<T>.setValueSafely(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}

fun <T> MutableLiveData<T>.setValueSafe(value: T) = setValueSafely(value)

fun <T> MutableLiveData<T>.updateValue(value: T) = setValueSafely(value)

/** Sets the view's layout width in pixels. */
fun View.setWidth(width: Int) = setViewWidthInternal(this, width)

fun setWidth(width: Int, view: View) = setViewWidthInternal(view, width)

private fun setViewWidthInternal(view: View, width: Int) {
    view.layoutParams?.let {
        it.width = width
        view.layoutParams = it
    }
}
