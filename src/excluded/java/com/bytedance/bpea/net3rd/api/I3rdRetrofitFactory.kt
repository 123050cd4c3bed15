/*
 * Declares a kept interface producing a b_2, or an a_2 builder, with an optional base URL.
 */
package com.bytedance.bpea.net3rd.api

import androidx.annotation.Keep

import y9.a_2
import y9.b_2

@Keep
interface I3rdRetrofitFactory {
    fun create(): b_2

    fun createBuilder(): a_2
    fun create(baseUrl: String): b_2

    fun createBuilder(baseUrl: String): a_2
}
