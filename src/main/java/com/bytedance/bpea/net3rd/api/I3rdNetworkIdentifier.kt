/*
 * Declares a kept interface answering a yes-or-no question for each URL string.
 */
package com.bytedance.bpea.net3rd.api

import androidx.annotation.Keep

@Keep
interface I3rdNetworkIdentifier {
    fun is3rdNetwork(url: String): Boolean
}
