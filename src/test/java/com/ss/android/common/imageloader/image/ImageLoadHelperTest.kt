package com.ss.android.common.imageloader.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The pipeline stays in a static field that shutDown leaves set, so the first one built in this
 * process (maybe by an app start's) would serve every later test: drop it too.
 */
internal fun resetFresco() {
    Fresco.shutDown()
    ImagePipelineFactory::class.java.getDeclaredField("sImagePipeline").apply { isAccessible = true }.set(null, null)
}

/**
 * No native Fresco code runs on the JVM: Java memory chunks and transcoder, and a decoder that makes
 * its bitmaps with Robolectric's BitmapFactory.
 */
internal fun initJvmFresco(context: Context) {
    resetFresco()
    val decoder = ImageDecoder { encoded, _, quality, _ ->
        CloseableStaticBitmap.of(BitmapFactory.decodeStream(encoded.inputStream), SimpleBitmapReleaser.getInstance(), quality, 0)
    }
    Fresco.initialize(
        context,
        ImagePipelineConfig.newBuilder(context)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
            .setImageDecoder(decoder)
            .build(),
        null,
        false,
    )
}

/**
 * Fetching an image hands its bitmap to the callback; a missing image reaches onError instead.
 */
@RunWith(RobolectricTestRunner::class)
class ImageLoadHelperTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        initJvmFresco(activity)
    }

    @After
    fun tearDown() = resetFresco()

    private class Result : ImageLoadCallback {
        @Volatile var bitmap: Bitmap? = null
        @Volatile var error: String? = null
        override fun onSuccess(bitmap: Bitmap?) { this.bitmap = bitmap }
        override fun onError(errorMessage: String?) { error = errorMessage ?: "" }
    }

    private fun fetch(url: String): Result {
        val result = Result()
        ImageLoadHelper.fetchBitmap(activity, url, 0, 0, "test", "page", "from", result)
        val end = System.currentTimeMillis() + 10_000
        while (result.bitmap == null && result.error == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun fetchedBitmapReachesTheCallbackAndAMissingOneAnError() {
        val file = File(activity.cacheDir, "answer.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val loaded = fetch(Uri.fromFile(file).toString())
        assertEquals(40, loaded.bitmap!!.width)
        assertEquals(30, loaded.bitmap!!.height)

        val missing = fetch(Uri.fromFile(File(activity.cacheDir, "missing.png")).toString())
        assertNull(missing.bitmap)
        assertNotNull(missing.error)
    }
}
