package com.ss.android.business.takephoto

import com.ss.android.business.takephoto.performance.CameraPerformanceCameraType
import com.ss.android.business.takephoto.performance.CaptureCounter
import com.ss.android.business.takephoto.utils.TakePhotoSP
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class CaptureCounterTest {

    @Test
    fun onlyCameraXUsesAreCountedInTheTakePhotoStore() {
        val counter = CaptureCounter(TakePhotoSP)
        counter.recordCameraUse(CameraPerformanceCameraType.CAMERAX)
        counter.recordCameraUse(CameraPerformanceCameraType.CAMERAX)
        CameraPerformanceCameraType.values().filter { it != CameraPerformanceCameraType.CAMERAX }
            .forEach { counter.recordCameraUse(it) }

        assertEquals(2, TakePhotoSP.cameraXPreviewFailureCount)
    }
}
