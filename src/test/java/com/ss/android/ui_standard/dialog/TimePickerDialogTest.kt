package com.ss.android.ui_standard.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.ui_standard.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The time sheet opens on the time it is given, a turned wheel changes the chosen hour, and
 * confirm closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class TimePickerDialogTest {

    @Test
    fun opensOnTheGivenTimeAndConfirmCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = TimePickerDialog()
        dialog.putParcelableArg(TimePickerDialog.Param("9:05"))
        dialog.show(activity.supportFragmentManager, "time_picker")
        shadowOf(Looper.getMainLooper()).idle()

        val hours = dialog.requireView().findViewById<NumberPicker>(R.id.itemPicker1)
        assertEquals(9, hours.value)
        assertEquals(5, dialog.requireView().findViewById<NumberPicker>(R.id.itemPicker2).value)
        assertEquals("9" to "05", dialog.hour to dialog.minute)
        // Where a wheel's scroll ends: the platform picker sets the value and tells its listener.
        android.widget.NumberPicker::class.java
            .getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(hours, 17, true)
        assertEquals("17", dialog.hour)

        dialog.topLayoutView!!.findViewById<View>(R.id.text_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
