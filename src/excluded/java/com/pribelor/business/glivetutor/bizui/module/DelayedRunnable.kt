/*
 * Wraps a call to the teach module's onDelayed so it can run as a Runnable.
 */
package com.pribelor.business.glivetutor.bizui.module

class DelayedRunnable(private val teachModule: ElsaZoTutorTeachModule) : Runnable {
    override fun run() {
        teachModule.onDelayed()
    }
}
