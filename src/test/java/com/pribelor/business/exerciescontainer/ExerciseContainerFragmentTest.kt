package com.pribelor.business.exerciescontainer

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.pribelor.business.exercise.ExerciseMainPageFragment
import com.pribelor.business.exerciescontainer.uilayer.ExerciseContainerFragment
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.main.TestPrepTabFragmentFactory
import com.welsato.common.track.TrackContextStack
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The test-prep tab: a SAT and an ACT exercise page, each with its subject's notice, behind a two-tab switcher. */
@RunWith(RobolectricTestRunner::class)
class ExerciseContainerFragmentTest {
    private val page = Robolectric.buildActivity(AboutUsActivity::class.java)

    @After
    fun leave() {
        page.pause().stop().destroy()
        // The tab put itself on the page-tracking stack; a later page reads the top's page info.
        TrackContextStack.contexts.clear()
    }

    @Test
    fun theTabStartsOnSatAndTheActSwitchTurnsToTheActPage() {
        val host = page.setup().get()
        val tab = TestPrepTabFragmentFactory() as ExerciseContainerFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val pager = tab.requireView().findViewById<ViewPager2>(R.id.viewPager)
        fun shownPage(): ExerciseMainPageFragment {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()
            return tab.childFragmentManager.findFragmentByTag("f${pager.currentItem}") as ExerciseMainPageFragment
        }
        // Each page ends with its subject's notice.
        fun notice() = shownPage().requireView().findViewById<TextView>(R.id.complianceNotice).text.toString()
        assertEquals(host.getString(R.string.exercise_bottom_text_sat), notice())
        assertEquals(1, shownPage().tabId)
        assertEquals("sat_exercise_page", tab.currentPageInfo?.pageName)

        tab.requireView().findViewById<View>(R.id.actSwitcher).performClick()
        assertEquals(2, shownPage().tabId)
        assertEquals(host.getString(R.string.exercise_bottom_text_act), notice())
        assertEquals("act_exercise_page", tab.currentPageInfo?.pageName)
    }
}
