package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class SingleSelectOptionAdapterTest {

    @Test
    fun oneOptionStandsAtATime() {
        val changes = mutableListOf<Boolean>()
        val adapter = SingleSelectOptionAdapter(listOf("slow", "wrong", "rude")) { changes.add(it) }
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        fun click(position: Int) {
            val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
            list.measure(spec, spec)
            list.layout(0, 0, 1000, 1000)
            (list.findViewHolderForAdapterPosition(position) as RadioButtonViewHolder).radioButton.performClick()
        }
        click(0)
        click(2)
        assertEquals(listOf(false, false, true), adapter.items.map { it.selected })
        assertEquals(1, adapter.selectedCount())
        click(2)
        assertEquals(listOf(false, false, true), adapter.items.map { it.selected })
        assertEquals(listOf(true, true), changes)
    }
}
