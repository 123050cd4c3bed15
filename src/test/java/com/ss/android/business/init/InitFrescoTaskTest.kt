package com.ss.android.business.init

import com.bytedance.lego.init.InitScheduler
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.ss.android.business.EhiApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The image pipeline as the app's start-up sets it up: the encoded-image cache takes the app's own sizes. */
@RunWith(RobolectricTestRunner::class)
class InitFrescoTaskTest {
    @After
    fun endTheStartsCalls() = letTheStartsCallsEnd()


    @Test
    fun theEncodedImageCacheIsSizedFromTheHeapAndHoldsAtMost256Images() {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        assertTrue("init_fresco_task" in InitScheduler.getFinishedTasks())

        val params = ImagePipelineFactory.getInstance().encodedCountingMemoryCache.memoryCacheParams
        val heap = Runtime.getRuntime().maxMemory()
        val expected = if (heap < 16 shl 20) 1 shl 20 else if (heap < 32 shl 20) 2 shl 20 else 4 shl 20
        assertEquals(expected, params.maxCacheSize)
        assertEquals(256, params.maxCacheEntries)
        assertEquals(4 shl 20, params.maxEvictionQueueSize)
    }
}
