package com.ss.commonbusiness.context.selector

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.ui_standard.numberpicker.NumberPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import picker.PickerSelectionCallback

/** The grade picker reports the entry the wheel stands on; on the chat page it cannot be closed. */
@RunWith(RobolectricTestRunner::class)
class ItemPickerDialogTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)

    // destroying the page takes it off the app's activity stack again
    @After
    fun closePage() {
        controller.destroy()
    }

    private fun open(page: ChooseGradePage, picked: MutableList<String>): ItemPickerDialog {
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        val activity = controller.setup().get()
        return ItemPickerDialog(activity, 0, page).apply {
            title = "Grade"
            displayedValues = arrayOf("9", "10", "11")
            pickerCallback = object : PickerSelectionCallback {
                override fun onSelected(currentValue: String) { picked += currentValue }
            }
            show()
        }
    }

    @Test
    fun confirmReportsTheEntryTheWheelStandsOn() {
        val picked = mutableListOf<String>()
        val dialog = open(ChooseGradePage.Profile, picked)
        val wheel = dialog.findViewById<NumberPicker>(R.id.item_picker)
        assertEquals(2, wheel.maxValue)
        wheel.value = 1
        // a user scroll reaches the dialog through the wheel's change listener
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, 0, 1)
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(listOf("10"), picked)
        dialog.findViewById<View>(R.id.btn_close).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun chatPageHidesTheCloseButton() {
        val dialog = open(ChooseGradePage.Chat, mutableListOf())
        assertEquals(View.INVISIBLE, dialog.findViewById<ImageButton>(R.id.btn_close).visibility)
    }
}
