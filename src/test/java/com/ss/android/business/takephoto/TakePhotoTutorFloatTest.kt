package com.ss.android.business.takephoto

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pribelor.commonbusiness.history.QuestionsStateManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.widgets.TutorProcessFloatView
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.common.track.TrackContextStack
import com.welsato.h.model_question.proto.MODEL_QUESTION.StatusFormat
import com.welsato.h.question.proto.PB_QUESTION.QuestionAggregation
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The camera page shows the questions that are with a tutor in its float; a tap on the float expands it. */
@RunWith(RobolectricTestRunner::class)
class TakePhotoTutorFloatTest {
    private val page = Robolectric.buildActivity(AboutUsActivity::class.java)

    @After
    fun forget() {
        page.pause().stop().destroy()
        QuestionsStateManager.requester.stop()
        QuestionsStateManager.questionAggregations.value = null
        TrackContextStack.contexts.clear()
        resetFresco()
    }

    @Test
    fun theCameraPageShowsTheTutorFloatAndATapExpandsIt() {
        val camera = TakePhotoFragment()
        val host = page.setup().get()
        initJvmFresco(host)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, camera).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val float = camera.requireView().findViewById<TutorProcessFloatView>(R.id.tutorProgressFloatView)

        QuestionsStateManager.questionAggregations.value = listOf(QuestionAggregation().apply {
            statusFormat = StatusFormat().apply { statusType = 3 }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, float.visibility)
        assertEquals("Questions with tutors (1)", float.findViewById<TextView>(R.id.tvTitle).text.toString())

        camera.requireView().findViewById<View>(R.id.layoutPagerTutorFloat).performClick()
        assertTrue(float.isExpanded())
        assertEquals(View.VISIBLE, float.findViewById<View>(R.id.llQuestionNum).visibility)
    }
}
