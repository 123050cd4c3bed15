/*
 * Shows an ask-a-tutor screen and decides what its card button does, based on a card type read
 * from an activity-scoped AskOnlineViewModel. The button can open the plus trial or purchase page,
 * open the equity-package claim page, or start a tutor request directly. Question data (id,
 * subject, images) is read from the QuestionViewModel. onViewCreated wires the views, binds
 * observers to the view lifecycle and registers a web business handler under
 * "claim_equity_success"; onDestroyView removes that handler again. When the claim page reports
 * success for the tutor source, the handler stores the new equity summary and may continue
 * straight into the tutor request.
 */
package com.pribelor.business.ppl.copilot.expertservice

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.question.QuestionFragment
import com.pribelor.business.ppl.question.QuestionViewModel
import com.pribelor.common.business.solve.AskOnlineNoPlusCard
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.lynx.paramdefine.EquityPkgPlusClaimPageLynxBusinessResp
import com.ss.android.service.lynx.paramdefine.EquityPkgPlusClaimPageSource
import com.ss.android.service.web.api.WebDelegate
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseActivity
import core.base.app.infra.resource.string.getResString
import logging.Logger
import core.base.app.service.bridge.handler.EquityBusinessHandler
import core.base.app.service.equity.EquityLaunchParams
import core.base.app.service.equity.EquityManager
import core.base.app.service.equity.eligibility.EquityEligibility
import core.base.app.service.image.ImageDataHolder
import core.base.app.service.navigation.equity.EquityClaimRequest
import core.base.app.ui.equity.launchPlusTrialPage
import core.base.fragment.BaseFragment
import core.kit.common.ext.findFragment
import core.kit.common.ext.safeGet
import core.kit.common.ext.updateValue
import core.kit.common.ext.visible
import core.monitor.analytics.event.EventTracker
import core.tutor.ask.crowd.online.viewmodel.AskOnlineViewModel

@Keep
class AskTutorFragment : BaseFragment() {

    // Shares the view model of the enclosing QuestionFragment when there is one
    val solvingViewModel: QuestionViewModel by viewModels(
        ownerProducer = { findFragment(QuestionFragment::class) ?: this }
    )

    /**
     * Scoped to the activity, so pageFromSource and the card state set here are seen by any other
     * fragment of the same activity that uses this view model.
     */
    val askOnlineViewModel: AskOnlineViewModel by activityViewModels()

    /**
     * Called by the web layer with a data map; the other two arguments are ignored. Each failure
     * path only logs and returns, so a bad message never reaches the tutor flow.
     */
    private val claimEquitySuccessBusinessHandler: EquityBusinessHandler =
        EquityBusinessHandler { dataMap, _, _ ->

            Logger.i(TAG, "[claimEquitySuccessBusinessHandler] $dataMap")

            // A null result means the map could not be read as a claim response; nothing else is
            // done in that case.
            val lynxResp =
                EquityPkgPlusClaimPageLynxBusinessResp.parse(dataMap)
            if (lynxResp == null) {
                Logger.e(TAG, "[claimEquitySuccessBusinessHandler] parse Lynx resp err")
                return@EquityBusinessHandler
            }

            // Only TUTOR responses are handled; a response from any other source is logged and
            // dropped before the follow-up step, so it never starts a tutor request from this
            // screen.
            when (lynxResp.source) {
                EquityPkgPlusClaimPageSource.TUTOR -> {
                    Logger.i(
                        TAG,
                        "[claimEquitySuccessBusinessHandler] parse Lynx resp suc " +
                                "${lynxResp.source}, ${lynxResp.summary.priorityPlusInfo?.plusType}, ${lynxResp.summary.remainCrowd}, ${lynxResp.summary.remainGauthAiPro}, ${lynxResp.followUpAction}"
                    )
                    // The summary is stored before the follow-up action is looked at, so it is
                    // updated even when no follow-up runs.
                    EquityProvider.updateSummary(lynxResp.summary, lynxResp.extraInfo)
                }

                else -> {
                    Logger.e(
                        TAG,
                        "[claimEquitySuccessBusinessHandler] wrong source ${lynxResp.source}"
                    )
                    return@EquityBusinessHandler
                }
            }

            // Only ASK_TUTOR continues into the normal tutor request (event logged, then
            // askTutor); any other action stops after the summary update.
            when (lynxResp.followUpAction) {
                EquityPkgPlusClaimPageLynxBusinessResp.FollowUpAction.ASK_TUTOR -> {
                    handleTutorHelpNormalClick()
                }

                else -> {
                    return@EquityBusinessHandler
                }
            }
        }

