/*
 * Wraps a parsed Uri as a function that returns its url query parameter, or null.
 */
package com.ss.android.common_business.cross_platform.utils

import android.net.Uri

private class SparkInnerUrlFunction(private val parsedUrl: Uri) : () -> String? {
    override fun invoke() = parsedUrl.getQueryParameter("url")
}
