/*
 * Shows the ask-online screen after machine solving. The user picks tutor help, paid with one
 * ticket, or, when coins are enabled, a community post paid with coins; the screen also shows
 * solutions, ticket and coin counters and a subscription banner. onViewCreated first runs
 * initView, which binds the cards and counter clicks, then initViewModel, which attaches LiveData
 * observers to viewLifecycleOwner and then triggers fetches. The tutor path goes through
 * TutorHelpClickListener, a coroutine availability check, an optional grade dialog and a confirm
 * dialog, while the ticketLoadState observer clears the button spinner. Shared state lives in
 * solvingViewModel, from the base class, and in PointsProvider.
 */
package com.pribelor.business.solving.machine.partitions

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.pribelor.business.solving.R
import com.pribelor.business.solving.chat.legacy.widget.TicketsTeamButton
import com.pribelor.business.solving.machine.widgets.AskOnlineCard
import com.pribelor.business.solving.machine.widgets.BtnStyle
import com.pribelor.business.solving.machine.widgets.CoinCountView
import com.pribelor.business.solving.machine.widgets.SolutionsLayout
import com.pribelor.business.solving.machine.widgets.TicketCountView
import com.pribelor.business.solving.ticket.TicketDialogHelper
import com.pribelor.image.full
import com.pribelor.router.Router
import com.pribelor.service.coins.CoinsHolder
import com.pribelor.service.coins.EntranceInfo
import com.pribelor.service.subscribe.MemberPageParams
import com.pribelor.service.subscribe.SubscribeHolder
import com.pribelor.settings.TicketSettings
import com.pribelor.settings.core.SettingsManager
import com.pribelor.track.TrackEvent
import com.pribelor.ui.anim.PageAnim
import com.pribelor.ui.click.setSafeClick
import com.pribelor.ui.ext.gone
import com.pribelor.ui.ext.show
import com.pribelor.ui.toast.ToastUtil
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.points.Type
import com.ss.android.ui_standard.card.ShadowCardView
import com.ss.android.ui_standard.dialog.MessageDialog
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.points.PointsProvider
import kotlinx.coroutines.launch

@Keep
class AskOnlineFragmentV2 : BaseAskOnlineFragment() {
    companion object{
        /**
         * Request code passed to openForResult when the community card launches the post composer
         * page.
         */
        const val REQUEST_CODE = 1000
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.solving_ask_online_layout_v2
    }


    override fun onResume() {
        super.onResume()
        // Refreshes coin info on every resume, so the coin counter and the community card's coin
        // check see balances changed on pages opened from here. On first display this runs in
        // addition to the refresh in initViewModel.
        PointsProvider.refresh()
    }

