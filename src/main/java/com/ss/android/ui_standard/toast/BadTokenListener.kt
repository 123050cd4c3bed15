/*
 * Receives the Toast, possibly null, when a bad-token failure is caught.
 */
package com.ss.android.ui_standard.toast

import android.widget.Toast

interface BadTokenListener {
    fun onBadTokenCaught(toast: Toast?)
}
