package com.pribelor.business.solving.asktutor.tab

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.UIUtils
import com.pribelor.commonbusiness.history.QuestionsStateManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.widgets.TutorProcessFloatView
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.lynx_impl.view.LynxCard
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.common.business.ticket.utils.PurchaseTicketSuccessType
import com.ss.common.ehiaccount.provider.EquityProvider
import org.json.JSONObject
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp
import com.welsato.h.model_question.proto.MODEL_QUESTION.StatusFormat
import com.welsato.h.question.proto.PB_QUESTION.QuestionAggregation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The ask-tutor tab: its benefit card and ask button, the chance check, and its tutor progress float. */
@RunWith(RobolectricTestRunner::class)
class TutorTabFragmentTest {
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var tab: TutorTabFragment

    @Before
    fun setUp() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        initJvmFresco(controller.get())
        tab = TutorTabFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        QuestionsStateManager.requester.stop()
        QuestionsStateManager.questionAggregations.value = null
        EquityProvider.equitySummary.value = null
        resetFresco()
    }

    @Test
    fun theTabShowsItsBenefitCardAboveItsAskButton() {
        val root = tab.requireView()
        val benefits = root.findViewById<ViewGroup>(R.id.benefitContent)
        assertSame((tab.lynxCard as LynxCard).cardView(), benefits.getChildAt(0))
        val askTutor = root.findViewById<View>(R.id.askTutor)
        assertEquals(View.VISIBLE, askTutor.visibility)
        // the default test screen is under 900dp tall
        val margin = (askTutor.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        assertEquals(UIUtils.dip2Px(controller.get(), 48f).toInt(), margin)
    }

    @Test
    fun askingOpensTheCameraPageOnlyWithATutorChance() {
        val askTutor = tab.requireView().findViewById<View>(R.id.askTutor)
        askTutor.performClick()
        assertNull(shadowOf(controller.get()).nextStartedActivity)

        EquityProvider.equitySummary.value = GetUserEquitySummaryV3Resp().apply { remainCrowd = 1 }
        askTutor.performClick()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(TutorTabPhotoActivity::class.java.name, started.component?.className)
    }

    @Test
    fun onlyATicketBoughtToAskNowOpensTheCameraPage() {
        val bridge = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = controller.get()
            override fun getWebView(): WebView? = null
        }
        fun bought(type: PurchaseTicketSuccessType) = CommonJsbEvent.handleBusinessEvent(
            "purchase_ticket_success", JSONObject().put("type", type.ordinal.toString()).toString(), bridge, null) { _, _ -> }
        bought(PurchaseTicketSuccessType.RENEWAL)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        bought(PurchaseTicketSuccessType.TUTOR_TAB_ASK_NOW)
        assertEquals(TutorTabPhotoActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun theFloatShowsTheLatestQuestionsProgressWhileTheTabIsVisible() {
        val float = tab.requireView().findViewById<TutorProcessFloatView>(R.id.tutorProgressFloatView)
        assertEquals(View.GONE, float.visibility)

        QuestionsStateManager.questionAggregations.value = listOf(question(4), question(3), question(6))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, float.visibility)
        // the solving question is the latest in progress; the unread one is answered; the read one counts for neither
        assertEquals(70, float.findViewById<ProgressBar>(R.id.tutorProgress).progress)
        assertEquals("Questions with tutors (2)", float.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, float.findViewById<View>(R.id.tvAnswerTip).visibility)
        assertEquals(View.GONE, float.findViewById<View>(R.id.llSolvedNum).visibility)
        float.findViewById<View>(R.id.layoutPagerTutorFloat).performClick()
        assertEquals(View.VISIBLE, float.findViewById<View>(R.id.llSolvedNum).visibility)
        assertEquals("1 answered", float.findViewById<android.widget.TextView>(R.id.tvSolvedNum).text.toString())

        tab.pageVisibleState(false)
        assertEquals(View.GONE, float.visibility)
        QuestionsStateManager.questionAggregations.value = listOf(question(2))
        assertEquals(View.GONE, float.visibility)
        tab.pageVisibleState(true)
        assertEquals(View.VISIBLE, float.visibility)
        assertEquals(20, float.findViewById<ProgressBar>(R.id.tutorProgress).progress)

        QuestionsStateManager.questionAggregations.value = emptyList()
        assertEquals(View.GONE, float.visibility)
    }

    private fun question(statusType: Int) = QuestionAggregation().apply {
        statusFormat = StatusFormat().apply { this.statusType = statusType }
    }
}
