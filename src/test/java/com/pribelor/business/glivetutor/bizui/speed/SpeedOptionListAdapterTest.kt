package com.pribelor.business.glivetutor.bizui.speed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live tutor's speed list: tapping an option selects it alone, shows its pill, and tells the page. */
@RunWith(RobolectricTestRunner::class)
class SpeedOptionListAdapterTest {

    @Test
    fun tappingAnOptionSelectsOnlyItAndReportsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val options = mutableListOf(SpeedItemData(0.8f, "0.8x", false), SpeedItemData(1f, "1.0x", true), SpeedItemData(1.5f, "1.5x", false))
        val chosen = mutableListOf<SpeedItemData>()
        val adapter = SpeedOptionListAdapter(options) { chosen += it }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.submitList(options)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 100)

        list.getChildAt(2).performClick()
        // The list is diffed off the main thread.
        val end = System.currentTimeMillis() + 20_000
        while (adapter.currentList[2].isSelected.not() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 100)

        assertEquals(listOf(1.5f), chosen.map { it.speedValue })
        assertEquals(listOf(false, false, true), adapter.currentList.map { it.isSelected })
        val pills = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.speedOptionBg).visibility }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), pills)
        assertEquals("1.5x", list.getChildAt(2).findViewById<TextView>(R.id.tvSpeedOption).text.toString())
    }
}
