package com.zenlafen.sytetia

import android.app.Application
import android.graphics.Bitmap
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.zenlafen.sytetia.loader.SyteTiaLoaderCompletionHandler
import com.zenlafen.sytetia.loader.SyteTiaLoaderRequest
import com.zenlafen.sytetia.loader.SyteTiaLoaderResponse
import com.zenlafen.sytetia.player.SolvingProDetailLoadTraceContext
import com.zenlafen.sytetia.player.VideoAsset
import com.zenlafen.sytetia.service.ISyteTiaImageService
import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter
import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter.ExecutionPriority
import com.zenlafen.sytetia.util.SyteTia
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.resourceprovider.LynxResourceResponse
import imageloader.ChatInputResourceResolver
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sytetia.loader.impl.AssetLoader
import sytetia.loader.impl.BitmapHolder
import sytetia.loader.impl.DataUrlLoader
import sytetia.loader.impl.Dimensions
import sytetia.loader.impl.FileLoader
import sytetia.loader.impl.LoadCallback
import sytetia.loader.impl.ResourceCallback
import sytetia.service.ServiceCenter
import sytetia.service.ServiceScope

@RunWith(RobolectricTestRunner::class)
class SyteTiaLoadingTest {
    private val answers = mutableListOf<SyteTiaLoaderResponse<*>?>()
    private val handler = object : SyteTiaLoaderCompletionHandler {
        override fun onComplete(response: SyteTiaLoaderResponse<*>?) {
            answers.add(response)
        }
    }

    @After
    fun tearDown() {
        ServiceCenter.getInstance().services.clear()
    }

    private fun pngDataUrl(): String {
        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
    }

    @Test
    fun dataUrlGivesABitmapWhenASizeIsAskedAndBytesOtherwise() {
        val url = pngDataUrl()
        DataUrlLoader().load(SyteTiaLoaderRequest(url, Dimensions(3, 2)), handler)
        DataUrlLoader().load(SyteTiaLoaderRequest(url, null), handler)

        assertEquals(SyteTiaLoaderResponse.Type.BITMAP, answers[0]!!.type)
        assertEquals(3, (answers[0]!!.data as BitmapHolder).get().width)
        assertEquals(SyteTiaLoaderResponse.Type.BYTE_ARRAY, answers[1]!!.type)
    }

    @Test
    fun fileLoaderReadsFilesUnlessAnImageServiceTakesTheRequest() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = java.io.File(app.cacheDir, "anim.json").apply { writeText("{}") }
        FileLoader().load(SyteTiaLoaderRequest("file://" + file.path, null), handler)
        FileLoader().load(SyteTiaLoaderRequest("file:///no/such/file", null), handler)
        assertEquals("{}", String(answers[0]!!.data as ByteArray))
        assertEquals(SyteTiaLoaderResponse.Type.ERROR, answers[1]!!.type)

        val taken = mutableListOf<ChatInputResourceResolver>()
        ServiceCenter.getInstance().register(
            ServiceScope.DEFAULT,
            ISyteTiaImageService::class.java,
            object : ISyteTiaImageService {
                override fun loadImage(resolver: ChatInputResourceResolver, callback: LoadCallback): Boolean {
                    taken.add(resolver)
                    return true
                }
            },
        )
        FileLoader().load(SyteTiaLoaderRequest("file://" + file.path, null), handler)
        assertEquals(1, taken.size)
        assertEquals(2, answers.size)
    }

    @Test
    fun requestsWithoutAUrlAreAnsweredWithAnError() {
        val syteTia = SyteTia.getInstance()
        val savedContext = syteTia.context
        syteTia.context = ApplicationProvider.getApplicationContext()
        try {
            AssetLoader().load(SyteTiaLoaderRequest(null, null), handler)
        } finally {
            syteTia.context = savedContext
        }
        FileLoader().load(SyteTiaLoaderRequest(null, null), handler)
        assertEquals(listOf(SyteTiaLoaderResponse.Type.ERROR, SyteTiaLoaderResponse.Type.ERROR), answers.map { it!!.type })
    }

    @Test
    fun resourceAnswersBecomeLoaderResponses() {
        ResourceCallback(handler).onResult(LynxResourceResponse.success(byteArrayOf(1, 2)))
        ResourceCallback(handler).onResult(LynxResourceResponse.success(null))
        ResourceCallback(handler).onResult(LynxResourceResponse.failed(IllegalStateException("gone")))
        assertEquals(SyteTiaLoaderResponse.Type.BYTE_ARRAY, answers[0]!!.type)
        assertEquals(SyteTiaLoaderResponse.Type.ERROR, answers[1]!!.type)
        assertEquals("gone", answers[2]!!.error.message)
    }

    @Test
    fun previousKeyFrameIsFoundByBinarySearch() {
        val asset = VideoAsset.create()
        asset.frames = SolvingProDetailLoadTraceContext().apply { keyFrames.addAll(listOf(0, 30, 60)) }
        assertEquals(30, asset.getPrevKeyFrame(45))
        assertEquals(60, asset.getPrevKeyFrame(60))
        assertEquals(0, asset.getPrevKeyFrame(29))
    }

    @Test
    fun propActionsRunByPriorityAndSourceReachesPlayerAndElement() {
        val queue = UISyteTiaPropsPrioritySetter()
        val ui = UISyteTia(LynxContext(ApplicationProvider.getApplicationContext()))
        queue.enqueueWithPriority(AutoPlaySetter(true), ExecutionPriority.LOW)
        queue.enqueue(SrcSetter(ui, "asset:///a.json"))
        queue.enqueueWithPriority(SpeedSetter(2f), ExecutionPriority.HIGH)

        val player = SyteTiaPlayer()
        val order = mutableListOf<Any>()
        while (queue.queue.isNotEmpty()) {
            val action = queue.queue.poll()!!.callback
            order.add(action.javaClass.simpleName)
            action.apply(player)
        }
        assertEquals(listOf("SpeedSetter", "SrcSetter", "AutoPlaySetter"), order)
        assertEquals("asset:///a.json", player.src)
        assertEquals("asset:///a.json", ui.src)
        assertTrue(player.playing)
    }
}
