package com.ss.android.business.questionlimitation

import android.content.Context
import android.view.Gravity
import android.widget.Button
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.common.utility.lifecycle.ActivityStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chat's question-limit dialogs: the sheet's buttons tell the listener; the single-button sheet and the yes-or-no dialog open where they belong. */
@RunWith(RobolectricTestRunner::class)
class QuestionLimitationDialogTest {
    @Test
    fun buttonsTellTheCloseListener() {
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        ActivityStack.activityStack.add(host) // the sheet takes its width from the top page
        val dialog = QuestionLimitationDialog(host, R.style.QuestionLimitationDialog)
        var closes = 0
        dialog.setOnCloseListener(object : OnCloseListener {
            override fun onCloseDialog() { closes++; dialog.dismiss() }
        })
        dialog.show()
        dialog.findViewById<Button>(R.id.question_limitation_dialog_gotit_button).performClick()
        assertEquals(1, closes)
        assertTrue(!dialog.isShowing)
        ActivityStack.activityStack.clear()
    }

    /** The single-button sheet opens at the bottom with the share sheet's animation and tells its listener while it still shows. */
    @Test
    fun theSingleButtonSheetTellsItsListenerBeforeItCloses() {
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val sheet = object : ChatSingleButtonBottomDialog(host) {}
        var showingWhenTold: Boolean? = null
        sheet.dismissListener = { showingWhenTold = it.isShowing }
        sheet.show()
        assertEquals(Gravity.BOTTOM, sheet.window!!.attributes.gravity)
        assertEquals(R.style.share_sdk_bottom_dialog_animation, sheet.window!!.attributes.windowAnimations)
        sheet.dismiss()
        assertEquals(true, showingWhenTold)
        assertFalse(sheet.isShowing)
    }

    /** The yes-or-no dialog (only its own class may make one) opens in the middle of the screen. */
    @Test
    fun theYesOrNoDialogOpensInTheMiddle() {
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val dialog = YesOrNoCenterDialog::class.java.getDeclaredConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(host)
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals(Gravity.CENTER, dialog.window!!.attributes.gravity)
        dialog.dismiss()
    }
}
