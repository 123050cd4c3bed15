package com.ss.android.business.community.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import accountsdk.AccountUserEntity
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.dialog.AlertCenterDialog
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The post page the feed opens for a normal post: it loads the post and its answers; its author
 * may pick a best answer while the post is open, and may make the post private.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityDetailActivity2Test {
    private val app = RuntimeEnvironment.getApplication()
    private val account = BDAccountDelegateInner.instance(app)
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun signIn() {
        CommunitySp.approveBubbleShowed = true
        account.setLogin(true)
        account.setUserInfo(AccountUserEntity().apply { userId = 5L })
        initJvmFresco(app)
    }

    @After
    fun signOut() {
        opened.forEach { it.pause().stop().destroy() }
        account.setLogin(false)
        account.setUserInfo(null)
        CommunitySp.approveBubbleShowed = false
        resetFresco()
        ToastManager.currentToastRef = WeakReference(null)
    }

    /** Adds post 7, written by user 5, open for [openSeconds] more, with one answer ([best] if chosen). */
    private fun BackendServer.post(openSeconds: Long = 3600, best: Boolean = false) {
        addCommunityPost(PB_H_EI_COMMUNITY.PostInfo().apply {
            postID = 7L; postUserID = 5L; isSelf = true; isCanComment = true
            content = "Why?"; expireTime = System.currentTimeMillis() / 1000 + openSeconds
            if (best) bestAnswer = PB_H_EI_COMMUNITY.BestAnswer().apply { userID = 6L; commentID = 10L; answerInfo = "Because" }
        })
        addCommunityComment(PB_H_EI_COMMUNITY.Comment().apply { commentID = 10L; postID = 7L; userID = 6L; commentText = "Because" })
    }

    /** Opens the page as the feed does for a normal post. */
    private fun open(): CommunityDetailActivity2 {
        val feed = Robolectric.buildActivity(android.app.Activity::class.java).setup().also { opened += it }.get()
        CommunityDetailActivity2.start(feed, 7L, "list", null, null)
        val started = shadowOf(feed).nextStartedActivity
        return Robolectric.buildActivity(CommunityDetailActivity2::class.java, started).setup().visible().also { opened += it }.get()
    }

    /** The answer row that shows [text], once the list has laid it out. */
    private fun CommunityDetailActivity2.answerRow(text: String): View {
        val list = findViewById<RecyclerView>(R.id.community_detail_recyclerview)
        var row: View? = null
        idleUntil {
            val exactly = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
            list.measure(exactly, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)); list.layout(0, 0, 800, list.measuredHeight)
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.find<TextView> { t -> t.id == R.id.content && t.text.toString() == text } != null }
            row != null
        }
        return row!!
    }

    @Test
    fun aNormalPostShowsItselfAndItsAnswers() = withBackend { backend ->
        backend.post()
        val page = open()
        page.answerRow("Because")
        assertEquals("Why?", page.findViewById<TextView>(R.id.content).text.toString())
        assertEquals(View.VISIBLE, page.mClAnswerQuestion.visibility)
    }

    @Test
    fun theAuthorPicksABestAnswerOnlyWhileThePostIsOpen() {
        withBackend { backend ->
            backend.post()
            val page = open()
            val approve = page.answerRow("Because").findViewById<View>(R.id.approve_btn)
            idleUntil { approve.visibility == View.VISIBLE }
            approve.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(page.supportFragmentManager.findFragmentByTag("select_best_answer") != null)
        }
        withBackend { backend ->
            backend.post(openSeconds = -60)
            val approve = open().answerRow("Because").findViewById<View>(R.id.approve_btn)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, approve.visibility)
        }
    }

    @Test
    fun aChosenBestAnswerStaysShownOnceTheAnswersLoad() = withBackend { backend ->
        backend.post(best = true)
        val page = open()
        page.answerRow("Because")
        assertEquals(View.VISIBLE, page.mClBestRoot.visibility)
    }

    @Test
    fun theAuthorMakesThePostPrivate() = withBackend { backend ->
        backend.post()
        val page = open()
        page.answerRow("Because")
        page.findViewById<View>(R.id.right_icon_first).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.supportFragmentManager.findFragmentByTag("BottomOptionFragment") as BottomOptionFragment
        val private = page.getString(R.string.community_private_post)
        sheet.dialog!!.window!!.decorView.find<TextView> { it.text.toString() == private }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertCenterDialog).findViewById<View>(R.id.tv_right).performClick()
        // The post is read again once updated.
        idleUntil { backend.stored("/ehi/community/post/detail").size == 2 }
        val update = backend.stored("/ehi/community/post/update").single() as PB_H_EI_COMMUNITY.UpdatePostReq
        assertEquals(7L to PB_H_EI_COMMUNITY.PostVisibilityStatus.Visibility_Private.value, update.postID to update.postVisibilityStatus)
    }

    private inline fun <reified T : View> View.find(crossinline match: (T) -> Boolean): T? =
        findView { it is T && match(it) } as T?

    private fun View.findView(match: (View) -> Boolean): View? {
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findView(match)?.let { return it }
        return null
    }
}