    /**
     * Uses requireView, so it must run after the view exists. Observers are bound to
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun initViewModel() {
        askOnlineViewModel.pageFromSource = solvingViewModel.pageFromSource
        askOnlineViewModel.logUpdate("update pageFromSource")

        // Every emission sets the label and click action of the same askOnlineMultiTypeCard, so
        // the type emitted last decides what a tap does.
        askOnlineViewModel.multiActionCardType.observe(viewLifecycleOwner) {
            Logger.d(TAG, "observe multiActionCardType, type: $it")
            when (it) {
                // Free-trial label; a tap logs the click event and opens the plus trial page
                // through handlePlusTrialClick.
                MultiActionCardType.PLUS_FREE_TRIAL -> {
                    requireView().findViewById<AskOnlineNoPlusCard>(R.id.askOnlineMultiTypeCard)
                        ?.apply {
                            button?.text =
                                getResString(R.string.gauth_tutor_ask_now_free)
                            setBtnClickListener {
                                crowdServiceBtnClickWrapper {
                                    handlePlusTrialClick()
                                }
                            }
                        }
                }

                // Same page launch as handlePlusTrialClick, but the page name is taken from the
                // hosting BaseActivity instead of from this fragment; it is null if the activity
                // is not a BaseActivity.
                MultiActionCardType.PLUS_BUY -> {
                    requireView().findViewById<AskOnlineNoPlusCard>(R.id.askOnlineMultiTypeCard)
                        ?.apply {
                            button?.text =
                                getResString(R.string.Pribelor_tutor_tab_1_ask_a_tutor)
                            setBtnClickListener {
                                crowdServiceBtnClickWrapper {
                                    logClickButton()
                                    EquityManager.launchPlusTrialPage(
                                        context = this@AskTutorFragment.activity,
                                        launchFrom = EquityLaunchParams("ask_tutor", "ask_tutor"),
                                        pageName = (this@AskTutorFragment.activity as? BaseActivity)
                                            ?.currentPageInfo?.pageName,
                                        showDialog = false,
                                    )
                                }
                            }
                        }
                }

                // No plus offer: a tap goes straight to the normal tutor request.
                MultiActionCardType.CROWD_WITHOUT_PLUS -> {
                    requireView().findViewById<AskOnlineNoPlusCard>(R.id.askOnlineMultiTypeCard)
                        ?.apply {
                            button?.text =
                                getResString(R.string.Pribelor_tutor_tab_1_ask_a_tutor)
                            setBtnClickListener {
                                crowdServiceBtnClickWrapper {
                                    handleTutorHelpNormalClick()
                                }
                            }
                        }
                }

                // A tap opens the equity-package claim page; success comes back later through
                // claimEquitySuccessBusinessHandler.
                MultiActionCardType.EQUITY_PKG_PLUS_ELIGIBILITY -> {
                    requireView().findViewById<AskOnlineNoPlusCard>(R.id.askOnlineMultiTypeCard)
                        ?.apply {
                            button?.text =
                                getResString(R.string.Pribelor_tutor_tab_1_ask_a_tutor)
                            setBtnClickListener {
                                crowdServiceBtnClickWrapper {
                                    handleEquityPkgPlusEligibilityClick()
                                }
                            }
                        }
                }

                else -> return@observe
            }
        }

        // crowdCardVisible shows or hides the multi-type card; plusStyle below does the same for
        // the plus card.
        askOnlineViewModel.crowdCardVisible.observe(viewLifecycleOwner) {
            requireView().findViewById<AskOnlineNoPlusCard>(R.id.askOnlineMultiTypeCard)
                ?.apply {
                    visible = it
                }
        }

        askOnlineViewModel.plusStyle.observe(viewLifecycleOwner) {
            requireView().findViewById<AskTutorPlusCard>(R.id.askCrowdSampleCard)
                ?.apply {
                    visible = it
                }
        }
    }

    /**
     * Logs the click event, then opens the plus trial page with the dialog turned off.
     */
    fun handlePlusTrialClick() {
        Logger.d(TAG, "call handlePlusTrialClick")
        logClickButton()
        EquityManager.launchPlusTrialPage(
            context = this@AskTutorFragment.activity,
            launchFrom = EquityLaunchParams("ask_tutor", "ask_tutor"),
            pageName = this@AskTutorFragment.currentPageInfo?.pageName,
            showDialog = false,
        )
    }

