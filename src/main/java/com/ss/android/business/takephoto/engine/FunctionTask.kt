/*
 * Wraps a Kotlin function as a Runnable so that executors can run it.
 */
package com.ss.android.business.takephoto.engine

internal class FunctionTask(private val task: () -> Unit) : Runnable {
    override fun run() {
        task.invoke()
    }
}
