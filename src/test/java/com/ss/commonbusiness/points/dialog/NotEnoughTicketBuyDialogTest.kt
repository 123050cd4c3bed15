package com.ss.commonbusiness.points.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.base.param
import app.common.points.model.dialog.DialogAction
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The buy variant shows the price its Param gives and hands a pay tap (action 4) to the listener. */
@RunWith(RobolectricTestRunner::class)
class NotEnoughTicketBuyDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(dialog: NotEnoughTicketBuyDialog, actions: MutableList<DialogAction>) {
        dialog.showDialog(activity.supportFragmentManager, "q1") { actions += it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun payTapReportsActionFourWithThePriceAndDiscountShown() {
        val dialog = NotEnoughTicketBuyDialog().apply { param(NotEnoughTicketBuyDialog.Param("Pay $0.99", "-50%")) }
        val actions = mutableListOf<DialogAction>()
        show(dialog, actions)
        val root = dialog.getBottomSheetLayout()!!
        val pay = root.findViewById<TextView>(R.id.payButton)
        assertEquals("Pay $0.99", pay.text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_discount).visibility)
        pay.performClick()
        assertEquals(listOf(4), actions.map { it.type })
    }

    @Test
    fun withoutArgumentsTheDiscountIsHidden() {
        val dialog = NotEnoughTicketBuyDialog()
        show(dialog, mutableListOf())
        assertEquals(View.GONE, dialog.getBottomSheetLayout()!!.findViewById<View>(R.id.tv_discount).visibility)
    }
}
