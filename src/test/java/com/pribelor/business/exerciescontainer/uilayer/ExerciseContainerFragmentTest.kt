package com.pribelor.business.exerciescontainer.uilayer

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.pribelor.business.exercise.ExerciseMainPageFragment
import com.pribelor.business.exercise.datalayer.ExerciseSp
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.TestPrepTabFragmentFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The test-prep tab as the main screen makes it: it opens on the stored subject, and the switcher turns the pager to the other one. */
@RunWith(RobolectricTestRunner::class)
class ExerciseContainerFragmentTest {
    @After
    fun reset() {
        ExerciseSp.exerciseSubjectType = 1
    }

    @Test
    fun opensOnTheStoredSubjectAndTheSwitcherTurnsToTheOther() {
        ExerciseSp.exerciseSubjectType = 2
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = TestPrepTabFragmentFactory()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val root = tab.requireView()
        fun layout() {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()
        }
        layout()
        val pager = root.findViewById<ViewPager2>(R.id.viewPager)
        fun shownTab() = (tab.childFragmentManager.findFragmentByTag("f${pager.adapter!!.getItemId(pager.currentItem)}") as ExerciseMainPageFragment).tabId
        assertEquals(1, pager.currentItem)
        assertEquals(2, shownTab())

        root.findViewById<View>(R.id.satSwitcher).performClick()
        layout()
        assertEquals(0, pager.currentItem)
        assertEquals(1, shownTab())
    }
}
