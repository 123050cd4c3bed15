package com.pribelor.business.solving.machine.bookmark.service

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.pribelor.business.solving.machine.bookmark.TagChooseFragment
import com.pribelor.business.solving.machine.bookmark.dialog.TagChooseDialog
import com.pribelor.business.solving.machine.bookmark.manager.TagManager
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTag
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagViewModel
import com.ss.android.business.init.InitMvRxTask
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.service.bookMark.IBookMarkService
import com.welsato.h.question.proto.PB_QUESTION
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * The loader's bookmark service opens the tag choose dialog; its list page shows the cached tags.
 * Without cached tags it fetches them first, and with no server answering no dialog opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class BookMarkServiceTest {
    @After
    fun forgetTheToast() {
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    private fun activity(): FragmentActivity {
        InitMvRxTask().run()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun theChooseDialogListsTheCachedTags() {
        TagManager.cacheTags(listOf(BookMarkTag(1, "algebra"), BookMarkTag(-1, "all"), BookMarkTag(2, "exam")))
        val activity = activity()
        val service = ClaymoreServiceLoader.loadFirst(IBookMarkService::class.java)
        assertTrue(service is BookMarkService)

        service.showChooseTagDialog(activity.supportFragmentManager, activity, 7L) {}
        var list: RecyclerView? = null
        idleUntil {
            val page = (activity.supportFragmentManager.findFragmentByTag("tag_choose") as? TagChooseDialog)
                ?.childFragmentManager?.fragments?.filterIsInstance<TagChooseFragment>()?.firstOrNull()
            list = page?.view?.findViewById(com.renvenia.android.h.intelligence.R.id.epoxyRecyclerView)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        assertEquals(2, list!!.adapter!!.itemCount)
    }

    @Test
    fun withoutCachedTagsAFailedFetchOpensNoDialog() {
        TagManager.lastFetchTime = 0
        val activity = activity()
        var result: Boolean? = null
        TagManager.getAllTag { result = it }
        BookMarkService().showChooseTagDialog(activity.supportFragmentManager, activity, 7L) {}
        idleUntil { result != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(false, result)
        assertFalse(TagManager.isCacheValid())
        assertNull(activity.supportFragmentManager.findFragmentByTag("tag_choose"))
    }

    @Test
    fun selectingAllLeavesTheAppsOwnTagsUnchecked() = runBlocking {
        InitMvRxTask().run()
        val viewModel = BookMarkTagViewModel(BookMarkTagState(listOf(BookMarkTag(1, "mine"), BookMarkTag(2, "wrong answers", 1))))
        viewModel.selectAllTag(true)
        val state = withTimeout(10_000) { viewModel.awaitState() }
        assertEquals(listOf(true, false), state.tagList.map { it.isChecked })
    }

    @Test
    fun aSuccessfulFetchHasCachedTheTagsWhenItsCallbackRuns() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        backend.addBookmarkTag(PB_QUESTION.BookmarkTag().apply { bookmarkTagID = 1; bookmarkTagName = "algebra" })
        TagManager.cachedTags = mutableListOf()
        var seen: List<String>? = null
        TagManager.getAllTag { seen = TagManager.cachedTags.map { it.name } }
        idleUntil { seen != null }
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        assertEquals(listOf("algebra"), seen)
    }
}
