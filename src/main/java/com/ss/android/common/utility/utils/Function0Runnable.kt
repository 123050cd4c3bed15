/*
 * Runnable that runs the held lambda for the untokened post.
 */
package com.ss.android.common.utility.utils

internal class Function0Runnable(val runnable: () -> Unit) : Runnable {
    override fun run() {
        runnable()
    }
}
