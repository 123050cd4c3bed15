package com.pribelor.business.ppl.shortcut.checkanswer

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ViewAction
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.After
import org.junit.Before
import androidx.test.core.app.ApplicationProvider
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The check-answer sheet lists the models but the basic one, the pro model ticked; its button
 * reports the pick and, for a user without a subscription, asks for the answer panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class CheckAnswerDialogManagerTest {

    @Before
    fun startFresco() = initJvmFresco(ApplicationProvider.getApplicationContext())

    @After
    fun clearPick() {
        CheckAnswerDialogManager.selectedModelKey = null
        resetFresco()
    }

    @Test
    fun aPickedModelIsReportedAndAnUnsubscribedUserGetsTheAnswerPanel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val models = listOf("gauth_ai", "gauth_ai_pro", "gpt-4").map { key ->
            PB_QUESTION.SolveModel().apply { modelKey = key; modelName = "name $key" }
        }
        val actions = mutableListOf<ViewAction>()
        var dismissed = 0

        CheckAnswerDialogManager.showCheckAnswerPanel(activity.supportFragmentManager, models, { actions.add(it) }) { dismissed++ }
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("CheckAnswerModelChangePanel")!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.model_list)
        val adapter = list.adapter as CheckAnswerListAdapter
        assertEquals(listOf("gauth_ai_pro" to true, "gpt-4" to false), adapter.currentList.map { it.data.modelKey to it.isSelected })

        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 2000)
        (list.findViewHolderForAdapterPosition(1) as CheckAnswerItemVH).itemView.performClick()
        // The adapter works out the new list off the main thread.
        val end = System.currentTimeMillis() + 20_000
        while (adapter.currentList[0].isSelected && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("gauth_ai_pro" to false, "gpt-4" to true), adapter.currentList.map { it.data.modelKey to it.isSelected })

        sheet.requireView().findViewById<TextView>(R.id.btn_check_answer).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PbModelKey.Gpt4Key, CheckAnswerDialogManager.selectedModelKey)
        val report = actions[0] as UIAction.ReportClickButtonAction
        assertEquals(mapOf("target_model_type" to PbModelKey.Gpt4Key), report.expMap)
        assertEquals(UIAction.ShowAnswerPanelAction, actions[1])
        assertEquals(2, actions.size)
        assertEquals(1, dismissed)
    }
}
