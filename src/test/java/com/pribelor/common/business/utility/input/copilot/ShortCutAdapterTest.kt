package com.pribelor.common.business.utility.input.copilot

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pribelor.common.business.utility.input.copilot.ShortCutState.ShortCut
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The shortcut row gives the check-answer key its own holder; a tap there reaches the listener. */
@RunWith(RobolectricTestRunner::class)
class ShortCutAdapterTest {
    @After
    fun tearDown() {
        resetFresco()
        com.ss.android.business.init.letTheStartsCallsEnd()
    }

    @Test
    fun checkAnswerKeyGetsItsHolderAndClickReachesListener() {
        val clicked = mutableListOf<String>()
        val listener = object : ShortCutAdapter.OnShortCutClickListener {
            override fun onShortCutClick(shortCut: ShortCut) { clicked += shortCut.key }
        }
        initJvmFresco(ApplicationProvider.getApplicationContext())
        val adapter = ShortCutAdapter { listener }
        val list = RecyclerView(ApplicationProvider.getApplicationContext()).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        FrameLayout(list.context).addView(list)
        adapter.submitList(listOf(ShortCut("Check", PbShortcutKeyType.CHECK_ANSWER.key, null, ""),
            ShortCut("Explain", "explain", null, "")))
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 100)

        val check = list.findViewHolderForAdapterPosition(0) as CheckAnswerViewHolder
        assertTrue(list.findViewHolderForAdapterPosition(1) is ShortCutViewHolder)
        assertEquals("Check", check.binding.tvName.text.toString())
        assertEquals(View.GONE, check.binding.tvGuideName.visibility)
        check.binding.root.performClick()
        assertEquals(listOf(PbShortcutKeyType.CHECK_ANSWER.key), clicked)
    }
}
