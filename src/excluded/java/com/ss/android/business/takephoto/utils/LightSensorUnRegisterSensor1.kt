/*
 * Holds a LightSensor and exposes it as a no-argument, Unit-returning function object.
 */
package com.ss.android.business.takephoto.utils

internal class LightSensorUnRegisterSensor1(private val lightSensor: LightSensor) : Function0<Unit> {
    override operator fun invoke() {
        throw NullPointerException()
    }
}
