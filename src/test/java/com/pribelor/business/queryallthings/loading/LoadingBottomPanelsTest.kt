package com.pribelor.business.queryallthings.loading

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The loading page's sheets: what their buttons close and whom they tell. */
@RunWith(RobolectricTestRunner::class)
class LoadingBottomPanelsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val clicks = mutableListOf<String>()

    private fun click(panel: androidx.fragment.app.DialogFragment, id: Int) {
        panel.requireDialog().window!!.decorView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun retryClosesTheConnectionFailedPanelMarkedAsRetriedAndAsksAgain() {
        val panel = ConnectionFailedBottomPanel()
        panel.listener = object : ConnectionFailedBottomPanel.ConnectionFailedPanelListener {
            override fun retryRequest() {
                clicks += "retry:${panel.isRetryClicked}"
            }
        }
        panel.showSafely(activity.supportFragmentManager, "connection_failed_bottom_panel")
        shadowOf(Looper.getMainLooper()).idle()

        click(panel, R.id.btnRetry)
        assertEquals(listOf("retry:true"), clicks)
        assertFalse(panel.isAdded)
    }

    @Test
    fun yesSlidesTheHomeworkPanelDownWithoutClosingItAndNoClosesIt() {
        val panel = MayBeHomeworkBottomPanel()
        panel.listener = object : MayBeHomeworkBottomPanel.MayBeHomeworkPanelListener {
            override fun onGoToSolve() {
                clicks += "yes"
            }

            override fun onRetake() {
                clicks += "no"
            }
        }
        panel.showSafely(activity.supportFragmentManager, "may_be_homework_bottom_panel")
        shadowOf(Looper.getMainLooper()).idle()

        click(panel, R.id.btnPositive)
        assertTrue(panel.isAdded)
        assertTrue(panel.requireDialog().window!!.decorView.findViewById<View>(R.id.dialogContent).translationY > 0f)

        click(panel, R.id.btnNegative)
        assertEquals(listOf("yes", "no"), clicks)
        assertFalse(panel.isAdded)
    }
}
