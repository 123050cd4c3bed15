/*
 * Hosts the community list page. It adds a content child fragment, wires the ask-question button
 * to a coin check, and on visibility, resume and unhide it refreshes that child, the points state
 * and a guide popup that shows once. Observers set up in onViewCreated handle post creation
 * events, points account changes and activity status, and the observer classes are given this
 * fragment. Pending sign-in requests arrive as fragment arguments, and handleLoginPostId consumes
 * each one once. Calls into the child go through the nullable contentFragment, so they do nothing
 * until showLoginPage has added it.
 */
package com.ss.android.business.community

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.router.smart.core.route.builder.util.RouteBuilder
import com.ss.android.business.basic.view.bit
import com.ss.android.business.basic.view.isVisible
import com.ss.android.business.basic.view.setUnShakeOnClickListener
import com.ss.android.business.basic.view.set_invisible
import com.ss.android.business.basic.view.showLowCoinsDialog
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.tiangong.TianGong
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.components_api.widget_api.WidgetDelegate
import com.ss.android.components_api.widget_api.bean.LynxData
import com.ss.android.components_api.widget_api.bean.TeaParams
import com.ss.android.config.app.DemoSettings
import com.ss.android.log.util.AppLogger
import com.ss.android.service.account.LoginChecker
import com.ss.android.service.account.UserOwnershipChecker
import com.ss.android.service.points.CoinsSwitch
import com.ss.android.service.points.Type
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.android.ui_standard.card.ShadowCardView
import com.ss.android.utils.json.LynxDataSerializer
import com.ss.android.widget.dialog.DialogHelper
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.IScrollable
import com.ss.commonbusiness.context.page.BasePageFragment
import com.ss.commonbusiness.points.FreeTrialStore
import com.ss.commonbusiness.points.PointsProvider
import com.ss.commonbusiness.points.model.PointsViewModel
import com.tracker.log.event.EventBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommunityFragmentV2 : BasePageFragment(), IScrollable {

    companion object {
        fun newInstance() = CommunityFragmentV2()
    }

    /**
     * Both view models are scoped to the host activity, so other fragments of that activity share
     * their state, including hasPost and loginState.
     */
    private val viewModel by activityViewModels<CommunityViewModel>()
    private val pointsViewModel by activityViewModels<PointsViewModel>()
    /**
     * Null until showLoginPage adds the child; every use goes through ?., so earlier calls are
     * skipped.
     */
    private var contentFragment: CommunityContentFragment? = null
    /**
     * Kept so the low-coins dialog callback can dismiss the sheet it belongs to.
     */
    private var popupFragment: BaseBottomSheetPopupFragment? = null
    /**
     * Stops playPointsAnimation from replaying while true; it is internal, so code elsewhere in
     * the module can read or reset it.
     */
    internal var animationPlayed = false

    override fun fragmentLayoutId(): Int = R.layout.community_fragment_v2

    /**
     * The getter builds a new PageInfo for pugc_list_page on each read, and assigned values are
     * dropped.
     */
    override var curPageInfo: PageInfo?
        get() = PageInfo.create("pugc_list_page")
        set(value) {
            // do nothing
        }

    override fun obtainLoadTargetView(): View? {
        return null
    }

    /**
     * Hides the not-logged-in layout, adds a content fragment to the container and sets the
     * ask-question click handler.
     */
    internal fun showLoginPage() {
        view?.findViewById<LinearLayout>(R.id.not_login_layout)?.set_invisible()
        // The reference is stored before the commit, so later calls reach the child as soon as it
        // is added.
        CommunityContentFragment().apply {
            setTypeAndUserId(2)
            this@CommunityFragmentV2.contentFragment = this
            this@CommunityFragmentV2.childFragmentManager.commit {
                add(R.id.container, this@apply)
            }
        }
        // The click handler is only set if an activity is attached at this point, and the route is
        // built from that captured activity.
        activity?.let { activity ->
            view?.findViewById<ShadowCardView>(R.id.layout_ask_question)?.setUnShakeOnClickListener {
                // The body runs only when checkLogin returns a non-null result.
                if (LoginChecker.checkLogin(getPageInfo()?.pageName ?: "", "pugc", 20001) != null) {
                    // True only when viewModel.hasPost holds exactly false; a null or true value
                    // gives false. It is also sent as the is_from_free_trial extra.
                    val hasPost = viewModel.hasPost.value == false
                    // Missing account info counts as 0 coins, so the coin check then fails unless
                    // the cost is 0 or below.
                    val coins = CoinsSwitch.pointsAccountInfoLiveData.value?.coins ?: 0
                    val enoughCoins = coins >= CoinsSwitch.askQuestionCostPoints
                    val event = EventBuilder.create("pugc_question_ask")
                    event.params.put("coin_enough", enoughCoins.bit())
                    event.params.put("coins_left", coins)
                    EventLogger.log(this@CommunityFragmentV2, event)

                    // Example: with 5 coins, a cost of 10 and hasPost false in the view model,
                    // enoughCoins is false but the flag is true, so the launcher opens; with
                    // hasPost true or null the low-coins dialog shows instead.
                    if (enoughCoins || hasPost) {
                        val route = RouteBuilder.buildRoute(activity, "pribelor://pugc_launcher_page")
                        route.intent.putExtra("key_from_source", "pugc")
                        route.intent.putExtra("is_from_free_trial", hasPost)
                        route.openForResult(1)
                    }
                    else {
                        context?.let {
                            // The callback dismisses the stored sheet and reloads the list only
                            // for Type.solve_question; other types leave both alone.
                            popupFragment = CoinsSwitch.showLowCoinsDialog(
                                it, 7
                            ) { type ->
                                if (type == Type.solve_question) {
                                    popupFragment?.dismiss()
                                    contentFragment?.reloadAndScrollToTop()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens sign-in for result code 20001 when a post id was passed and the user is not logged in.
     * The argument is removed in both cases, so one request is handled once even though this runs
     * on every resume and unhide.
     */
    private fun handleLoginPostId() {
        // Missing arguments or a missing key give 0, which skips everything.
        val loginPostId = arguments?.getLong("login_post_id") ?: 0L
        if (loginPostId > 0) {
            // A null loginState counts as not logged in.
            if (viewModel.loginState.value != true) {
                val event = EventBuilder.create("sign_up_start_click")
                event.params.put("mepage_login_scene", "pugc")
                EventLogger.log(this, event)
                this.loginPostId = loginPostId
                activity?.let { activity ->
                    val route = RouteBuilder.buildRoute(activity, "pribelor://sign_in_source")
                    route.intent.putExtra("from_scene", "pugc")
                    route.intent.putExtra("from_page", getPageInfo()?.pageName ?: "")
                    route.openForResult(20001)
                }
            }
            arguments?.remove("login_post_id")
        }
    }

    override fun onPageStart() {
        super.onPageStart()
        // Fragment.isVisible needs the fragment added, not hidden and its view shown, so a hidden
        // page skips the refresh.
        if (isVisible) {
            contentFragment?.refreshAdapterData()
        }
    }

    override fun pageVisibleState(visible: Boolean) {
        super.pageVisibleState(visible)
        if (visible) {
            // requireView throws if there is no view; activity status is requested only while the
            // lottie view is visible.
            val view = requireView().findViewById<SafeLottieView>(R.id.lottiePointsActivity)
            if (view.isVisible) {
                pointsViewModel.requestActivityStatus()
            }
        }

        if (visible) {
            val isLogin = UserOwnershipChecker.isLogin()
            // When the free trial task is already done, hasPost is set to true without a check;
            // otherwise the check runs on Dispatchers.Default.
            if (isLogin) {
                if (!FreeTrialStore.isDoFreeTrialTask()) {
                    lifecycleScope.launch(Dispatchers.Default) {
                        viewModel.hasPostFromCommunity()
                    }
                }
                else {
                    viewModel.hasPost.value = true
                }
            }

            // The guide shows only for the app id matching DemoSettings.G_DEMO, and only until
            // hasShowCommunityGuide2 is set.
            if (BaseApplication.getAppContext().getAppInfo().appId == DemoSettings.G_DEMO.get() &&
                !CommunitySp.instance.hasShowCommunityGuide2
            ) {
                lifecycleScope.launch {
                    val widget = TianGong.instance.getResourcesFromRemote(
                        listOf("community_home_popup")
                    )
                    // A null or empty resource list, or a first entry without items or data, ends
                    // the coroutine without showing anything.
                    val data =
                        widget?.takeIf { it.isNotEmpty() }?.firstOrNull()?.items?.firstOrNull()?.data ?: return@launch
                    (activity as? BaseActivity)?.let { activity ->
                        val lynxData = LynxData(
                            TeaParams(
                                activity.getPageInfo()?.pageName,
                                activity.getFromPageInfo()?.pageName
                            ),
                            data
                        )
                        val str = LynxDataSerializer.serialize(lynxData)
                        WidgetDelegate.launchCommunityGuidePage(activity, str)
                        // The flag is set only after a launch, which needs a BaseActivity;
                        // otherwise the fetch repeats on the next visible state.
                        CommunitySp.instance.hasShowCommunityGuide2 = true
                    }
                    // Logged whenever data was found, even if no page was launched.
                    AppLogger.instance.d("context-BaseFragment", "origindata = $data")
                }
            }
            // Visibility also attempts the animation and refreshes the list, alongside
            // onPageStart.
            playPointsAnimation()
            contentFragment?.refreshAdapterData()
        }
    }

    override fun onPageEnd() {
        super.onPageEnd()
        contentFragment?.onPageEnd()
    }

    override fun onResume() {
        super.onResume()
        // Each resume rechecks a pending login post id, refreshes the coin account and attempts
        // the animation, which animationPlayed limits to one play.
        handleLoginPostId()
        CoinsSwitch.refreshPointsAccountInfo()
        playPointsAnimation()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            handleLoginPostId()
            // The key is removed before reloading, so one request causes one reload and scroll to
            // top.
            if (arguments?.getBoolean("key_force_refresh", false) == true) {
                arguments?.remove("key_force_refresh")
                contentFragment?.reloadAndScrollToTop()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again for a new view.
        viewModel.loginState.observe(viewLifecycleOwner, LoginStateObserver(this))
        // This subscription follows the fragment lifecycle rather than the view's, and its
        // callback checks activity and contentFragment for null.
        CommunityObserverService.instance.observerPostCreateEvent(lifecycle) { postInfo, logId ->
            activity?.let {
                val coins = postInfo.coins
                // Example: coins 0 shows the plain success text, while coins 30 formats "30" into
                // the coins variant.
                val content = if (coins == 0) {
                    getString(R.string.community_posted_success)
                } else {
                    getString(R.string.community_posted_success_on_coins, coins.toString())
                }
                DialogHelper.with(it).showDialog(content)
            }
            // The post is inserted even when no activity is attached and the dialog is skipped.
            contentFragment?.insertPost(postInfo, logId)
        }

        PointsProvider.instance.accountLiveData.observe(viewLifecycleOwner,
            PointsObserver(this))
        pointsViewModel.statusLiveData.observe(viewLifecycleOwner,
            AnswerGiftObserver(this))
        // Status is requested here only if the answer gift switch is on; pageVisibleState requests
        // it again while the lottie view is visible.
        if (CoinsSwitch.isAnswerGiftOn()) {
            pointsViewModel.requestActivityStatus()
        }
    }

    /**
     * Set when sign-in is launched for a login_post_id argument; otherwise it stays null.
     */
    private var loginPostId: Long? = null

    override fun scrollToTop() {
        // Visible items are tracked before the scroll, so the items recorded are the ones on
        // screen before it moves.
        contentFragment?.trackVisibleItems()
        contentFragment?.scrollToTopIfNeeded()
    }

    private fun playPointsAnimation() {
        // Posting defers the work to the view's message queue; the fragment may have paused by
        // then, so the isResumed check drops the play.
        view?.findViewById<SafeLottieView>(R.id.lottiePointsActivity)?.post {
            if (!isResumed) {
                return@post
            }
            // Plays only if the lottie view is shown and has not played yet; the flag is set right
            // after, so the calls from onResume and pageVisibleState don't replay it.
            if (view?.findViewById<SafeLottieView>(R.id.lottiePointsActivity)
                    ?.isVisible() == true && !animationPlayed
            ) {
                view?.findViewById<SafeLottieView>(R.id.lottiePointsActivity)
                    ?.playAnimation()
                animationPlayed = true
            }
        }
    }
}
