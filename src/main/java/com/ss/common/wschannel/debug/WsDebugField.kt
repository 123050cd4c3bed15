/*
 * One labelled line of debug text; a null value prints empty.
 */
package com.ss.common.wschannel.debug

data class WsDebugField(
    val label: String,
    val value: String?,
)
