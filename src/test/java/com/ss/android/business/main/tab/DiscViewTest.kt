package com.ss.android.business.main.tab

import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The music tab's disc: playing swings the needle onto it, stopping swings it back. */
@RunWith(RobolectricTestRunner::class)
class DiscViewTest {
    @After
    fun tearDown() = resetFresco()

    @Test
    fun needleSwingsOnToPlayAndBackOnStop() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        initJvmFresco(activity)
        val disc = DiscView(activity)
        val needle = disc.findCachedView(R.id.ivNeedle) as ImageView
        disc.startRotation()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(45f, needle.rotation)
        assertEquals(R.drawable.img_disc_needle_play, shadowOf(needle.drawable).createdFromResId)

        disc.stopRotation()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(0f, needle.rotation)
        assertEquals(R.drawable.img_disc_needle_default, shadowOf(needle.drawable).createdFromResId)
    }
}
