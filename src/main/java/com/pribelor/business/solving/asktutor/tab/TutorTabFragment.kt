/*
 * Hosts the tutor tab: a Lynx benefit card, ask-tutor and try-demo buttons, and a floating
 * progress view. pageVisibleState runs on each visibility change. It refreshes invite and question
 * state, shows or hides the float view, and sends a pageVisible flag to the card. If the page
 * becomes visible before the card exists, it stores a PendingVisibleRunnable instead, and
 * onViewCreated runs that once a card is built. Ask-tutor requests arrive as the "askTutor"
 * fragment result and go through checkTutorChance. A ticket purchase of type TUTOR_TAB_ASK_NOW
 * opens the photo page directly. Both web business handlers are added in onViewCreated and removed
 * in onDestroyView.
 */
package com.pribelor.business.solving.asktutor.tab

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.pribelor.commonbusiness.history.QuestionsStateManager
import com.welsato.common.track.PageInfo
import com.ss.android.business.widgets.TutorProcessFloatView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.lynx_impl.view.LynxCard
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.service.web.api.WebDelegate
import com.ss.common.business.ticket.utils.PurchaseTicketSuccessType
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import com.renvenia.android.h.intelligence.R
import router.SchemeRouter
import com.bytedance.common.utility.UIUtils as UiUtils
import app.feature.business.solving.tutor.tab.TryDemoClickListener
import app.feature.business.solving.tutor.tab.AskTutorClickListener
import app.feature.business.solving.tutor.tab.PendingVisibleRunnable
import app.feature.business.solving.tutor.tab.LynxEventCallback
import app.common.base.ui.getResColor
import app.common.base.ui.jsonObjectOf
import app.common.base.ui.mapOfPair
import app.common.base.ui.updateVisible
import app.common.base.ui.viewHeight
import app.common.base.ui.wrapLynxData
import app.common.base.widget.tutor.TutorProgressProvider
import com.ss.android.common.utility.utils.getScreenHeight
import com.ss.android.service.lynx.LynxPageView as LynxCardHost
import app.common.base.service.invite.InviteCycleManager
import lib.app.base.service.tutor.TutorConfigManager
import app.business.BusinessHandler
import shared.core.web.bridge.handler.ticket.PurchaseTicketHandler as TicketPurchaseListener
import com.ss.commonbusiness.context.track.PageInfoProvider
import com.ss.commonbusiness.context.track.PageTrackable as PageTrackNode
import kotlinx.android.synthetic.main.solving_tutor_tab_page.*

class TutorTabFragment : BaseFragment(), PageInfoProvider, TutorProgressProvider {
    override val themeMode: UIThemeMode = UIThemeMode.LIGHT
    // This is replaced only by a non-null value passed to setCurrentPageInfo.
    private var pageInfo: PageInfo = PageInfo.create("tutor_tab_page")

    override fun isPageVisible(): Boolean {
        return isCurrentPageVisible
    }

    override fun lifecycleOwner(): LifecycleOwner {
        // viewLifecycleOwner throws when no view exists, so callers must use this only between
        // onViewCreated and onDestroyView.
        return this.viewLifecycleOwner
    }

    override fun hostFragment(): Fragment {
        return this
    }

    override fun pageTrackNode(): PageTrackNode {
        return this
    }

    // Starts true, so the page counts as visible until the first visibility callback says
    // otherwise.
    private var isCurrentPageVisible: Boolean = true
    // This becomes true only when onViewCreated gets a non-null card.
    private var hasLoaded = false
    // Set only when the page turns visible before the card loads; onViewCreated runs it once and
    // clears it.
    private var pendingVisibleTask: Runnable? = null

    var lynxCard: LynxCardHost? = null

    override fun pageVisibleState(isVisible: Boolean) {
        super.pageVisibleState(isVisible)

        isCurrentPageVisible = isVisible

        // There are three cases. If visible and not yet loaded, the notice is deferred. If loaded,
        // the card gets pageVisible as 1 or 0. If hidden before loading, lynxCard is still null
        // and nothing is sent.
        if (isCurrentPageVisible && !hasLoaded) {
            pendingVisibleTask = PendingVisibleRunnable(this)
        } else {
            lynxCard?.let {
                (it as LynxCard).updateData(
                    jsonObjectOf(mapOfPair("pageVisible" to if (isCurrentPageVisible) 1 else 0))
                )
            }
        }

        // These refreshes run on every visible callback, whether or not the card has loaded.
        if (isCurrentPageVisible) {
            InviteCycleManager.inviteApi.refreshInviteCycleSummary()
            QuestionsStateManager.refresh()
            tutorProgressFloatView?.showWithBubble(true)
        } else {
            tutorProgressFloatView?.hideWithBubble()
        }
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.solving_tutor_tab_page
    }

    override fun getCurrentPageInfo(): PageInfo {
        return pageInfo
    }

