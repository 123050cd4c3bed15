package com.pribelor.business.solving.machine.bookmark

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.toast.ToastManager
import com.airbnb.mvrx.withState
import com.pribelor.business.solving.machine.bookmark.dialog.TagEditDialog
import com.pribelor.business.solving.machine.bookmark.manager.TagManager
import com.pribelor.business.solving.machine.bookmark.service.BookMarkService
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTag
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitMvRxTask
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.ticket.withLocalRpc
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import com.welsato.h.question.proto.PB_QUESTION
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.welsato.common.track.TrackContextStack

/** The tag edit dialog's create page: a typed name becomes a new tag; a full tag list says so. */
@RunWith(RobolectricTestRunner::class)
class TagCreateFragmentTest {
    private val page = Robolectric.buildActivity(AboutUsActivity::class.java)

    @After
    fun forget() {
        page.pause().stop().destroy()
        TrackContextStack.contexts.clear()
        TagManager.cachedTags.clear()
        TagManager.lastFetchTime = 0
        ToastManager.currentToastRef = WeakReference(null)
        resetFresco()
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the edit dialog, goes to its create page from the manage page, types [name] and taps create. */
    private fun create(name: String, done: (TagEditDialog) -> Boolean): TagEditDialog {
        InitMvRxTask().run()
        TagManager.cacheTags(listOf(BookMarkTag(1, "exam")))
        val activity = page.setup().get()
        initJvmFresco(activity)
        BookMarkService().showEditTagDialog(activity.supportFragmentManager, activity, 7L, 1L)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("tag_edit") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("tag_edit") as TagEditDialog
        fun <T> child(c: Class<T>) = dialog.childFragmentManager.fragments.filterIsInstance(c).firstOrNull()
        idleUntil { child(TagManageFragment::class.java)?.view != null }
        tap(child(TagManageFragment::class.java)!!.requireView().findViewById(R.id.btn_new_tag_icon))
        idleUntil { child(TagCreateFragment::class.java)?.isResumed == true }
        val create = child(TagCreateFragment::class.java)!!.requireView()
        create.findViewById<EditText>(R.id.tv_create_tag).setText(name)
        tap(create.findViewById(R.id.btn_create_tag))
        idleUntil { done(dialog) }
        return dialog
    }

    private fun state(dialog: TagEditDialog) = withState(
        dialog.childFragmentManager.fragments.filterIsInstance<TagManageFragment>().first().tagViewModel) { it }

    @Test
    fun aCreatedTagJoinsTheListAndTheDialogGoesBackToIt() = withBackend { backend ->
        backend.addBookmarkTag(PB_QUESTION.BookmarkTag().apply { bookmarkTagID = 1; bookmarkTagName = "exam" })
        val dialog = create("  algebra  ") { state(it).pageNum == 0 && state(it).tagList.size == 2 }
        assertEquals(0, state(dialog).pageNum)
        assertTrue(state(dialog).tagList.any { it.name == "algebra" })
    }

    @Test
    fun aFullTagListShowsTheLimitMessage() {
        // Own server: the stand-in never refuses a tag for a full tag list (code 1002).
        withLocalRpc({ path ->
            if (path != "/ehi/bookmark/tag/create") null
            else PB_EI_Bookmark.CreateBookmarkTagResp().apply { baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().also { it.code = 1002 } } }
        }) { create("algebra") { ToastManager.currentToastRef.get() != null } }
        assertEquals(
            page.get().getString(R.string.solvepage_questionbank_toast_limited),
            ToastManager.currentToastRef.get()?.message,
        )
    }
}
