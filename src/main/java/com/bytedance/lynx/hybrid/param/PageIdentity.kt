/*
 * Immutable value holding optional page name, pattern and normalized URL, where equality compares
 * all three.
 */
package com.bytedance.lynx.hybrid.param

data class PageIdentity(
    val pageName: String? = null,
    val pagePattern: String? = null,
    val normalizedUrl: String? = null
)
