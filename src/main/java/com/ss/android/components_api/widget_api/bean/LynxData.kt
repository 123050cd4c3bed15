/*
 * Pairs an untyped teaParams value with an optional, null-defaulting payload.
 */
package com.ss.android.components_api.widget_api.bean

import androidx.annotation.Keep

@Keep
data class LynxData<out T>(val teaParams: Any?, val data: T? = null)
