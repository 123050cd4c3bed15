package com.ss.android.business.guide.widget

import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The guide's video player: a video the app does not ship fails, and the placeholder stands in. */
@RunWith(RobolectricTestRunner::class)
class SolnoNorPlayerViewTest {

    @Test
    fun aMissingVideoReportsTheErrorAndShowsThePlaceholder() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = SolnoNorPlayerView(activity)
        val placeholder = ImageView(activity).apply { visibility = android.view.View.GONE }
        player.placeholderImage = placeholder
        activity.setContentView(player)
        val errors = mutableListOf<Pair<Int, Int>>()
        player.callback = object : SolnoNorPlayerView.PlaybackCallback {
            override fun onPrepared() {}
            override fun onFirstFrame() {}
            override fun onError(code: Int, extra: Int) { errors += code to extra }
            override fun onCompletion() {}
            override fun onException(throwable: Throwable) {}
        }
        player.playAsset(720, 1280, "guide/missing.mp4")
        val end = System.currentTimeMillis() + 20_000
        while (errors.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(-1 to 0), errors)
        assertEquals(android.view.View.VISIBLE, placeholder.visibility)
    }
}
