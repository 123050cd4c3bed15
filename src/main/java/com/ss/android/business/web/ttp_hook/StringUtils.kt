/*
 * Turns an empty string into null and leaves any other string unchanged.
 */
package com.ss.android.business.web.ttp_hook

internal fun String.nullIfEmpty(): String? = this.ifEmpty { null }
