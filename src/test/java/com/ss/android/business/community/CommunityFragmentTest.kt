package com.ss.android.business.community

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The community tab lists the newest posts once signed in, the pinned ones first and not again among
 * the newest; signed out it asks to sign in.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val account = BDAccountDelegateInner.instance(app)

    @Before
    fun startImages() = initJvmFresco(app)

    @After
    fun stop() {
        resetFresco()
        account.setLogin(false)
    }

    private fun post(id: Long) = PB_H_EI_COMMUNITY.PostInfo().apply { postID = id; postUserID = 9L; content = "Post $id" }

    private fun show(): CommunityFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = CommunityFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    @Test
    fun theSignedInTabListsThePinnedThenTheNewestPosts() = withBackend { backend ->
        for (id in 1L..3L) backend.addCommunityPost(post(id))
        backend.pinCommunityPost(1L)
        // the page size the community config stored (kept for the process, as an earlier start's answer left it)
        CommunitySp.feedPostNum = 10
        account.setLogin(true)
        val tab = show()
        idleUntil { tab.findContentFragment(2)?.view != null }
        val newest = tab.findContentFragment(2)!!
        val list = newest.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount == 3
        }
        assertEquals(listOf("Post 1", "Post 3", "Post 2"), (0..2).map { list.getChildAt(it).findViewById<TextView>(R.id.content).text.toString() })
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.ll_top_tag).visibility)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.ll_top_tag).visibility)
    }

    @Test
    fun theAskButtonOfAViewMadeAgainStillOpensTheAskPage() = withBackend {
        account.setLogin(true)
        val tab = show()
        tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
        tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()
        assertTrue(tab.requireView().findViewById<View>(R.id.layout_ask_question).hasOnClickListeners())
    }

    @Test
    fun theSignedOutTabAsksToSignIn() {
        val tab = show()
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.not_login_layout).visibility)
        assertEquals(null, tab.findContentFragment(2))
    }
}