    /**
     * Takes the first EquityPkgEligibility from the current free-trial eligibility. If that
     * LiveData has no value or holds no such entry, the method returns and nothing is launched.
     */
    fun handleEquityPkgPlusEligibilityClick() {
        val eligibilityList =
            EquityManager.getAllFreeTrialEligibility().value?.filterIsInstance<EquityEligibility.EquityPkgEligibility>()
        val eligibility = eligibilityList?.firstOrNull() ?: return
        // The question's local images are put in the shared ImageDataHolder before the launch; if
        // safeGet yields null, an empty list is stored instead.
        ImageDataHolder.localImages =
            safeGet { solvingViewModel.pageData.localImages } ?: emptyList()
        // Title and success text fall back to empty strings when the package content leaves them
        // null; the question id is sent as its string form.
        EquityManager.launchEquityPkgPlusClaimPage(
            context = this@AskTutorFragment.context,
            request = EquityClaimRequest(
                source = EquityPkgPlusClaimPageSource.TUTOR,
                questionId = solvingViewModel.questionId.toString(),
                needLogin = eligibility.equityPkgContent.needLogin,
                title = eligibility.equityPkgContent.webRemindClaimText.orEmpty(),
                ocrSubject = solvingViewModel.ocrSubject,
                claimSuccessText = eligibility.equityPkgContent.webRewardClaimSuccessNoticeText.orEmpty(),
            )
        )
    }

    /**
     * Sends an "enter" event in copilot_modules for the tutor entrance, tagged with the subject
     * and question id. The activity is passed as null if it is not a BaseActivity.
     */
    fun logClickButton() {
        val activity = requireActivity() as? BaseActivity
        val subject = solvingViewModel.ocrSubject
        val questionId = solvingViewModel.questionId
        EventTracker.trackEvent(
            activity,
            event = "enter",
            module = "copilot_modules",
            params = mapOf(
                "sub_item_type" to "tutor_entrance",
                "ocr_subject" to subject,
                "question_id" to questionId
            )
        )
    }

    /**
     * Shared by the plus card, the crowd card and the claim-success follow-up. The event is logged
     * first, so it is recorded even when the request below is skipped.
     */
    fun handleTutorHelpNormalClick() {
        logClickButton()
        safeGet {
            // Without a BaseActivity host the request is skipped silently.
            val baseActivity =
                activity as? BaseActivity ?: return@safeGet null
            solvingViewModel.askTutor(baseActivity, false, showPageName = "ask_tutor")
        }
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.ask_tutor_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlusView()
        initViewModel()
        // Exactly one of the two flags is true after each summary change: plus card when
        // subscribed, no-plus card otherwise.
        EquityProvider.summaryLiveData.observe(viewLifecycleOwner) {
            if (EquityManager.isSubscribed()) {
                Logger.d(askOnlineViewModel.TAG, "call showSingleCrowdCardWithPlus")
                askOnlineViewModel.noPlusCardVisible.updateValue(false)
                askOnlineViewModel.plusCardVisible.updateValue(true)
            } else {
                askOnlineViewModel.noPlusCardVisible.updateValue(true)
                askOnlineViewModel.plusCardVisible.updateValue(false)
            }
        }
        // Registered last, after the observers; removeBusinessHandler uses the same key and
        // handler instance so the same registration is undone.
        addBusinessHandler()
    }

    private fun addBusinessHandler() {
        Logger.i(TAG, "[addBusinessHandler]")
        WebDelegate.addBusinessHandler(
            "claim_equity_success",
            claimEquitySuccessBusinessHandler
        )
    }

    private fun removeBusinessHandler() {
        Logger.i(TAG, "[removeBusinessHandler]")
        WebDelegate.removeBusinessHandler(
            "claim_equity_success",
            claimEquitySuccessBusinessHandler
        )
    }

    /**
     * Vibrates before running the action, so every card tap gives the same feedback.
     */
    fun crowdServiceBtnClickWrapper(body: () -> Unit) {
        VibratorUtils.vibrate()
        body()
    }

    /**
     * The plus card always leads to the normal tutor request, whatever card type is active.
     */
    private fun initPlusView() {
        requireView().findViewById<AskTutorPlusCard>(R.id.askCrowdSampleCard)
            .apply {
                setBtnClickListener {
                    crowdServiceBtnClickWrapper {
                        handleTutorHelpNormalClick()
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the handler with the view, so claim-success messages no longer reach this
        // fragment once its view is gone.
        removeBusinessHandler()
    }

    companion object {
        private const val TAG = "AskTutorFragment"
    }
}
