/*
 * Counts the latch down once per call, whatever the result, null included.
 */
package com.bytedance.bdinstall

class InitSyviRiaCallback(private val latch: java.util.concurrent.CountDownLatch) :
    (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        latch.countDown()
    }
}
