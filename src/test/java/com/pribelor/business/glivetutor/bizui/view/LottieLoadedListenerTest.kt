package com.pribelor.business.glivetutor.bizui.view

import android.app.Activity
import android.graphics.Bitmap
import com.airbnb.lottie.LottieCompositionFactory
import com.ss.android.ui_standard.animate.SafeLottieView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The live tutor's loading animations: once loaded, two of its images come from the app's own art, sized to the animation, and it plays from the given frame. */
@RunWith(RobolectricTestRunner::class)
class LottieLoadedListenerTest {

    private fun asset(id: String, size: Int) = """{"id":"$id","w":$size,"h":$size,"u":"images/","p":"$id.png","e":0}"""

    @Test
    fun theBundledImagesReplaceTheAssetsAndPlayingStartsAtTheFrame() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val json = """{"v":"5.7.4","fr":30,"ip":0,"op":900,"w":100,"h":100,"layers":[],
            "assets":[${asset("image_1", 10)},${asset("image_3", 10)},${asset("image_5", 12)}]}"""
        val composition = LottieCompositionFactory.fromJsonStringSync(json, "loading").value!!
        val view = SafeLottieView(activity)
        activity.setContentView(view)
        view.setComposition(composition)

        LottieLoadedListener(view, 120).onCompositionLoaded(composition)

        assertEquals(10, composition.images["image_1"]!!.bitmap!!.width)
        assertEquals(12, composition.images["image_5"]!!.bitmap!!.height)
        assertEquals(null, composition.images["image_3"]!!.bitmap)
        assertEquals(120f, view.minFrame)
        // Lottie keeps the whole last frame.
        assertEquals(881.99f, view.maxFrame, 0.001f)
        assertEquals(120, view.frame)
        view.cancelAnimation()
    }

    @Test
    fun theModelLoadingAnimationGetsTheBundledImagesAndTheQuestionPhoto() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val json = """{"v":"5.7.4","fr":30,"ip":0,"op":900,"w":100,"h":100,"layers":[],
            "assets":[${asset("image_3", 8)},${asset("image_9", 16)},${asset("image_11", 30)}]}"""
        val composition = LottieCompositionFactory.fromJsonStringSync(json, "model_loading").value!!
        val view = SafeLottieView(activity)
        activity.setContentView(view)
        view.setComposition(composition)
        val stem = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)

        LoadingImagesListener(stem, view).onCompositionLoaded(composition)

        assertEquals(8, composition.images["image_3"]!!.bitmap!!.width)
        assertEquals(16, composition.images["image_9"]!!.bitmap!!.width)
        assertEquals(true, composition.images["image_11"]!!.bitmap!!.sameAs(stem))
    }
}
