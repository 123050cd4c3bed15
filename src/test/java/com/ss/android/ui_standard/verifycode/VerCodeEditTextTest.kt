package com.ss.android.ui_standard.verifycode

import androidx.appcompat.app.AppCompatActivity
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import verification.VerifyCodeInputListener

/**
 * The code field hands on the code once all four figures are in; a longer input keeps only the
 * first four.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class VerCodeEditTextTest {

    @Test
    fun handsOnTheCodeOnceAllFiguresAreIn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val field = VerCodeEditText(activity, null)
        val codes = mutableListOf<String>()
        field.setOnVerificationCodeChangedListener(object : VerifyCodeInputListener {
            override fun onCodeChanged() {}
            override fun onCodeCompleted(code: CharSequence) { codes += code.toString() }
        })

        field.setText("123")
        assertEquals(emptyList<String>(), codes)
        field.append("45")
        assertEquals("1234", field.text.toString())
        assertEquals(listOf("1234"), codes)
    }
}
