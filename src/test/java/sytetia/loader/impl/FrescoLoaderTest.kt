package sytetia.loader.impl

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.zenlafen.sytetia.loader.SyteTiaLoaderCompletionHandler
import com.zenlafen.sytetia.loader.SyteTiaLoaderRequest
import com.zenlafen.sytetia.loader.SyteTiaLoaderResponse
import com.zenlafen.sytetia.util.LynxSyteTia
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sytetia.service.ServiceCenter

@RunWith(RobolectricTestRunner::class)
class FrescoLoaderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        ServiceCenter.getInstance().services.clear()
        resetFresco()
    }

    private fun load(url: String): SyteTiaLoaderResponse<*>? {
        val done = CountDownLatch(1)
        var answer: SyteTiaLoaderResponse<*>? = null
        FileLoader().load(
            SyteTiaLoaderRequest(url, Dimensions(64, 64)),
            object : SyteTiaLoaderCompletionHandler {
                override fun onComplete(response: SyteTiaLoaderResponse<*>?) {
                    answer = response
                    done.countDown()
                }
            },
        )
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return answer
    }

    @Test
    fun sizedFileImagesAreDecodedThroughTheFrescoImageService() {
        initJvmFresco(app)
        LynxSyteTia.inst().init()
        val file = File(app.cacheDir, "frame.png")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val decoded = load("file://" + file.path)!!
        assertEquals(SyteTiaLoaderResponse.Type.BITMAP, decoded.type)
        val handle = decoded.data as ImageHandle
        assertEquals(64, handle.get().width)
        assertEquals(48, handle.get().height)
        handle.close()
        assertTrue(!handle.isValid)

        val missing = load("file:///no/such/frame.png")!!
        assertEquals(SyteTiaLoaderResponse.Type.ERROR, missing.type)
    }
}
