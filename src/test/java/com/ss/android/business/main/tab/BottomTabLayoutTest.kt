package com.ss.android.business.main.tab

import android.graphics.Color
import android.graphics.LinearGradient
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.service.flutter.MainTabItemTag
import com.ss.android.ui_standard.textview.FlatButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's tab bar: one view per tab item, the selected one marked, a tap selects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class BottomTabLayoutTest {

    private val colors = TabTextColor(Color.BLUE, Color.GRAY, null)
    private val icon = TabIcon(R.drawable.main_profile_select, R.drawable.main_profile_unselect, null, null)

    private fun titleColor(layout: BottomTabLayout, index: Int) =
        layout.getChildAt(index).findViewById<GTextView>(R.id.tv_title).currentTextColor

    @Test
    fun updateTabsRendersEachTabAndATapSelectsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val layout = BottomTabLayout(activity, null)
        val events = mutableListOf<String>()
        layout.tabSelectListener = object : MainTabListener {
            override fun onTabScrolled(position: Int, positionOffsetPixels: Int) {
                events += "scrolled $position from $positionOffsetPixels"
            }
            override fun onTabSelected(position: Int) {}
            override fun onTabReselected(position: Int) {
                events += "reselected $position"
            }
            override fun onTabUnselected(position: Int) {
                events += "tapped $position"
            }
        }
        val items = listOf(
            TabItem.DoubleTabItem(0, MainTabItemTag.TAKE_PHOTO, "Scan", false, colors, null,
                listOf(icon), MutableLiveData(0)),
            TabItem.SingleTabItem(1, MainTabItemTag.TEST_PREP, "Test prep", textColor = colors, tabIcon = icon),
            TabItem.SingleTabItem(2, MainTabItemTag.PROFILE, "Me", textColor = colors, tabIcon = icon),
        )

        layout.updateTabs(0, items)

        assertEquals(3, layout.childCount)
        assertTrue(layout.getChildAt(0) is MainTabItemView)
        assertTrue(layout.getChildAt(1) is FlutterTabWidgetLayer)
        assertTrue(layout.getChildAt(2) is CommonTabView)
        assertEquals("Me", layout.getChildAt(2).findViewById<GTextView>(R.id.tv_title).text.toString())
        assertEquals(listOf(Color.BLUE, Color.GRAY, Color.GRAY), (0..2).map { titleColor(layout, it) })
        assertEquals(0, layout.select)

        items[2].getRoot()!!.getIconView()!!.performClick()

        assertEquals(2, layout.select)
        assertEquals(listOf(Color.GRAY, Color.GRAY, Color.BLUE), (0..2).map { titleColor(layout, it) })
        assertEquals(listOf("tapped 2", "scrolled 2 from 0"), events)
        // The same tab tapped again at once counts as a double tap and selects nothing anew.
        items[2].getRoot()!!.getIconView()!!.performClick()
        assertEquals(listOf("tapped 2", "scrolled 2 from 0", "tapped 2"), events)
    }

    @Test
    fun redDotCountShowsABubbleCappedAt99ADotAtZeroAndNothingBelow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val layout = BottomTabLayout(activity, null)
        val count = MutableLiveData(150)
        layout.updateTabs(0, listOf(
            TabItem.SingleTabItem(0, MainTabItemTag.PROFILE, "Me", textColor = colors, redDotLiveData = count, tabIcon = icon)))
        val bubble = layout.getChildAt(0).findViewById<FlatButton>(R.id.red_dot_number)
        val dot = layout.getChildAt(0).findViewById<FlatButton>(R.id.red_dot)

        assertEquals("99+", bubble.text.toString())
        assertTrue(bubble.isVisible && !dot.isVisible)
        count.value = 0
        assertTrue(dot.isVisible && !bubble.isVisible)
        count.value = -1
        assertFalse(dot.isVisible || bubble.isVisible)
    }

    @Test
    fun aRebuiltBarNoLongerUpdatesItsOldTabViews() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val layout = BottomTabLayout(activity, null)
        val inner = MutableLiveData(0)
        val count = MutableLiveData(0)
        val items = listOf(
            TabItem.DoubleTabItem(0, MainTabItemTag.TAKE_PHOTO, "Scan", false, colors, null, listOf(icon, icon), inner),
            TabItem.SingleTabItem(1, MainTabItemTag.PROFILE, "Me", textColor = colors, redDotLiveData = count, tabIcon = icon),
        )
        layout.updateTabs(0, items)
        val oldScan = layout.getChildAt(0) as MainTabItemView
        val oldDot = layout.getChildAt(1).findViewById<FlatButton>(R.id.red_dot)

        layout.updateTabs(0, items)
        inner.value = 1
        count.value = -1

        assertEquals(0, oldScan.tabIndex)
        assertTrue(oldDot.isVisible)
        assertEquals(1, (layout.getChildAt(0) as MainTabItemView).tabIndex)
    }

    @Test
    fun aTwoColourGradientTitleIsDrawnOnTheSelectedTab() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val layout = BottomTabLayout(activity, null)
        val twoColours = TabTextColor(Color.BLUE, Color.GRAY, null, listOf(Color.RED, Color.GREEN))
        val items = listOf(
            TabItem.DoubleTabItem(0, MainTabItemTag.TAKE_PHOTO, "Scan", false, twoColours, null, listOf(icon), MutableLiveData(0)),
            TabItem.SingleTabItem(1, MainTabItemTag.PROFILE, "Me", textColor = twoColours, tabIcon = icon),
        )
        layout.updateTabs(0, items)
        items[1].getRoot()!!.getIconView()!!.performClick()

        assertEquals(1, layout.select)
        assertTrue(layout.getChildAt(1).findViewById<GTextView>(R.id.tv_title).paint.shader is LinearGradient)
    }
}
