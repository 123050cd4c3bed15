// Stand-in for the third-party SDK call wrapper (a privacy SDK no registry serves): runs an SDK
// call's body; the SDK's policy checks are not rebuilt. A body that throws gives a failed result.
package com.bytedance.tpsw.core.ext

import sdkcall.Result2
import sdkcall.SdkCall

infix fun <T> SdkCall.runIn(block: () -> Result2<T>): Result2<T> =
    try {
        block()
    } catch (e: Exception) {
        Result2.failure(e)
    }
