package com.ss.android.ui_standard.animate

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.airbnb.lottie.LottieCompositionFactory
import com.ss.android.ui_standard.LoopAnimatorListener
import com.ss.android.ui_standard.playLottieOnce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The animation view puts a provider's bitmaps into the animation's image slots once it loads,
 * and an intro played once goes on to play its given frame range once it ends.
 */
@RunWith(RobolectricTestRunner::class)
class SafeLottieViewTest {

    private val json = """{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":8,"h":8,"layers":[],
        "assets":[{"id":"image_0","w":4,"h":4,"u":"","p":"img.png","e":0}]}"""

    @Test
    fun providerBitmapsFillTheImageSlotsAndTheIntroLoops() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val composition = LottieCompositionFactory.fromJsonStringSync(json, "intro").value!!
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val view = SafeLottieView(activity)
        activity.setContentView(view)
        view.setLottieImageInterceptor(object : BitmapResourceProvider {
            override fun getKeyAndBitmapRes() = listOf("image_0" to bitmap)
            override fun getKeyAndDrawableRes() = emptyList<Pair<String, Int>>()
            override fun getBitmapOptions(): BitmapFactory.Options = BitmapResourceProvider.Defaults.createDefaultOptions()
        })

        view.setComposition(composition)
        assertSame(bitmap, composition.images["image_0"]!!.bitmap)

        view.playLottieOnce(10, 40)
        assertEquals(10f, view.maxFrame, 1f)
        // The intro's end, as the animator reports it.
        LoopAnimatorListener(view, 10, 40).onAnimationEnd(ValueAnimator())
        assertEquals(10f, view.minFrame, 0f)
        assertEquals(40f, view.maxFrame, 1f)
    }
}
