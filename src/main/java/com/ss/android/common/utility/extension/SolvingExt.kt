package com.ss.android.common.utility.extension

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Sets the value on the main thread: at once when called there, else posted to it. */
fun <T> MutableLiveData<T>.setValueOnMainThread(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        this.value = value
    } else {
        Handler(Looper.getMainLooper()).post { this.value = value }
    }
}

/** Sets the value (posted when off the main thread), then runs [callback]. */
fun <T> MutableLiveData<T>.setValueWithCallback(value: T, callback: () -> Unit) {
    setValueSafely(value)
    callback()
}

/**
 * Turns the backslash math blocks of streamed model text into the dollar form the markdown
 * renderer reads: `\[ ... \]` becomes `$$ ... $$` and `\( ... \)` becomes `$ ... $`. Null gives "".
 */
fun convertBackSlashBlock(text: String?): String =
    text.orEmpty()
        .replace("\\[", "$$").replace("\\]", "$$")
        .replace("\\(", "$").replace("\\)", "$")

/** Runs [block]; a throwable it raises goes to [throwException], whose result is returned instead. */
inline fun <T> tryOrElse(block: () -> T, throwException: (Throwable) -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        throwException(e)
    }

/** A text worth showing: not null and not blank. */
fun String?.isValid(): Boolean = !isNullOrBlank()

/** The text with its control characters (line breaks, tabs, ...) turned into spaces, for tracking fields. */
fun String.sanitize(): String = map { if (it.isISOControl()) ' ' else it }.joinToString("")

/** The rate options as the answer page's feedback config: a JSON array of the options. */
fun List<com.welsato.h.model_irate.proto.MODEL_IRATE.RateOption>.buildOptionsData(): org.json.JSONArray =
    org.json.JSONArray(com.ss.android.common.utility.GsonUtils.toJson(this))
