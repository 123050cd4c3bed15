/*
 * Receives one float reading each time a sensor value changes.
 */
package com.ss.android.business.takephoto.utils

interface SensorListener {
    fun onSensorChanged(value: Float)
}
