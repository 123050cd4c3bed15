package com.bytedance.pns.engine

import androidx.annotation.Keep

/** Told of a validation result that the native engine finishes later. */
@Keep
fun interface AsyncCallback {
    fun onCall(result: ExecuteResult?)
}
