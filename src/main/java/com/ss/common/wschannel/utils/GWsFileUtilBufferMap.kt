/*
 * Each call creates a new, empty, mutable map from string keys to byte buffers.
 */
package com.ss.common.wschannel.utils

import java.io.ByteArrayOutputStream

/** 缓冲区映射表 */
internal object GWsFileUtilBufferMap : () -> MutableMap<String, ByteArrayOutputStream> {
    override fun invoke(): MutableMap<String, ByteArrayOutputStream> = mutableMapOf()
}
