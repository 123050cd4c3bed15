package lynx.image

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.AbstractDataSource
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.DefaultCloseableXml
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.zenlafen.react.bridge.Dynamic
import image.blur.BlurListener
import image.blur.BlurOptions
import image.blur.BlurOptionsBuilder
import image.blur.ImageSize
import java.io.IOException
import java.net.BindException
import java.net.SocketException
import lynx.image2.BitmapSubscriber
import lynx.image2.ImageHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LynxImageLoadTest {
    private class Source<T> : AbstractDataSource<T>() {
        fun succeed(value: T?) = setResult(value, true, null)
        fun fail(error: Throwable) = setFailure(error)
    }

    private class Recorder : BlurListener {
        var error: Pair<Int, String?>? = null
        var state: ImageDrawState? = null
        var size: ImageSize? = null

        override fun onError(code: Int, error: Throwable) {
            this.error = code to error.message
        }

        override fun onSuccess(state: ImageDrawState?, options: BlurOptions?, size: ImageSize?) {
            this.state = state
            this.size = size
        }
    }

    @Test
    fun decodedBitmapBecomesADrawStateAndOtherResultsAnError() {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val image: CloseableImage = CloseableStaticBitmap.of(bitmap, { it.recycle() }, ImmutableQualityInfo.FULL_QUALITY, 0)
        val recorder = Recorder()
        val subscriber = BitmapSubscriber(recorder, BlurOptions(BlurOptionsBuilder()))

        val loaded = Source<CloseableReference<CloseableImage>>()
        loaded.subscribe(subscriber, Runnable::run)
        loaded.succeed(CloseableReference.of(image))

        val state = recorder.state!!
        assertTrue(state.usesBitmap)
        assertSame(bitmap, state.bitmap)
        assertEquals(200, state.srcRect.right)
        assertEquals(100, recorder.size!!.height)
        state.setBounds(0, 0, 50, 25)
        assertEquals(25, state.clipRect.bottom)

        val notBitmap = Source<CloseableReference<CloseableImage>>()
        notBitmap.subscribe(BitmapSubscriber(recorder, null), Runnable::run)
        notBitmap.succeed(null)
        assertEquals(-1 to "empty bitmap!", recorder.error)

        val failed = Source<CloseableReference<CloseableImage>>()
        failed.subscribe(BitmapSubscriber(recorder, null), Runnable::run)
        failed.fail(IOException("request Canceled"))
        assertEquals(1001, recorder.error!!.first)
    }

    @Test
    fun nonBitmapResultIsClosed() {
        val image: CloseableImage = DefaultCloseableXml(ColorDrawable(0))
        val loaded = Source<CloseableReference<CloseableImage>>()
        loaded.subscribe(BitmapSubscriber(Recorder(), null), Runnable::run)
        loaded.succeed(CloseableReference.of(image))
        assertTrue(image.isClosed)
    }

    @Test
    fun drawableHolderDrawsTheDrawable() {
        val drawable = ColorDrawable(0)
        val state = ImageDrawState(ImageHolder(drawable, null))
        assertFalse(state.usesBitmap)
        state.setBounds(1, 2, 3, 4)
        assertEquals(3, drawable.bounds.right)
        assertNull(state.clipRect)
    }

    @Test
    fun networkErrorsMapToCodesAndCategories() {
        // Subclasses are matched before their parents.
        assertEquals(1104, NetworkErrorMapper.toErrorCode(BindException()))
        assertEquals(1108, NetworkErrorMapper.toErrorCode(SocketException()))
        assertEquals(1002, NetworkErrorMapper.toErrorCode(IOException("network not available")))
        assertEquals(1206, NetworkErrorMapper.toErrorCode(IOException()))
        assertEquals(-1, NetworkErrorMapper.toErrorCode(Error()))

        assertEquals(30103, NetworkErrorMapper.toErrorCategory(1001))
        assertEquals(30196, NetworkErrorMapper.toErrorCategory(1104))
        assertEquals(30102, NetworkErrorMapper.toErrorCategory(1203))
        assertEquals(30196, NetworkErrorMapper.toErrorCategory(-1))
    }

    @Test
    fun flagParsesBooleansAndKeywords() {
        val await = BoolFlagParser.parseFlag(Dynamic("await"))
        assertTrue(await.enabled && await.deferred)
        val on = BoolFlagParser.parseFlag(Dynamic(true))
        assertTrue(on.enabled && !on.deferred)
        // Keywords are case-sensitive, and numbers are no flag.
        assertFalse(BoolFlagParser.parseFlag(Dynamic("TRUE")).enabled)
        assertFalse(BoolFlagParser.parseFlag(Dynamic(1)).enabled)
        assertFalse(BoolFlagParser.parseFlag(null).enabled)
    }
}
