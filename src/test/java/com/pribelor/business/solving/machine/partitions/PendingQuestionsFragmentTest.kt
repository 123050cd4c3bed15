package com.pribelor.business.solving.machine.partitions

import android.content.Intent
import android.view.View
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.solving.machine.MachineSolvingActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.ticket.idleUntil
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A solving page part on the machine page: its grade picker sends the picked grade for the question. */
@RunWith(RobolectricTestRunner::class)
class PendingQuestionsFragmentTest {

    @Test
    fun aPickedGradeIsSentForTheQuestionAndClosingWithoutAPickReportsNoGrade() {
        val app = RuntimeEnvironment.getApplication()
        initJvmFresco(app)
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            val id = Pb_I_Service.createQuestionV2Sync(PB_QUESTION.CreateQuestionV2Req().apply { image = Model_Common.Image().apply { uri = "tos-q" } }).questionID
            // the picker lays itself out on the page in front
            InitLifecycleCallbackTask.registerLifecycleCallbacks()
            val page = Robolectric.buildActivity(MachineSolvingActivity::class.java,
                Intent(app, MachineSolvingActivity::class.java).putExtra("question_id", id)).setup()
            val part = PendingQuestionsFragment()
            page.get().supportFragmentManager.beginTransaction().add(android.R.id.content, part).commitNow()
            assertNotNull(part.requireView().findViewById<View>(R.id.root_view))

            val results = mutableListOf<Boolean>()
            part.showGradeChooseDialog { results += it }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
            idleUntil { results.isNotEmpty() }
            assertEquals(listOf(true), results)
            val sent = backend.stored("/ehi/question/update").single() as PB_QUESTION.UpdateQuestionReq
            assertEquals(listOf(id, 2L, 1L), listOf(sent.questionId, sent.updateType.toLong(), sent.grade.toLong()))

            part.showGradeChooseDialog { results += it }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close).performClick()
            idleUntil { results.size == 2 }
            assertEquals(listOf(true, false), results)
            page.pause().stop().destroy()
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            backend.stop()
            resetFresco()
        }
    }
}
