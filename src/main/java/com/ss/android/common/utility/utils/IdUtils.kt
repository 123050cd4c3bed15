package com.ss.android.common.utility.utils

/** A fresh unique id (32 hex characters) on each read, for request ids. */
val uniqueId: String
    get() = UniqueIdGenerator.generateUniqueId()

fun generateRequesterId(): String = UniqueIdGenerator.generateUniqueId()

object IdUtils {
    @JvmStatic
    fun newRequestId(): String = generateRequesterId()
}
