package com.pribelor.business.solving.machine.answers

import android.content.Intent
import android.view.View
import com.pribelor.business.solving.machine.MachineSolvingActivity
import com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity
import com.pribelor.common.business.utility.tosimage.TosImage
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.common.utility.extension.setArgs
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An answer page on the machine solving page finds its answer among the page's solutions and binds it. */
@RunWith(RobolectricTestRunner::class)
class TutorAnswerFragmentTest {

    @Test
    fun aTutorsAnswerPageShowsItsImageWithoutExplanationAndOpensItsPreview() {
        val app = RuntimeEnvironment.getApplication()
        initJvmFresco(app)
        withBackend { backend ->
            backend.addQuestion(PB_QUESTION.Question().apply {
                questionId = 7
                solvingStatus = 1
                solutions = mutableListOf(PB_QUESTION.Solution().apply {
                    solutionID = 5
                    solutionType = 3
                    answerExts = listOf(PB_QUESTION.AnswerExt().apply {
                        answerID = 9
                        answer = PB_QUESTION.Answer().apply { answerImg = Model_Common.Image().apply { uri = "tos-answer" } }
                    })
                })
            })
            val intent = Intent(app, MachineSolvingActivity::class.java).putExtra("question_id", 7L)
            val page = Robolectric.buildActivity(MachineSolvingActivity::class.java, intent).setup()
            val answerPage = TutorAnswerFragment().apply { setArgs(AnswerParam(5, 9)) }
            page.get().supportFragmentManager.beginTransaction().add(android.R.id.content, answerPage).commitNow()
            idleUntil { answerPage.answerExt != null }

            assertEquals(View.GONE, answerPage.requireView().findViewById<View>(R.id.tv_explanation).visibility)
            answerPage.requireView().findViewById<View>(R.id.img_answer).performClick()
            val preview = shadowOf(page.get()).nextStartedActivity
            assertEquals(ImagePreviewActivity::class.java.name, preview.component?.className)
            assertEquals("tos-answer", preview.getParcelableArrayListExtra<TosImage>("tosImageList")!!.single().tosKey)
            page.pause().stop().destroy()
        }
        resetFresco()
    }
}
