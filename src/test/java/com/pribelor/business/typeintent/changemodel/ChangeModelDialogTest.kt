package com.pribelor.business.typeintent.changemodel

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pribelor.business.ppl.MultiQuestionSp
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.common.applog.TeaThread
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import track.EventSink

/**
 * The type-intent chat's change-model sheet lists the solve models but the basic one; a pick hands
 * the model to the page, is reported with the message's ids, and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class ChangeModelDialogTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val storedModels = MultiQuestionSp.modelList

    @After
    fun tearDown() {
        MultiQuestionSp.modelList = storedModels
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickingAModelHandsItOnAndClosesTheSheet() {
        // No stored models: the sheet offers the built-in ones.
        MultiQuestionSp.modelList = ""
        val picked = mutableListOf<PB_QUESTION.SolveModel>()
        val sheet = ChangeModelDialog(ChangeModelDialog.LogParam("why?", "q1", "m1"), object : EventSink {}) { picked += it }
        sheet.show(controller.get().supportFragmentManager, "change_model")
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvModelList)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvModelName).text.toString() }
        assertFalse("Gauth AI" in names)
        assertEquals("Gauth AI Pro", names.first())

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(TeaThread.getInst().looper).idle()
        assertEquals(listOf("gauth_ai_pro"), picked.map { it.modelKey })
        assertFalse(sheet.isAdded)
        val pick = ShadowLog.getLogsForTag("AppLog").map { it.msg }.single { it.startsWith("onEventV3 pick_on ") }
        assertTrue(pick, "\"question_id\":\"q1\"" in pick && "\"module_name\":\"chat_model_list\"" in pick)
    }

    /** Recreated by the system (e.g. on rotation), the sheet has lost its caller's action, so it closes. */
    @Test
    fun aRecreatedSheetClosesInsteadOfCrashing() {
        ChangeModelDialog(ChangeModelDialog.LogParam("why?", "q1", "m1"), object : EventSink {}) {}
            .show(controller.get().supportFragmentManager, "change_model")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("change_model"))
    }
}
