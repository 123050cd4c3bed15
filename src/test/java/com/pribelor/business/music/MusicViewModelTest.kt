package com.pribelor.business.music

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.feature.music.focus.FocusRecord
import com.bytedance.android.ehi.ui.view.button.GButton
import com.pribelor.business.music.dialog.SelectFocusTimeDialog
import com.pribelor.business.music.state.FocusState
import com.pribelor.business.music.view.WheelTimelineView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.applog.TeaThread
import com.ss.android.common.utility.TestBaseApplication
import com.welsato.common.track.forgetEarlierEvents
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import settings.MusicSettings
import java.time.Duration

/** The focus countdown of the music page: it ends, reports the timed play and gives its kudos. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class MusicViewModelTest {
    init { forgetEarlierEvents() }

    // A store of its own, cleared after each test, so no view model keeps watching the music.
    private val store = ViewModelStore()
    private val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[MusicViewModel::class.java]
    private val states = mutableListOf<FocusState>()
    private val kudos = mutableListOf<Boolean>()

    init {
        viewModel.distinctFocusState.observeForever { states += it }
        viewModel.distinctKudosTrigger.observeForever { kudos += it }
    }

    @After
    fun forget() {
        store.clear()
        MusicSettings.focusDuration = 25 * 60 * 1000L
        FocusRecord.startTime = 0L
    }

    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun sent(name: String): List<JSONObject> {
        pass(0)
        shadowOf(TeaThread.getInst().looper).idle()
        return ShadowLog.getLogsForTag("AppLog").map { it.msg }
            .filter { it.startsWith("onEventV3 $name {") }
            .map { JSONObject(it.substringAfter("onEventV3 $name ")) }
    }

    @Test
    fun countdownEndsReportsTheTimedPlayAndGivesTheKudos() {
        viewModel.setFocusDuration(1)
        viewModel.setForeground(true)
        FocusRecord.startTime = 1L
        viewModel.startFocusTimer()
        pass(30)
        assertEquals(30_000L, viewModel.focusTimeData.value)
        pass(31)
        assertEquals(listOf(FocusState.Focusing, FocusState.CountdownEnd), states)
        assertEquals(0L, viewModel.focusTimeData.value)
        assertEquals(listOf(true, false), kudos)
        assertEquals("focus_end", sent("music_pause_reason").single().getString("pause_reason"))
        // The timed play is reported once.
        assertEquals(0L, FocusRecord.startTime)
    }

    /** Ended behind another page, the kudos waits until the music page is back in front. */
    @Test
    fun kudosWaitsForThePageAndAManualEndStopsTheCountdown() {
        viewModel.setFocusDuration(1)
        viewModel.startFocusTimer()
        pass(61)
        assertEquals(emptyList<Boolean>(), kudos)
        viewModel.setForeground(true)
        assertEquals(listOf(true, false), kudos)
        assertTrue(sent("music_pause_reason").isEmpty())

        // A finished countdown starts again from the full minute; a manual end stops it.
        viewModel.startFocusTimer()
        pass(10)
        viewModel.endFocusManually()
        pass(60)
        assertEquals(FocusState.ManualEnd, states.last())
        assertEquals(60_000L, viewModel.focusTimeData.value)
    }

    /** The picker starts at the saved minutes; confirming saves the picked ones. */
    @Test
    fun focusTimePickerSavesThePickedMinutes() {
        val pageController = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = pageController.get()
        val page = Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        SelectFocusTimeDialog.show(page.childFragmentManager)
        pass(0)
        val dialog = page.childFragmentManager.findFragmentByTag("SelectFocusTimeDialog") as SelectFocusTimeDialog
        val content = dialog.requireDialog().window!!.decorView
        val wheel = content.findViewById<WheelTimelineView>(R.id.wheelSelectTimer)
        assertEquals("25", content.findViewById<android.widget.TextView>(R.id.focusTime).text.toString())
        // One minute on the ruler, as the wheel lays it out (4dp ticks).
        val step = ((wheel.width - 4 * activity.resources.displayMetrics.density.toInt()) / 2 * 0.20408164f).toInt()
        val now = android.os.SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 0, 500f, 10f, 0))
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 2, 500f - 5.5f * step, 10f, 0))
        content.findViewById<GButton>(R.id.confirm_button).performClick()
        pass(0)
        assertEquals(30 * 60 * 1000L, MusicSettings.focusDuration)
        assertEquals(30 * 60 * 1000L, ViewModelProvider(page)[MusicViewModel::class.java].focusTimeData.value)
        pageController.destroy()
    }
}