    /**
     * Click handler for the tutor help button. It needs at least one ticket; otherwise it shows
     * the get-ticket dialog instead.
     */
    private inner class TutorHelpClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            // Tracks the tap with the current ticket count before any branching, so taps with zero
            // tickets are logged too.
            solvingViewModel.ticketTracker.track("tickets", solvingViewModel.ticketCountValue, false)
            if (solvingViewModel.ticketCountValue > 0) {
                // The cast assumes the card hands its TicketsTeamButton to this listener as the
                // clicked view; any other view throws ClassCastException.
                val btnAskOnline = v as TicketsTeamButton
                // A button that is already loading ignores the tap, so repeated taps cannot start
                // a second availability check or dialog.
                if (btnAskOnline.isLoading()) return
                btnAskOnline.startLoading()

                // Runs in the fragment's lifecycleScope, so the suspended check is cancelled when
                // the fragment is destroyed.
                lifecycleScope.launch {
                    // When the check returns true, the grade dialog comes first and only a
                    // positive choice reaches the confirm dialog. When it returns false, the
                    // confirm dialog opens directly.
                    if (solvingViewModel.checkTicketAvailable()) {
                        showGradeChooseDialog { grade ->
                            if (grade) {
                                solvingViewModel.ticketTracker.track(
                                    "tickets",
                                    solvingViewModel.ticketCountValue,
                                    false
                                )
                                // activity is null once the fragment is detached; in that case no
                                // dialog opens and the button keeps loading.
                                activity?.let { activity ->
                                    startDialogReport(activity, v)
                                }
                            } else {
                                // Declining the grade choice ends the flow, so the spinner is
                                // stopped here. On the positive path it keeps running into the
                                // confirm dialog.
                                btnAskOnline.stopLoading()
                            }
                        }
                    } else {
                        activity?.let { activity ->
                            startDialogReport(activity, v)
                        }
                    }
                }
            } else {
                // With no tickets (count 0 or below), no loading starts and the get-ticket dialog
                // shows; its callback calls cancelTicket.
                TicketDialogHelper.showGetTicketDialog(ticketsDialog, pageInfo, solvingViewModel.questionId.toString()) {
                    solvingViewModel.cancelTicket()
                }
            }
        }

        /**
         * Builds the ticket confirmation dialog. Cancel stops the spinner, while confirm calls
         * cancelTicket and leaves the spinner to the ticketLoadState observer from
         * initTutorHelpCard, which stops it on Content or Error.
         */
        private fun startDialogReport(activity: Activity, v: View?) {
            val dialog = MessageDialog(activity)
            dialog.title(activity.getString(R.string.solving_use_ticket_confirm), R.style.ui_standard_dialog_title_middle)
                .negativeButton(activity.getString(R.string.flutter_cancel)) {
                    (v as TicketsTeamButton).stopLoading()
                }
                .positiveButton(activity.getString(R.string.flutter_confirm)) {
                    solvingViewModel.cancelTicket()
                }
                .show()

        }
    }

    /**
     * Card and counter views are set up before the view model is observed, so the observers added
     * by the card init methods and by initViewModel find their views already bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Coin availability and the community-first flag are read once here. Later changes do not
        // reorder or rebuild the cards until the view is created again.
        val isSelection = CoinsHolder.isCoinsOn()
        val showCommunity =
            SettingsManager.obtain(IAppSettings::class.java).commonSetting().communityFirst()
        /**
         * 金币关闭：只有 tutor 卡片
         * 金币开启：展示社区和 tutor 两张卡片，顺序由配置决定
         */
        initView(isSelection, showCommunity)
        initViewModel(isSelection)
    }

    private fun initViewModel(isSelection: Boolean) {
        // Observers use viewLifecycleOwner, so they are removed with the view and only fire while
        // it exists, which keeps the requireView calls inside them valid.
        solvingViewModel.ticketCode.observe(viewLifecycleOwner, Observer {
            // Only this exact ticket result code opens the get-ticket dialog; this observer
            // ignores every other value.
            if (it == 39010001) {
                TicketDialogHelper.showGetTicketDialog(ticketsDialog, pageInfo, solvingViewModel.questionId.toString()) {
                    solvingViewModel.cancelTicket()
                }
            }
        })
        // chatSolutions and solutions both feed the same SolutionsLayout, one through bindSolution
        // and one through bindSolutions, and both route taps to jumpSolution.
        solvingViewModel.chatSolutions.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SolutionsLayout>(R.id.solutionsCard)?.let { solutionEntrance ->
                solutionEntrance.bindSolution(it) {
                    jumpSolution(it)
                }
            }
        })
        solvingViewModel.ticketCount.observe(viewLifecycleOwner, Observer { ticketNum ->
            requireView().findViewById<TicketCountView>(R.id.ticketCount).setTotalCount(ticketNum)
        })
        // Passes each emitted question back into the view model through setQuestion.
        solvingViewModel.question.observe(viewLifecycleOwner, Observer {
            solvingViewModel.setQuestion(it)
        })
        solvingViewModel.solutions.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SolutionsLayout>(R.id.solutionsCard)?.let { solutionEntrance ->
                solutionEntrance.bindSolutions(it) {
                    jumpSolution(it)
                }
            }
        })
        // The banner shows only when the value is false and the subscribe feature is open. In
        // every other case it is hidden, so a later true value hides a banner shown earlier.
        solvingViewModel.subscribe.observe(viewLifecycleOwner, Observer {
            if (!it && SubscribeHolder.isSubscribeFuncOpen()) {
                val subscribeCard = requireView().findViewById<ShadowCardView>(R.id.askOnlineSubscribe)
                subscribeCard.show()
                if (activity is BaseActivity) {
                    val event = TrackEvent.create("subscribe_page_entry_impression")
                    event.params.put("type", "banner")
                    event.send(activity as ITrackHandler)
                }
                // The click handler is set again on each false emission. Each click opens the
                // membership purchase page and logs the entry click.
                requireView().findViewById<TicketsTeamButton>(R.id.btnSubscribePlus).setSafeClick {
                    SubscribeHolder.launchBuyMembership(
                        MemberPageParams("ask_online", "banner"),
                        pageInfo?.getPageName()
                    )
                    if (activity is BaseActivity) {
                        val event = TrackEvent.create("subscribe_page_entry_click")
                        event.params.put("type", "banner")
                        event.send(activity as ITrackHandler)
                    }
                }
            } else {
                requireView().findViewById<ShadowCardView>(R.id.askOnlineSubscribe).gone()
            }
        })

        solvingViewModel.fetchChatSolutions()
        solvingViewModel.fetchSubscribe()

        // The coin counter is wired only when coins are on, matching initView, which hides it
        // otherwise.
        if (isSelection) {
            PointsProvider.coinInfo().observe(viewLifecycleOwner, Observer {
                requireView().findViewById<CoinCountView>(R.id.coinCount)
                    .setTotalCount(it.coinCount)
            })
            PointsProvider.refresh()
        }
    }

    /**
     * Only delegates to the base class; view-bound observers are already released through
     * viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Worked cases: with openCoins false, card 2 and the coin counter are hidden and tutor help
     * sits highlighted in card 1. With openCoins true and first true, community is highlighted in
     * card 1 and tutor is normal in card 2; with first false the two swap. The ticket counter
     * click is wired in every case.
     */
    private fun initView(openCoins: Boolean, first: Boolean) {
        if (!openCoins) {
            requireView().findViewById<FrameLayout>(R.id.askOnlineCard2).setVisibility(View.GONE)
            requireView().findViewById<CoinCountView>(R.id.coinCount).setVisibility(View.GONE)
            initTutorHelpCard(requireView().findViewById(R.id.askOnlineCard1), BtnStyle.HIGH_LIGHT)
        } else {
            if (first) {
                initCommunityCard(requireView().findViewById(R.id.askOnlineCard1), BtnStyle.HIGH_LIGHT)
                initTutorHelpCard(requireView().findViewById(R.id.askOnlineCard2), BtnStyle.NORMAL)
            } else {
                initTutorHelpCard(requireView().findViewById(R.id.askOnlineCard1), BtnStyle.HIGH_LIGHT)
                initCommunityCard(requireView().findViewById(R.id.askOnlineCard2), BtnStyle.NORMAL)
            }
            requireView().findViewById<CoinCountView>(R.id.coinCount).setVisibility(View.VISIBLE)
            requireView().findViewById<CoinCountView>(R.id.coinCount)?.let {
                // Opening the coin page also logs ticket_coin_enter_click with the question id,
                // the same event the ticket counter sends.
                it.setSafeClick {
                    val entranceInfo = EntranceInfo(
                        sub_type = "machine_solving_page",
                    )
                    CoinsHolder.coinsService.openCoinsPage(entranceInfo)
                    if (activity is ITrackHandler) {
                        val params = LogParams()
                        params.put("question_id", solvingViewModel.questionId.toString())
                        val event = TrackEvent.create("ticket_coin_enter_click")
                        event.params.putAllIfNotExit(params)
                        event.send(activity as ITrackHandler)
                    }
                }
            }
        }
        requireView().findViewById<TicketCountView>(R.id.ticketCount)?.let {
            it.setSafeClick {
                // The coins-on check is read again at click time, unlike initView, which read it
                // once.
                if (CoinsHolder.isCoinsOn()) {
                    val entranceInfo = EntranceInfo(
                        sub_type = "machine_solving_page",
                    )
                    CoinsHolder.coinsService.openCoinsTicketPage(entranceInfo)
                } else {

                    // A null or empty configured URL falls back to the built-in my-tickets route.
                    // Otherwise the configured URL opens with the toolbar hidden and the current
                    // page name as from_page.
                    if (TicketSettings.myTicketsUrl()
                            .isNullOrEmpty()
                    ) {
                        Router.buildRoute(
                            BaseApplication.getApplication(),
                            "pribelor://myTickets"
                        ).open()

                    } else {

                        Router.buildRoute(
                            BaseApplication.getApplication(), TicketSettings.myTicketsUrl()
                        ).apply {
                            intent.putExtra(
                                "intent_key_show_toolbar",
                                false
                            )
                            intent.putExtra("from_page", pageInfo?.getPageName())
                        }.open()
                    }
                }
                // Logged after the navigation, whichever branch ran.
                if (activity is ITrackHandler) {
                    val params = LogParams()
                    params.put("question_id", solvingViewModel.questionId.toString())
                    val event = TrackEvent.create("ticket_coin_enter_click")
                    event.params.putAllIfNotExit(params)
                    event.send(activity as ITrackHandler)
                }
            }
        }
    }

    /**
     * Binds the community card with its icon, texts and a price of questionCost coins. A tap
     * either opens the existing post or, with enough coins, launches the composer for a result.
     */
    private fun initCommunityCard(card: AskOnlineCard, btnStyle: BtnStyle) {
        card.bind(R.drawable.icon_ask_online_community,
            getString(R.string.community_name),
            getString(R.string.ask_online_card_community_subtitle),
            getString(R.string.ask_online_card_community_extral_info, 3000),
            getString(R.string.ui_standard_num_coins, PointsProvider.questionCost().toString()),
            btnStyle,
            View.OnClickListener {
                // A missing postId counts as 0, so the card acts as if nothing has been posted
                // yet.
                val postId = solvingViewModel.postId.value ?: 0
                // A positive postId means a post already exists for this question, so the tap
                // opens its detail page instead of spending coins.
                if (postId > 0) {
                    Router.buildRoute(activity, "pribelor://community_detail").apply {
                        intent.putExtra("post_id", postId)
                        intent.putExtra("source", "question")
                    }.open()
                } else {
                    // Missing coin info counts as 0 coins, which fails the cost check below unless
                    // the cost is 0 or less.
                    val coinCount = (PointsProvider.coinInfo().value)?.coinCount ?: 0
                    if (activity is ITrackHandler) {
                        val params = LogParams()
                        params.put("question_id", solvingViewModel.questionId.toString())
                        params.put("choose_type", "community")
                        params.put("coins_left", coinCount.toString())
                        val event = TrackEvent.create("questions_consume_choose")
                        event.params.putAllIfNotExit(params)
                        event.send(activity as ITrackHandler)
                    }

                    // Worked case: with questionCost 10, a balance of 12 launches the composer and
                    // a balance of 8 shows the not-enough dialog. A null question makes the tap do
                    // nothing after the tracking event.
                    if (coinCount >= PointsProvider.questionCost()) {
                        val question = solvingViewModel.question.value
                        question?.let {
                            val qid = it.questionId.toString()
                            // The marked image is used only when its uri is non-null, otherwise
                            // the cover image. If both are null, the image extra is null.
                            val img = if (it.markedImage?.uri != null) it.markedImage else it.coverImage
                            val tosImage = img?.let { it1 -> full(it1) }
                            Router.buildRoute(activity, "pribelor://pugc_launcher_page").apply {
                                intent.putExtra("question_id", qid)
                                intent.putExtra("image", tosImage)
                                intent.putExtra("is_from_solve_result", true)
                            }.openForResult(REQUEST_CODE)
                        }
                    } else {
                        // If the dialog reports solve_question, the hosting activity finishes with
                        // the standard page animations.
                        activity?.let { activity ->
                            CoinsHolder.showCoinsNotEnoughDialog(activity,
                                7,
                                hashMapOf<String, Any>(
                                    Pair(
                                        "question_id",
                                        solvingViewModel.questionId
                                    )
                                )) { type ->
                                if (type == Type.solve_question) {
                                    activity.finish()
                                    activity.overridePendingTransition(PageAnim.enterAnim(),
                                        PageAnim.exitAnim())
                                }
                            }
                        }
                    }
                }
            })
        // Once a positive postId arrives, the button switches to the check-now text in normal
        // style, matching the click branch that opens the existing post.
        solvingViewModel.postId.observe(viewLifecycleOwner, Observer {
            if (it > 0) {
                card.setButton(getString(R.string.ask_online_card_community_check_now),
                    BtnStyle.NORMAL)
            }
        })
        solvingViewModel.communityAvatars.observe(viewLifecycleOwner, CommunityAvatarsObserver(card))
        // Logs an impression of the community option each time the card is set up.
        if (activity is ITrackHandler) {
            val event = TrackEvent.create("question_consume_choose_show")
            event.params.put("question_id", solvingViewModel.questionId.toString())
            event.params.put("type", "community")
            event.send(activity as ITrackHandler)
        }
    }

    /**
     * Binds the tutor help card priced at one ticket, attaches TutorHelpClickListener, then
     * observes the ticket load state that ends the button's loading.
     */
    private fun initTutorHelpCard(card: AskOnlineCard, btnStyle: BtnStyle) {
        card.bind(R.drawable.icon_ask_online_tutor_help,
            getString(R.string.ask_online_card_tutor_help_title),
            getString(R.string.solving_tutors_use_tickets_hint),
            getString(R.string.ask_online_card_tutor_help_extral_info, 99),
            getString(R.string.ui_standard_1_ticket),
            btnStyle,
            TutorHelpClickListener())
        solvingViewModel.ticketLoadState.observe(viewLifecycleOwner, Observer {
            // On Error the spinner stops and a network error toast shows, with its text resolved
            // through the top activity of ActivityStack. Content only stops the spinner; any other
            // state leaves it running.
            if (it == CommonLoadState.Error) {
                card.findViewById<TicketsTeamButton>(R.id.btnAskOnline).stopLoading()
                activity?.let { a ->
                    ToastUtil.with(a).show(
                        ActivityStack.getTopActivity().getString(R.string.ui_standard_network_exception))
                }
                return@Observer
            }
            if (it == CommonLoadState.Content) card.findViewById<TicketsTeamButton>(R.id.btnAskOnline).stopLoading()
        })
        solvingViewModel.tutorAvatars.observe(viewLifecycleOwner, TutorAvatarsObserver(card))
        if (activity is ITrackHandler) {
            val event = TrackEvent.create("question_consume_choose_show")
            event.params.put("question_id", solvingViewModel.questionId.toString())
            event.params.put("type", "tutor")
            event.send(activity as ITrackHandler)
        }
    }

    /**
     * Called by both solution observers when a solution is tapped.
     */
    fun jumpSolution(solution: Solution) {
        val isUpdate = solution.statusFormat?.isUpdated
        // A solution flagged as updated has the flag cleared in place and the layout refreshed, so
        // the first tap consumes the flag and later taps skip the refresh.
        if (isUpdate == true) {
            solution.statusFormat?.isUpdated = false
            requireView().findViewById<SolutionsLayout>(R.id.solutionsCard)?.refresh()
        }
        // Selection goes to the view model with the chat and solution ids whether or not the flag
        // was set.
        solvingViewModel.selectSolution(solution.chatID, solution.solutionID)
    }

    /**
     * These three base callbacks have empty bodies here, so the states they report change nothing
     * on this screen.
     */
    override fun showInviting(timeSecond: Long) {
    }

    override fun showNormalGroup() {
    }

    override fun showTimeOut() {
    }
}
