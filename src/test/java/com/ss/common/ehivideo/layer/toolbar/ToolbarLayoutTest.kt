package com.ss.common.ehivideo.layer.toolbar

import android.content.Intent
import android.media.PlaybackParams
import android.os.BatteryManager
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.ttvideoengine.Resolution
import media.kit.app.video.layer.toolbar.ToolbarLayer
import media.kit.player.core.layer.base.LayerHostImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The player's toolbar: its battery sign follows the battery broadcasts, its buttons command the player. */
@RunWith(RobolectricTestRunner::class)
class ToolbarLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun battery(level: Int, charging: Boolean) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra("level", level).putExtra("scale", 100)
        .putExtra("status", if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING)

    private fun ToolbarLayout.batteryIcon(): Int =
        shadowOf(findViewById<ImageView>(R.id.battery_level).drawable).createdFromResId

    @Test
    fun theBatterySignTakesTheStickyStateThenEachBroadcastUntilReleased() {
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(battery(25, charging = true))
        val toolbar = ToolbarLayout(context)
        toolbar.setToolbarVisible(true)
        assertEquals(R.drawable.ehivideo_ic_video_battery_level_30_charging, toolbar.batteryIcon())

        context.sendBroadcast(battery(100, charging = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.ehivideo_ic_video_battery_level_100, toolbar.batteryIcon())

        toolbar.release()
        context.sendBroadcast(battery(5, charging = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.ehivideo_ic_video_battery_level_100, toolbar.batteryIcon())
    }

    @Test
    fun thePlayButtonPausesAStartedVideoAndTheTimesShowMinutesAndSeconds() {
        val toolbar = ToolbarLayout(context)
        val layer = ToolbarLayer(toolbar)
        var started = true
        layer.stateInquirer = object : ToolbarLayer.Inquirer {
            override fun isPlaying() = started
            override fun isStarted() = started
            override fun canEnterFullScreen() = true
            override fun isFullScreen() = false
            override val player: ToolbarLayer.Player? = object : ToolbarLayer.Player {
                override fun getCurrentResolution() = Resolution.High
            }
            override fun getPlaybackParams(): PlaybackParams? = null
        }
        val commands = mutableListOf<Int>()
        LayerHostImpl().apply { commandHandler = LayerHostImpl.CommandHandler { commands += it.command; true } }.addLayer(layer)

        toolbar.findViewById<ImageView>(R.id.play_btn).performClick()
        started = false
        toolbar.findViewById<ImageView>(R.id.play_btn).performClick()
        toolbar.findViewById<ImageView>(R.id.fullscreen_iv).performClick()
        assertEquals(listOf(207, 208, 103), commands)

        toolbar.updateProgress(65_000L, 605_000L)
        assertEquals("01:05", toolbar.findViewById<TextView>(R.id.current_tv).text.toString())
        assertEquals("10:05", toolbar.findViewById<TextView>(R.id.duration_tv).text.toString())
    }
}
