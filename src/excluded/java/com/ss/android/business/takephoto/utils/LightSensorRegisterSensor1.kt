/*
 * Wraps a LightSensor as a no-argument function object that returns a Boolean.
 */
package com.ss.android.business.takephoto.utils

internal class LightSensorRegisterSensor1(private val lightSensor: LightSensor) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        throw NullPointerException()
    }
}
