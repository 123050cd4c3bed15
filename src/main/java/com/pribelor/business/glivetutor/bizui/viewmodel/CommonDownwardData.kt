/*
 * Pairs a websocket action with an optional untyped payload, null by default.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import androidx.annotation.Keep

@Keep
data class CommonDownwardData(
    val action: WebsocketAction,
    val data: Any? = null
)
