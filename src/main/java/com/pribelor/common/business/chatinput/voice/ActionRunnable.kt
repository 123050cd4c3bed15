/*
 * Wraps a Kotlin lambda as a Runnable so that run() invokes it.
 */
package com.pribelor.common.business.chatinput.voice

private class ActionRunnable(
    private val action: () -> Unit
) : Runnable {
    override fun run() = action()
}
