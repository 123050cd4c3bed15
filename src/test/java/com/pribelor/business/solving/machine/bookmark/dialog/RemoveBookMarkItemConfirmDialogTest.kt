package com.pribelor.business.solving.machine.bookmark.dialog

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bookmark list's remove confirmation: confirm hands over to the list, cancel only closes. */
@RunWith(RobolectricTestRunner::class)
class RemoveBookMarkItemConfirmDialogTest {
    @Test
    fun confirmRemovesAndCancelCloses() {
        val page = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        var removed = 0
        val dialog = RemoveBookMarkItemConfirmDialog(page).apply { setOnConfirmListener { removed++ } }
        dialog.show()
        dialog.findViewById<View>(R.id.ticketConfirm).performClick()
        assertEquals(1, removed)
        dialog.findViewById<View>(R.id.ticketCancel).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, removed)
    }
}
