package com.pribelor.business.explore.viewitem

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.pribelor.business.reading.list.ReadingListActivity
import feed.list.FeedAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An explore section title: its link shows with its visibility data and opens the reading list; other rows have none. */
@RunWith(RobolectricTestRunner::class)
class TitleViewHolderTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun bound(item: TitleViewItem): TitleViewHolder {
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = FeedAdapter().apply { updatePartially(listOf(item)) }
        }
        activity.setContentView(list)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return list.findViewHolderForAdapterPosition(0) as TitleViewHolder
    }

    @Test
    fun theLinkFollowsItsVisibilityAndOpensTheReadingList() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val visible = MutableLiveData(false)
        val holder = bound(TitleViewItem("Recently read", 1, visible))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Recently read", holder.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
        val more = holder.itemView.findViewById<View>(R.id.tvMore)
        assertEquals(View.GONE, more.visibility)
        visible.value = true
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ReadingListActivity::class.java.name, started.component?.className)
    }

    @Test
    fun aRowWithoutTheLinkTypeHidesIt() {
        val holder = bound(TitleViewItem("Books", 0, MutableLiveData(true)))
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.tvMore).visibility)
    }
}
