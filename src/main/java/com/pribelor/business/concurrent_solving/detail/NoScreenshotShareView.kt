/*
 * Provider for the screenshot share view that always returns null, so no view is ever supplied.
 */
package com.pribelor.business.concurrent_solving.detail

import android.view.View

private object NoScreenshotShareView : () -> View? {
    override fun invoke(): View? = null
}
