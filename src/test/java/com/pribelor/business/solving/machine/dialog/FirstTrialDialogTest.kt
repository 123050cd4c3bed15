package com.pribelor.business.solving.machine.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.membership.MembershipServiceProxy
import com.pribelor.business.solving.data.TrialItem
import com.recycler.adapter.core.base.MultiItemAdapter
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.applog.TeaThread
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.service.points.CoinsSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first-trial sheet pages through its trial cards; its ask button runs the listener and closes it. */
@RunWith(RobolectricTestRunner::class)
class FirstTrialDialogTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        .also { initJvmFresco(it.get()) }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(TeaThread.getInst().looper).idle()
        resetFresco()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun listsTheTrialCardsAndAskRunsTheListenerThenCloses() {
        var asked = 0
        val dialog = FirstTrialDialog.create { asked++ }
        dialog.show(controller.get().supportFragmentManager, "first_trial")
        idle()
        val root = dialog.getBottomSheetLayout()!!
        val pager = root.findViewById<ViewPager2>(R.id.recycler_view_banner)
        val cards = (pager.adapter as MultiItemAdapter).data.map { it as TrialItem }

        val coinsOn = CoinsSwitch.isCoinsOn()
        val app = controller.get().resources
        val first = if (coinsOn) R.string.solving_best_answer_save_you else R.string.solving_one_one_ask_tutor
        assertEquals(app.getString(first), cards[0].title)
        assertEquals(if (coinsOn) R.drawable.award_community_bg else R.drawable.award_tutor_bg, cards[0].backgroundRes)
        assertEquals(coinsOn, cards[0].isAward)
        // One card, with no page indicator, unless coins are on or the subscription is open.
        val two = coinsOn || MembershipServiceProxy.instance.isSubscribeFuncOpen()
        assertEquals(if (two) 2 else 1, cards.size)
        assertEquals(two, root.findViewById<View>(R.id.page_indicator).visibility == View.VISIBLE)

        // The pager shows the first card's title.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 600)
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(cards[0].title, page.findViewById<TextView>(R.id.solving_tv_title).text.toString())

        val ask = root.findViewById<TextView>(R.id.sloving_tv_ask)
        assertEquals(app.getString(if (coinsOn) R.string.solving_ask_in_community else R.string.solving_ask_tutor_help), ask.text.toString())
        assertTrue(dialog.isShowing())
        ask.performClick()
        idle()
        assertEquals(1, asked)
        assertFalse(dialog.isShowing())
    }
}
