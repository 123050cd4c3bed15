/*
 * Immutable value holder for one sandboxed request, whose body buffer may be null while bodySize
 * is stored separately.
 */
package com.bytedance.helios.network

import java.nio.ByteBuffer

data class SandboxNetworkEvent(
    val method: String?,
    val url: String?,
    val headers: Map<String, String>?,
    val body: ByteBuffer?,
    val bodySize: Int,
    val extra: Map<String, String>?
)
