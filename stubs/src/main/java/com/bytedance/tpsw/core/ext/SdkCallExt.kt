// Stand-in for the third-party SDK call wrapper (a privacy SDK no registry serves): runs an SDK
// call's body; the SDK's policy checks are not rebuilt. A body that throws gives a failed result.
package com.bytedance.tpsw.core.ext

import sdkcall.SdkCallResult
import sdkcall.SdkCall

infix fun <T> SdkCall.runIn(block: () -> SdkCallResult<T>): SdkCallResult<T> =
    try {
        block()
    } catch (e: Exception) {
        SdkCallResult.failure(e)
    }
