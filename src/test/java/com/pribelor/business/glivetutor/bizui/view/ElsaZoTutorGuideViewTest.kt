package com.pribelor.business.glivetutor.bizui.view

import android.app.Activity
import android.os.Looper
import android.view.View
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live tutor's guide: when its loading animation starts the guide is dismissed and the corner icon fades away about two seconds later; its end shows the guide. */
@RunWith(RobolectricTestRunner::class)
class ElsaZoTutorGuideViewTest {

    @After
    fun tearDown() = resetFresco()

    @Test
    fun loadingAnimationDismissesThenFadesTheCornerIconAndItsEndShowsTheGuide() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        initJvmFresco(activity)
        val guide = ElsaZoTutorGuideView(activity, null)
        activity.setContentView(guide)
        val events = mutableListOf<String>()
        guide.onGuideDismissed = { events += "dismissed" }
        guide.onGuideShown = { events += "shown" }
        val lottie = guide.binding.modelLoadingLottie
        val listener = GuideLottieListener(guide, lottie)
        val icon = guide.binding.loadingLeftTopIconLottie

        listener.onAnimationStart(android.animation.ValueAnimator())
        // A second start replaces the pending fade rather than adding one.
        listener.onAnimationStart(android.animation.ValueAnimator())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(View.VISIBLE, icon.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(View.GONE, icon.visibility)
        listener.onAnimationEnd(android.animation.ValueAnimator())
        assertEquals(listOf("dismissed", "dismissed", "shown"), events)
    }
}
