package com.ss.android.business.takephoto

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import com.pribelor.business.solving.asktutor.TutorRetakePhotoActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.takephoto.subbusiness.TutorRetakePhotoFragment
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** A camera page turns its rotation views with the device while it is resumed. */
@RunWith(RobolectricTestRunner::class)
class RotateIconListenerTest {
    @Test
    fun theRetakePagesIconTurnsWithTheDeviceToTheNearestQuarter() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        initJvmFresco(app)
        val intent = Intent(app, TutorRetakePhotoActivity::class.java).putExtra("question_id", 7L)
        val controller = Robolectric.buildActivity(TutorRetakePhotoActivity::class.java, intent).setup()
        // Gravity along the device's axes, as the accelerometer reads it.
        fun tilt(x: Float, y: Float, z: Float) =
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, y, z)).build())
        try {
            val page = controller.get().supportFragmentManager.findFragmentById(R.id.tutor_retake_photo_fragment) as TutorRetakePhotoFragment
            val icon = page.getScreenRotationViews().single()
            // Turned a little past a quarter to the right (orientation 100): the icon turns a quarter back.
            tilt(-9.6f, -1.7f, 0f)
            assertEquals(270f, icon.rotation)
            // Lying flat the orientation is unknown: the icon stays as it was.
            tilt(0f, 0f, 9.8f)
            assertEquals(270f, icon.rotation)
            // Upright again.
            tilt(0f, 9.8f, 0f)
            assertEquals(0f, icon.rotation)
            // A paused page no longer follows the device.
            controller.pause()
            tilt(-9.8f, 0f, 0f)
            assertEquals(0f, icon.rotation)
        } finally {
            controller.destroy()
            resetFresco()
        }
    }
}
