/*
 * Wraps a Kotlin lambda so it can be passed wherever a Runnable is expected.
 */
package com.ss.android.business.takephoto.docscan.controller

class FunctionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() = action()
}
