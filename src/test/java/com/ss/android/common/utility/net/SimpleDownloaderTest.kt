package com.ss.android.common.utility.net

import cyvidor.LocalHttpServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SimpleDownloaderTest {
    /** A refused download answers false and leaves neither the file nor its temp file. */
    @Test
    fun aRefusedDownloadLeavesNoFile() {
        LocalHttpServer().use { server ->
            server.enqueue(404, "missing")
            val target = File(RuntimeEnvironment.getApplication().cacheDir, "downloads/video")
            assertEquals(false, SimpleDownloader.downloadFromNet(server.url + "video.mp4", target.path).blockingFirst())
            assertFalse(target.exists())
            assertFalse(File(target.path + ".tmp").exists())
        }
    }
}
