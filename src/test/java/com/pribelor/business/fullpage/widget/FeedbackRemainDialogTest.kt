package com.pribelor.business.fullpage.widget

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.common.utility.extension.setParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * The rating sheet, opened as the page-solve result page opens it, reports its showing; a tap on
 * "helpful" sends the quick rate to the RPC server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class FeedbackRemainDialogTest {

    @Test
    fun showingReportsAndHelpfulSendsTheRate() {
        val paths = Collections.synchronizedList(mutableListOf<String>())
        // Only the question calls count: an earlier test's ban check may still be retrying.
        withLocalRpc({ path -> if (path.startsWith("/ehi/question/")) paths.add(path); null }) {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val dialog = FeedbackRemainDialog()
            dialog.setParam(FeedbackRemainDialog.Param(questionID = 7L, solutionID = 8L, answerID = 9L))
            assertTrue(dialog.showIfNotSaved(activity.supportFragmentManager, "PageSolveRemainDialog"))
            shadowOf(Looper.getMainLooper()).idle()
            idleUntil { "/ehi/question/event" in paths }

            dialog.requireView().findViewById<View>(R.id.lvAwesome).performClick()
            idleUntil { "/ehi/question/rate" in paths }
            assertEquals(listOf("/ehi/question/event", "/ehi/question/rate"), paths.toList())
        }
    }
}
