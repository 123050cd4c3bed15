package com.pribelor.commonbusiness.history

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import feed.holder.BaseViewHolder
import feed.list.ExposableHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The history list's adapter: its rows shrink while pressed, and it exposes the rows that are on
 * the screen.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryListAdapterTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()

    class Row : FeedItem() {
        override fun contentSameWith(other: Any?) = false

        class Holder(view: View) : BaseViewHolder<Row>(view), ExposableHolder {
            var exposed = 0
            override fun isExposable() = true
            override fun getExposureView(): View = itemView
            override fun expose() {
                exposed++
            }
        }

        companion object {
            @JvmField
            val PRESENTER_CREATOR = object : PresenterCreator<Row> {
                override fun getLayoutId(): Int = android.R.layout.simple_list_item_1
                override fun prepare(parentViewGroup: RecyclerView) {}
                override fun createViewHolder(view: View): BaseViewHolder<Row> = Holder(view)
            }
        }
    }

    private fun touch(view: View, action: Int): Boolean {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, 1f, 1f, 0)
        return view.dispatchTouchEvent(event).also { event.recycle() }
    }

    @Test
    fun aPressedRowShrinksUntilReleased() {
        val adapter = HistoryListAdapter()
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.layoutManager = LinearLayoutManager(list.context)
        adapter.updateItems(listOf(Row()), com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode.FullUpdate)
        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0)).itemView

        touch(row, MotionEvent.ACTION_DOWN)
        val pressed = requireNotNull(row.animation as? ScaleAnimation) { "no press" }
        assertTrue(pressed.fillAfter)
        touch(row, MotionEvent.ACTION_UP)
        val released = requireNotNull(row.animation as? ScaleAnimation) { "no release" }
        assertFalse(released.fillAfter)
    }

    @Test
    fun onlyTheAttachedRowsAreExposed() {
        val adapter = HistoryListAdapter()
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.layoutManager = LinearLayoutManager(list.context)
        adapter.updateItems(listOf(Row(), Row()), com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode.FullUpdate)
        val shown = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        val gone = adapter.onCreateViewHolder(list, adapter.getItemViewType(1))
        adapter.onViewAttachedToWindow(shown)
        adapter.onViewAttachedToWindow(gone)
        adapter.onViewDetachedFromWindow(gone)

        adapter.flushExposures()

        assertEquals(1, (shown as Row.Holder).exposed)
        assertEquals(0, (gone as Row.Holder).exposed)
    }

    @Test
    fun aRowsDateReadsMonthSlashDayCommaYear() {
        val millis = java.util.Calendar.getInstance().apply { set(2024, 2, 5, 12, 0) }.timeInMillis
        val item = HistoryQuestionWrapper().apply { updateTime = millis * 1000000 }
        assertEquals("3/5,2024", item.getTime())
    }
}
