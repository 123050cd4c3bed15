package com.ss.android.business.takephoto.utils

import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The photo clarity check samples large photos down to a 1920 px long side. */
@RunWith(RobolectricTestRunner::class)
class PhotoClarityDetectorTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun samplesTheLongSideDownToAtMost1920() {
        val file = folder.newFile("photo.png")
        ImageIO.write(BufferedImage(4000, 1000, BufferedImage.TYPE_INT_RGB), "png", file)
        val result = PhotoClarityDetector.computeClarity(file.path)!!
        assertEquals(4000, result.originalWidth)
        assertEquals(4, result.inSampleSize)
        assertEquals(1000, result.sampleWidth)
        val clarity = PhotoClarityDetector.detectClarity(file.path, "trace", "camera", null)!!
        assertEquals(4000, clarity.width)
        assertEquals(1000, clarity.height)
    }
}
