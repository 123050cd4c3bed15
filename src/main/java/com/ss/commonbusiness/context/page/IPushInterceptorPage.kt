/*
 * Lets a page decide, for each possibly null Uri, whether to ignore it.
 */
package com.ss.commonbusiness.context.page

import android.net.Uri

interface IPushInterceptorPage {
    fun shouldIgnore(uri: Uri?): Boolean
}
