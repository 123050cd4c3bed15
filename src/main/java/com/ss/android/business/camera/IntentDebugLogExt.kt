/*
 * Renders Bundles as debug strings such as Bundle[a=1, b=[x, y]] and recurses into nested bundles,
 * arrays and collections. Failures are caught and shown as error markers naming the exception
 * type.
 */
package com.ss.android.business.camera

import android.os.Bundle

fun toDebugString(bundle: Bundle?): String {
    if (bundle == null) return "Bundle[null]"
    return runCatching {
        bundle.keySet()
            ?.joinToString(prefix = "Bundle[", postfix = "]") {
                // Each value is guarded on its own, so one failing entry becomes a marker and the
                // other keys still print.
                val value = runCatching { bundle.get(it).formatBundleValue() }
                    .getOrElse { error -> "<error:${error::class.java.simpleName}>" }
                "$it=$value"
            }
            ?: "Bundle[]"
    }.getOrElse { error -> "Bundle[error:${error::class.java.simpleName}]" }
}

fun Any?.formatBundleValue(): String {
    if (this == null) return "null"
    return runCatching {
        when (this) {
            is Bundle -> toDebugString(this)
            is Array<*> -> joinToString(prefix = "[", postfix = "]") { it.formatBundleValue() }
            is Collection<*> -> joinToString(prefix = "[", postfix = "]") { it.formatBundleValue() }
            else -> toString()
        }
    }.getOrElse { error -> "<error:${error::class.java.simpleName}>" }
}
