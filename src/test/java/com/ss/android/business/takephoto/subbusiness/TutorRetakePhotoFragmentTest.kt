package com.ss.android.business.takephoto.subbusiness

import com.ss.android.business.init.withoutTheAccessCheck
import android.content.Intent
import com.pribelor.business.solving.asktutor.TutorRetakePhotoActivity
import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.takephoto.shootAndCaptureRoute
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.business.init.InitSmartRouterTask
import com.welsato.h.model_question.proto.MODEL_QUESTION
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The tutor's retake camera in its host page: shows the retake guide, and the photo goes to the re-ask crop page with the question. */
@RunWith(RobolectricTestRunner::class)
class TutorRetakePhotoFragmentTest {
    @Test
    fun showsTheGuideAndSendsThePhotoWithTheQuestionToTheReAskCrop() {
        initJvmFresco(RuntimeEnvironment.getApplication())
        val guide = MODEL_QUESTION.UserOperationGuide().apply { text = "Show the whole question" }
        val intent = Intent(RuntimeEnvironment.getApplication(), TutorRetakePhotoActivity::class.java).putExtra("question_id", 7L).putExtra("solution_id", 9L)
            .putExtra("from_source", "tutor_chat").putExtra("retake_guide_info", guide)
        lateinit var page: TutorRetakePhotoFragment
        val route = shootAndCaptureRoute {
            val host = Robolectric.buildActivity(TutorRetakePhotoActivity::class.java, intent).setup().get()
            page = host.supportFragmentManager.findFragmentById(R.id.tutor_retake_photo_fragment) as TutorRetakePhotoFragment
            page
        }
        assertEquals("pribelor://reask_photo_crop_page", route.originUrl)
        assertEquals(7L, route.intent.getLongExtra("question_id", 0))
        assertEquals(9L, route.intent.getLongExtra("solution_id", 0))
        assertEquals("tutor_chat", route.intent.getStringExtra("from_source"))

        val card = page.requireView().findViewById<View>(R.id.retakeGuideCard)
        assertEquals("Show the whole question", page.requireView().findViewById<TextView>(R.id.guideTv).text)
        assertEquals(View.VISIBLE, card.visibility)
        page.requireView().findViewById<View>(R.id.guideCloseIcon).performClick()
        assertEquals(View.GONE, card.visibility)
        resetFresco()
    }

    /** The re-ask take-photo route, as the tutor's re-ask flow opens it, starts this host. */
    @Test
    fun reAskTakePhotoRouteOpensTheHost() {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://reask_photo_take_page").apply { intent.putExtra("question_id", 7L) }.open()
        assertEquals(TutorRetakePhotoActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
