package feed.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import base.core.account.provider.user.UserSnapshot
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.EhiApplication
import com.ss.android.business.community.members.GroupMemberItem
import com.ss.android.business.community.members.HistoryItemViewHolder
import com.ss.common.ehiaccount.provider.UserInfo
import com.fenrozo.commonbusiness.feed.allfeed.MarginItem
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import feed.holder.BaseViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The feed list gives each item class the view type of its declared presenter, makes holders
 * through it, and reports list changes in the order the items took.
 */
@RunWith(RobolectricTestRunner::class)
class FeedAdapterTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()


    class Row(val id: Int, val text: String) : FeedItem() {
        override fun areItemsTheSame(other: Any?): Boolean = (other as? Row)?.id == id

        override fun contentSameWith(other: Any?): Boolean = (other as? Row)?.text == text

        class Holder(view: View) : BaseViewHolder<Row>(view)

        companion object {
            val prepared = mutableListOf<RecyclerView>()

            @JvmField
            val PRESENTER_CREATOR = object : PresenterCreator<Row> {
                override fun getLayoutId(): Int = android.R.layout.simple_list_item_1

                override fun prepare(parentViewGroup: RecyclerView) {
                    prepared += parentViewGroup
                }

                override fun createViewHolder(view: View): BaseViewHolder<Row> = Holder(view)
            }
        }
    }

    /** An item class without a presenter. */
    class Bare : FeedItem() {
        override fun contentSameWith(other: Any?): Boolean = false
    }

    private val list = RecyclerView(ApplicationProvider.getApplicationContext()).apply {
        layoutManager = LinearLayoutManager(context)
    }

    @Test
    fun holdersComeFromTheItemsPresenterAndUnknownTypesGetASpace() {
        val adapter = FeedAdapter()
        adapter.updateItems(listOf(Row(1, "a"), Row(2, "b"), Bare()), UpdateDataMode.FullUpdate)

        val rowType = adapter.getItemViewType(0)
        assertEquals(rowType, adapter.getItemViewType(1))
        assertNotEquals(-1, rowType)
        assertEquals(-1, adapter.getItemViewType(2))

        assertTrue(adapter.onCreateViewHolder(list, rowType) is Row.Holder)
        assertSame(list, Row.prepared.last())
        assertTrue(adapter.onCreateViewHolder(list, -1) is SpaceViewHolder)
    }

    @Test
    fun aMarginRowIsBoundWithoutWidth() {
        val adapter = FeedAdapter()
        adapter.updateItems(listOf(MarginItem()), UpdateDataMode.FullUpdate)
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        assertTrue(holder is MarginViewHolder)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(0, holder.itemView.layoutParams.width)
    }

    /** A group member row declares an all-feed creator: its holder binds the member and opens it on a tap. */
    @Test
    fun anAllFeedCreatorItemIsShownThroughItsHolder() {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup() // the image pipeline its avatar needs
        val tapped = mutableListOf<UserInfo>()
        val member = UserSnapshot(5L, "", "Ann", 9)
        val adapter = FeedAdapter()
        adapter.updateItems(listOf(GroupMemberItem(member, 5L) { tapped += it }), UpdateDataMode.FullUpdate)
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        assertTrue(holder is HistoryItemViewHolder)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Ann", holder.itemView.findViewById<TextView>(R.id.member_name).text.toString())
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.member_tags).visibility)
        holder.itemView.performClick()
        assertEquals(listOf<UserInfo>(member), tapped)
    }

    @Test
    fun shorterLoadMoreReportsTheRemovedRow() {
        val adapter = FeedAdapter()
        adapter.updateItems(listOf(Row(1, "a"), Row(2, "b"), Row(3, "c")), UpdateDataMode.FullUpdate)
        val removed = mutableListOf<Pair<Int, Int>>()
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                removed += positionStart to itemCount
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })

        adapter.updateItems(listOf(Row(1, "a"), Row(3, "c")), UpdateDataMode.LoadMoreAndSomeChange)

        assertEquals(listOf(1 to 1), removed)
        assertTrue(inserted.isEmpty())
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun loadMoreReportsOnlyTheAppendedRows() {
        val adapter = FeedAdapter()
        adapter.updateItems(listOf(Row(1, "a"), Row(2, "b")), UpdateDataMode.FullUpdate)
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })

        adapter.updateItems(listOf(Row(1, "a"), Row(2, "b"), Row(3, "c")), UpdateDataMode.LoadMore)

        assertEquals(listOf(2 to 1), inserted)
    }
}
