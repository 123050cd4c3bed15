package com.ss.android.business.intelligence.agegate

import android.content.Intent
import android.os.Looper
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.ui_standard.numberpicker.NumberPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The birthday wheels: the day range follows month and year, and confirm stores the age. */
@RunWith(RobolectricTestRunner::class)
class AgeGateEmptyActivityTest {
    private val showAgeSelectDialogBefore = SplashSPUtil.showAgeSelectDialog
    private val lastSelectAgeBefore = SplashSPUtil.lastSelectAge

    @After
    fun restoreTheAge() {
        SplashSPUtil.showAgeSelectDialog = showAgeSelectDialogBefore
        SplashSPUtil.lastSelectAge = lastSelectAgeBefore
    }

    @Test
    fun dayRangeFollowsTheMonthAndConfirmStoresTheAge() {
        val app = RuntimeEnvironment.getApplication()
        SplashSPUtil.showAgeSelectDialog = false
        val activity = Robolectric.buildActivity(
            AgeGateEmptyActivity::class.java, Intent(app, AgeGateEmptyActivity::class.java)
        ).setup().get()
        val year = activity.findViewById<NumberPicker>(R.id.pickerYear)
        val month = activity.findViewById<NumberPicker>(R.id.pickerMonth)
        val day = activity.findViewById<NumberPicker>(R.id.pickerDay)
        val updater = DayRangeUpdater(activity)
        month.value = 2
        year.value = 2001
        updater.onValueChanged(month, 2)
        assertEquals(28, day.maxValue)
        year.value = 2004
        updater.onValueChanged(year, 2004)
        assertEquals(29, day.maxValue)
        updater.onValueChanged(month, 4)
        assertEquals(30, day.maxValue)
        // Twenty years back, January the first: the age is twenty.
        year.value = Calendar.getInstance().get(Calendar.YEAR) - 20
        month.value = 1
        day.value = 1
        activity.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, SplashSPUtil.lastSelectAge)
        assertFalse(SplashSPUtil.showAgeSelectDialog)
    }
}
