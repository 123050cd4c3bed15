package com.pribelor.business.solving.machine.bookmark

import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.withState
import com.pribelor.business.solving.machine.bookmark.dialog.TagEditDialog
import com.pribelor.business.solving.machine.bookmark.manager.TagManager
import com.pribelor.business.solving.machine.bookmark.service.BookMarkService
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTag
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import com.ss.android.business.init.InitMvRxTask
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The tag edit dialog's manage page starts on the tag the question is marked with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class TagManageFragmentTest {
    private lateinit var manage: TagManageFragment

    @After
    fun clearTagCache() {
        TagManager.cachedTags.clear()
        TagManager.lastFetchTime = 0
    }

    private fun openEditDialog(questionTagId: Long): BookMarkTagState {
        InitMvRxTask().run()
        TagManager.cacheTags(listOf(BookMarkTag(1, "algebra"), BookMarkTag(2, "exam"), BookMarkTag(3, "wrong answers", 1)))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        BookMarkService().showEditTagDialog(activity.supportFragmentManager, activity, 7L, questionTagId)
        fun page() = (activity.supportFragmentManager.findFragmentByTag("tag_edit") as? TagEditDialog)
            ?.childFragmentManager?.fragments?.filterIsInstance<TagManageFragment>()?.firstOrNull()
        // The manage page takes the first tag list it is given, then leaves the selection alone.
        val deadline = System.currentTimeMillis() + 20_000
        while (page()?.isReady != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        manage = page()!!
        return withState(manage.tagViewModel) { it }
    }

    @Test
    fun theQuestionsTagIsSelectedWhenTheTagsArrive() {
        val state = openEditDialog(2L)
        assertEquals(listOf(1L, 2L, 3L), state.tagList.map { it.id })
        assertEquals(2L, state.currentTag?.id)
    }

    @Test
    fun aTagThatIsNoLongerListedLeavesNoneSelected() {
        val state = openEditDialog(9L)
        assertEquals(listOf(1L, 2L, 3L), state.tagList.map { it.id })
        assertNull(state.currentTag)
    }

    @Test
    fun managingGreysOutOnlyTheAppsOwnTagsBox() {
        openEditDialog(2L)
        manage.tagViewModel.updateManageState(true)
        val list = manage.requireView().findViewById<RecyclerView>(R.id.epoxyRecyclerView)
        fun icons() = list.run { measure(0, 0); layout(0, 0, 1080, 2000)
            (0 until childCount).map { shadowOf(getChildAt(it).findViewById<ImageView>(R.id.tag_select_image).drawable).createdFromResId } }
        val box = R.drawable.ui_standard_item_checkbox_uncheck
        // Models are built off the main thread; the boxes show once manage mode reaches the list.
        val deadline = System.currentTimeMillis() + 10_000
        while (box !in icons() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(listOf(box, box, R.drawable.ui_standard_item_checkbox_uncheck_disable), icons())
    }
}
