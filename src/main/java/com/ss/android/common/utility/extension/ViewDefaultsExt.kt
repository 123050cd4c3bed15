package com.ss.android.common.utility.extension

import android.view.View

/**
 * A status view (such as the tutor chat's white, click-consuming error view) starts hidden, so it
 * covers the page only once it is shown.
 */
fun View.applyDefaults() {
    visibility = View.GONE
}
