package com.ss.android.business.active

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renvenia.android.h.intelligence.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Christmas pop-up answers whether the user went on to invite friends. */
@RunWith(RobolectricTestRunner::class)
class ChrismasFragmentTest {

    private fun showAndTapTicket(hasParticipated: Boolean): Pair<Boolean?, String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Boolean? = null
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
            result = ChrismasFragment.show(activity.supportFragmentManager, 10, hasParticipated)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("chrismas") as ChrismasFragment
        val view = dialog.requireView()
        val tips = view.findViewById<TextView>(R.id.ticket_get_tips).text.toString()
        view.findViewById<View>(R.id.ticket_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("chrismas"))
        return result to tips
    }

    @Test
    fun ticketButtonAfterTakingPartAsksToInvite() {
        val (result, tips) = showAndTapTicket(hasParticipated = true)
        assertEquals(true, result)
        assertEquals("Invite friends to get more lucky draw tickets", tips)
    }

    @Test
    fun ticketButtonBeforeTakingPartOnlyCloses() {
        val (result, tips) = showAndTapTicket(hasParticipated = false)
        assertEquals(false, result)
        assertEquals("Scan a question to get your lucky draw ticket", tips)
    }
}
