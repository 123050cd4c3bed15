package com.ss.common.ehivideo

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.welsato.common.track.EventLogger
import i.a0.b.i0.b.CodeCommand
import i.a0.b.i0.b.PlayerCommand
import i.a0.b.i0.f.PlayerEvent
import java.lang.ref.WeakReference
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The landscape video page: it plays the video it is opened with and tracks what the viewer does. */
@RunWith(RobolectricTestRunner::class)
class LandscapeVideoActivityTest {
    private val sent = mutableListOf<Pair<String?, JSONObject>>()
    private val previous = EventLogger.sender

    @Before
    fun listen() {
        EventLogger.sender = object : EventLogger.EventSender {
            override fun sendEvent(name: String?, params: JSONObject?) {
                synchronized(sent) { sent += name to (params ?: JSONObject()) }
            }
        }
    }

    @After
    fun stopListening() {
        EventLogger.sender = previous
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    private fun event(name: String): JSONObject? = synchronized(sent) { sent.lastOrNull { it.first == name }?.second }

    private fun open() = Robolectric.buildActivity(
        LandscapeVideoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LandscapeVideoActivity::class.java)
            .putExtra("question_id", 42L).putExtra("video_id", "v1").putExtra("video_title", "Limits")
            .putExtra("region", "us"),
    ).setup().also { page ->
        // The token and rate are fetched off the main thread; playback starts once both are in.
        val until = System.currentTimeMillis() + 20_000
        while (event("video_play") == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theVideoPlaysAndItsPlayAndPauseAreTrackedWithTheVideo() {
        val page = open()
        val play = event("video_play")!!
        assertEquals("v1", play.getString("video_id"))
        assertEquals("42", play.get("question_id").toString())
        assertEquals("video_play_page", play.getString("page"))

        page.pause()
        assertEquals("v1", event("video_pause")!!.getString("video_id"))
        page.stop().destroy()
    }

    @Test
    fun aPlayerCommandIsTrackedOnlineAndStoppedWithAToastOffline() {
        val page = open()
        val activity = page.get()
        val inquirer = activity.findViewById<SimpleMediaView>(R.id.landscape_media_view).videoStateInquirer!!

        assertFalse(activity.onExecCommand(inquirer, PlayerEvent(0), CodeCommand(217, 1.5f)))
        val speed = event("video_action")!!
        assertEquals(listOf("speed", "1.5"), listOf(speed.getString("action"), speed.getString("value")))
        // A command without a code is left to the player.
        assertFalse(activity.onExecCommand(inquirer, PlayerEvent(0), object : PlayerCommand {}))

        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        synchronized(sent) { sent.clear() }
        assertTrue(activity.onExecCommand(inquirer, PlayerEvent(0), CodeCommand(207, null)))
        assertEquals(null, event("video_action"))
        page.stop().destroy()
    }
}
