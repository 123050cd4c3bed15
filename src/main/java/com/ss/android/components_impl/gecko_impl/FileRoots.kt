/*
 * Path-prefix test on raw strings: a file counts only if its path starts with some root's path
 * plus the separator, so the root itself fails, and an empty root list always yields false.
 */
package com.ss.android.components_impl.gecko_impl

import java.io.File

fun File.isUnderAllowedRoots(allowedRoots: List<File>): Boolean {
    if (allowedRoots.isEmpty()) return false
    val path = path
    return allowedRoots.any { root -> path.startsWith(root.path + File.separator) }
}
