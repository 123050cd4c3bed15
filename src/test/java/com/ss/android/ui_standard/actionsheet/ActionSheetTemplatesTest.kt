package com.ss.android.ui_standard.actionsheet

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A template sheet shows its content below the sheet's bar; a tap on a row reaches the row's
 * listener, and closing the sheet runs its dismiss callbacks once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class ActionSheetTemplatesTest {

    @Test
    fun sheetShowsItsRowsAndClosesAfterAPick() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: String? = null
        var dismissed = 0
        val sheet = ActionSheetTemplates.createTemplateSheet(
            ActionSheetTemplates.ActionSheetTemplate.ContentTemplate { context ->
                TextView(context).apply {
                    text = "Album"
                    setOnClickListener { picked = text.toString() }
                }
            },
            false,
        )
        sheet.addOnDismissCallback { dismissed++ }

        assertTrue(sheet.showIfNotSaved(activity.supportFragmentManager, "picker"))
        shadowOf(Looper.getMainLooper()).idle()

        val content = sheet.requireView().findViewById<android.widget.FrameLayout>(R.id.contentContainer)
        val row = (content.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as TextView
        assertNotNull(sheet.dialogBar)
        assertTrue(sheet.dialog!!.isShowing)
        row.performClick()
        assertEquals("Album", picked)

        sheet.dismissSheet()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        assertEquals(1, dismissed)
    }
}
