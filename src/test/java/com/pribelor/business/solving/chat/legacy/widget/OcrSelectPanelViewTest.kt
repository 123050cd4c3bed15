package com.pribelor.business.solving.chat.legacy.widget

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chat's OCR confirm panel: "continue" confirms the recognized question, the other button asks to edit it. */
@RunWith(RobolectricTestRunner::class)
class OcrSelectPanelViewTest {
    @Test
    fun theButtonsTellTheirChoice() {
        val panel = OcrSelectPanelView(Robolectric.buildActivity(AboutUsActivity::class.java).setup().get())
        val choices = mutableListOf<String>()
        panel.bindResultListener(object : OcrSelectPanelView.OcrResultSelectListener {
            override fun rightOcrSelect() { choices.add("right") }
            override fun editOcrSelect() { choices.add("edit") }
        })
        panel.findViewById<View>(R.id.tv_go_on).performClick()
        panel.findViewById<View>(R.id.tv_edit_ocr).performClick()
        assertEquals(listOf("right", "edit"), choices)
    }
}
