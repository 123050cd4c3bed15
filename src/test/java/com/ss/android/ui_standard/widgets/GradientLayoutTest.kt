package com.ss.android.ui_standard.widgets

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The accelerate-ad layout inflates with its gradient button and the button's label. */
@RunWith(RobolectricTestRunner::class)
class GradientLayoutTest {

    @Test
    fun theAdLayoutInflatesItsGradientButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.chat_accelerate_ad_layout, ConstraintLayout(activity), true)
        val button = root.findViewById<GradientLayout>(R.id.ad_plus_accelerate)
        assertEquals(activity.getString(R.string.solving_plus_highest_solving_speed), (button.getChildAt(0) as TextView).text.toString())
    }
}