    override fun setCurrentPageInfo(a1: PageInfo?) {
        pageInfo = a1 ?: return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result bundle is ignored; each delivery just re-runs the chance check.
        setFragmentResultListener("askTutor") { requestKey, result ->
            checkTutorChance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        askTutor?.setIncludeFontPadding(true)
        // The card gets whatever the three LiveData values hold right now, which may still be
        // null, as its initial data.
        val card = LynxWidgetDelegate.getTutorTabBenefitContent(
            viewLifecycleOwner,
            requireContext(),
            wrapLynxData(
                LynxData(
                    null,
                    mapOf<String, Any?>(
                        "inviteCycle" to InviteCycleManager.getInviteCycleSummaryRespStringData()
                            .value,
                        "getZenraVio" to TutorConfigManager
                            .getTutorConfResStringLiveData().value,
                        "userEquity" to EquityProvider.getUserEquityData().value
                    )
                )
            ),
            LynxEventCallback(this)
        )


        lynxCard = card
        // If creation returned null, the pending task is kept and the card-update branch in
        // pageVisibleState stays a no-op.
        hasLoaded = card != null
        if (hasLoaded) {
            pendingVisibleTask?.run()
            pendingVisibleTask = null
        }

        card?.let {
            // Index 0 puts the card ahead of any other children of benefitContent, at full width
            // and wrap height.
            benefitContent?.addView(
                (it as LynxCard).cardView(), 0, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }


        tryDemo?.setOnClickListener(TryDemoClickListener(this))

        val float = tutorProgressFloatView
        float?.setProvider(this)

        val mlp = askTutor?.layoutParams as? ViewGroup.MarginLayoutParams
        mlp?.let {
            val height = getScreenHeight(requireContext())
            // This is the screen height in dp. For example, 2400 px at density 2.625 is about 914
            // dp, which gives 56 dp; 1920 px at density 3.0 is 640 dp, which gives 48 dp.
            val scaleRate = height.toFloat() / BaseApplication.instance.resources.displayMetrics.density
            // Screens taller than 900dp get a larger bottom margin
            it.bottomMargin = if (scaleRate > 900) {
                UiUtils.dip2Px(BaseApplication.instance, 56f).toInt()
            } else {
                UiUtils.dip2Px(BaseApplication.instance, 48f).toInt()
            }

        }

        askTutor?.setOnClickListener(AskTutorClickListener(this))
        // Each handler is removed by name in onDestroyView, using the same object instance.
        WebDelegate.addBusinessHandler("purchase_ticket_success", ticketListener)
        WebDelegate.addBusinessHandler("participate_done", participateListener)
        QuestionsStateManager.questionAggregations.observe(
            viewLifecycleOwner
        ) {
            // Every aggregation emission rebuilds the float view's progress state.
            tutorProgressFloatView?.setState(TutorProcessFloatView.buildProgressState(it), true)
        }
        // Both scrolling and any layout pass recompute the shadow, because either one can change
        // the two heights being compared.
        scrollView?.setOnScrollChangeListener { _, _, _, _, _ ->
            updateBottomShadow()
        }
        container?.viewTreeObserver?.addOnGlobalLayoutListener {
            updateBottomShadow()
        }
    }

    // Opens the photo-capture route through SchemeRouter, with the host activity as context.
    fun openPhotoTake() {
        SchemeRouter.buildRoute(
            activity,
            "pribelor://tutor_tab_photo_take_page"
        ).open()
    }

    fun checkTutorChance() {
        // With a chance count above zero, the photo page opens. At zero or below, the card is told
        // to show its chance prompt through getTutorTabChance.
        if (EquityProvider.getTutorChance() > 0L) {
            openPhotoTake()
        } else {
            lynxCard?.let {
                (it as LynxCard).updateData(jsonObjectOf(mapOfPair("getTutorTabChance" to 1)))
            }
        }
    }

    fun updateBottomShadow() {
        // A missing view counts as height 0. For example, a 1800 container in a 1500 scroll view
        // gets the shadow and a solid background, while a 1200 container gets a transparent
        // background and no shadow.
        val cHeight = container?.viewHeight() ?: 0
        val scrollHeight = scrollView?.viewHeight() ?: 0
        val needShadow = cHeight > scrollHeight
        val bottomBgColor = if (needShadow) {
            R.color.ui_standard_color_FFFAF3
        } else {
            R.color.ui_standard_color_transparent
        }
        bottomBg?.setBackgroundColor(getResColor(bottomBgColor))
        bottomBgShadow?.updateVisible(needShadow)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WebDelegate.removeBusinessHandler("purchase_ticket_success", ticketListener)
        WebDelegate.removeBusinessHandler("participate_done", participateListener)
    }

    // Runs for "participate_done": it ignores the payload and asks for fresh tutor config and
    // equity data.
    class TutorBusinessHandler() : BusinessHandler {

        override fun handleBusiness(
            dataMap: MutableMap<String, String>, dataString: String, s: String?
        ) {
            TutorConfigManager.tutorApi.getZenraVio()

            EquityProvider.getLatestEquity()
        }
    }

    private val ticketListener = object : TicketPurchaseListener {
        override fun onPurchaseSuccess(type: PurchaseTicketSuccessType, integer: Int?) {
            // Only TUTOR_TAB_ASK_NOW acts, and it opens the photo page without checking the tutor
            // chance; every other type is ignored.
            when (type) {
                PurchaseTicketSuccessType.TUTOR_TAB_ASK_NOW -> {
                    openPhotoTake()
                }

                else -> {}
            }
        }

        override fun sourcePageName(): String? {
            // Returns null unless the host activity is a BaseActivity.
            return (activity as? BaseActivity)?.getCurrentPageName()
        }
    }
    // One instance per fragment, so the same object is both registered and removed.
    private val participateListener = TutorBusinessHandler()
}
