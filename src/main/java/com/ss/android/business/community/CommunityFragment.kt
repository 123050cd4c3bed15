/*
 * Shows the community list page: one content fragment per post category in a tab pager when logged
 * in, and a sign-in panel when not. Everything is driven by the login status of the
 * activity-scoped view model. A true status builds the tabs, logs into IM, loads banner and
 * content, and opens any post the user picked before signing in. A false status logs out of IM,
 * shows the panel and clears the view model. A post-created event shows a success dialog and
 * inserts the post into the category 2 tab.
 */
package com.ss.android.business.community

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.extension.setGone
import com.ss.android.common.ext.onClick as setOnSafeClickListener
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.toTrackValue as toLogValue
import com.renvenia.android.h.intelligence.R
import app.core.business.community.page.PointsAccountObserver
import app.core.business.community.page.TabPageChangeListener
import com.ss.android.service.account.IAccountService
import com.ss.android.service.points.CoinsSwitch
import app.core.main.widget.dialog.helper.DialogHelper
import com.ss.commonbusiness.context.page.BasePageFragment
import router.RouteBuilder
import com.welsato.common.track.TrackEvent as EventBuilder
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.business.community.utils.IMService
import com.ss.android.business.community.widget.CommunityTabPager
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.community.ICommunityService
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.points.PointsProvider
import app.main.shared.user.UserTrailSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommunityFragment : BasePageFragment() {
    /**
     * Nothing here starts it; it is only cancelled in onDestroyView.
     */
    var animator: ValueAnimator? = null
    /**
     * The tab fragment treated as current. setupTabs first sets it to the first tab's fragment,
     * then to the pager's current item. It stays null if there are no tabs.
     */
    var contentFragment: CommunityContentFragment? = null
    /**
     * The post the user tried to open before signing in. launchSignIn sets it, passing null when
     * there is no post. The next true login status reads it once and clears it.
     */
    var pendingPostId: Long? = null
    /**
     * Scoped to the activity, so login status and hasPost are shared with other fragments of the
     * same activity.
     */
    val viewModel: CommunityViewModel by activityViewModels()

    /**
     * The view is looked up on each access, so a view made again after the old one was destroyed
     * is the one found.
     */
    private val askQuestionContainerLazy: View? get() = view?.findViewById<View>(R.id.layout_ask_question)

    // Category 2 is the newest tab and 3 the recommended tab; both use local titles
    private val titlePairsLazy: List<Pair<Int, String>> by lazy {
        // Built once on first access and then kept, so later changes to the service's tab list are
        // not seen. Because it calls getString, that first access needs the fragment to be
        // attached.
        ClaymoreServiceLoader.loadFirst(ICommunityService::class.java).postListTabs().map {
            val title = when (it.postListTabCategory) {
                3 -> getString(R.string.community_tab_recommend)
                2 -> getString(R.string.community_tab_new)
                else -> it.title
            }
            it.postListTabCategory to title
        }
    }

    fun getTabPairs(): List<Pair<Int, String>> {
        return titlePairsLazy
    }

    /**
     * Maps the tab's category to a tracking name. For tabs [(3, r), (2, n)], index 1 gives "new"
     * and index 0 gives "nearby". Other categories and out-of-range indexes give "".
     */
    fun getTabName(index: Int): String {
        val tabPairs = getTabPairs()
        if (index >= 0 && index < tabPairs.size) {
            return when (tabPairs[index].first) {
                2 -> "new"
                3 -> "nearby"
                else -> ""
            }
        } else return ""
    }

    /**
     * The view model's current type changes only for an in-range index. The pager still receives
     * the index either way.
     */
    fun selectTab(index: Int) {
        val tabPair = getTabPairs()
        if (index >= 0 && index < tabPair.size) {
            val category = tabPair[index].first
            viewModel.currentType = category
        }
        view?.findViewById<CommunityTabPager>(R.id.tab_pager)?.setTabTextStyle(index)
    }

    /**
     * The setter below ignores its argument, so the page name is always pugc_list_page, which
     * launchSignIn sends as from_page.
     */
    override fun getCurrentPageInfo(): PageInfo? = PageInfo.create("pugc_list_page")

    override fun setCurrentPageInfo(currentPageInfo: PageInfo?) {}

    override fun fragmentLayoutId(): Int {
        return R.layout.community_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.also {
            // Observed with the view lifecycle, so the observer goes away with the view. It is
            // registered only while an activity is attached.
            viewModel.loginStatus.observe(viewLifecycleOwner, Observer<Boolean> { status ->
                if (status) {
                    // Runs on every true status. Tab fragments that already exist in the child
                    // manager are reused, not created again.
                    setupTabs(this)
                    this.view?.findViewById<LinearLayout>(R.id.not_login_layout)?.setGone()
                    IMService.getIMService().login()
                    viewModel.loadBanner()
                    // Uses the current tab's feed type, or 2 when no content fragment is set yet.
                    viewModel.loadCommunityContent(
                        this,
                        true,
                        contentFragment?.getFeedType() ?: 2
                    )

                    // 登陆结束后处理 pending post
                    pendingPostId?.also { postId ->
                        pendingPostId = null
                        // The field is cleared before the check, so a repeated true status cannot
                        // reopen the post. Ids of 0 or less are dropped.
                        if (postId > 0L) {
                            val route = RouteBuilder.buildRoute(BaseApplication.instance, "pribelor://community_detail")
                            route.intent.putExtra("post_id", postId)
                            route.intent.putExtra("source", "list")
                            route.open()
                        }
                    }
                } else {
                    IMService.getIMService().logout()
                    showNotLoginPage(this)
                    viewModel.clearAll()
                }
            })
        }

        // Tied to the fragment lifecycle rather than the view lifecycle, so it can fire while no
        // view exists.
        CommunityObserverService.observerPostCreateEvent(lifecycle) { postInfo: PB_H_EI_COMMUNITY.PostInfo, logId: String ->
            activity?.also {
                // A bounty of 0 coins gives the plain success text. For example, 50 coins gives
                // the text with "50" filled in.
                val text = postInfo.bestAnswerCoins.let { coins ->
                    if (coins == 0) getString(R.string.community_posted_success)
                    else getString(R.string.community_posted_success_on_coins, coins.toString())
                }
                DialogHelper.create(it).showSuccess(text)
            }
            // Inserts into the last child fragment showing category 2, if any.
            findContentFragment(2)?.insertPost(postInfo, logId)
        }
    }

    override fun onPageStart() {
        super.onPageStart()
        // The content is refreshed only while the fragment is visible.
        if (isVisible) {
            contentFragment?.refreshAdapterData()
        }
    }

    override fun onPageEnd() {
        super.onPageEnd()
        contentFragment?.onPageEnd()
    }

    override fun pageVisibleState(isVisibleToUser: Boolean) {
        super.pageVisibleState(isVisibleToUser)
        // Acts only when the page becomes visible to a logged-in user. If the free trial is
        // unused, whether the user has posted is checked on a background dispatcher; otherwise
        // hasPost is set to true directly.
        if (isVisibleToUser && ClaymoreServiceLoader.loadFirst(IAccountService::class.java).isLogin) {
            if (!UserTrailSettings.isFreeTrialUsed) {
                lifecycleScope.launch(Dispatchers.Default) {
                    viewModel.hasPostFromCommunity()
                }
            } else {
                viewModel.hasPost.value = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs both here and when the fragment is unhidden, so a login_post_id argument is handled
        // whichever way the page comes back.
        consumePendingLogin()
        // 进入社区后刷新积分
        CoinsSwitch.service.refreshPointsAccountInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            consumePendingLogin()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }

    override fun obtainLoadTargetView(): View? {
        return view?.findViewById<CoordinatorLayout>(R.id.container_layout)
    }

    /**
     * Logs the sign-up click and stores postId, where null clears any earlier one. It then opens
     * sign-in with request code 20001. The post itself is opened later by the login status
     * observer.
     */
    fun launchSignIn(postId: Long? = null) {
        val event = EventBuilder.create("sign_up_start_click")
        arrayOf<Pair<String, Any?>>("mepage_login_scene" to "pugc").forEach { (key, value) ->
            if (value != null) {
                event.params.put(key, value)
            }
        }
        EventLogger.trackEvent(this, event)
        pendingPostId = postId

        activity?.also {
            val route = RouteBuilder.buildRoute(it, "pribelor://sign_in_source")
            route.intent.putExtra("from_scene", "pugc")
            route.intent.putExtra("from_page", currentPageInfo?.pageName ?: "")
            route.open(20001)
        }
    }

    // Starts sign-in for a post id passed in the arguments, then drops that argument
    fun consumePendingLogin() {
        // A missing argument reads as 0 and is ignored.
        val pendingPostId = arguments?.getLong("login_post_id") ?: 0L
        if (pendingPostId > 0L) {
            // If already logged in, no sign-in starts and the post is not opened. The argument is
            // still removed below, so each id is handled once.
            if (viewModel.loginStatus.value != true) {
                launchSignIn(pendingPostId)
            }
            arguments?.remove("login_post_id")
        }
    }

    // Returns the last child content fragment showing the given category
    fun findContentFragment(category: Int): CommunityContentFragment? {
        // If several fragments share a category, the one added last is returned.
        return childFragmentManager.fragments
            .filterIsInstance<CommunityContentFragment>()
            .lastOrNull { it.getFeedType() == category }
    }

    companion object {
        /**
         * Makes the panel visible and wires its button to sign-in with no pending post.
         */
        private fun showNotLoginPage(fragment: CommunityFragment) {
            val layoutLogin = fragment.view?.findViewById<LinearLayout>(R.id.not_login_layout)
            layoutLogin?.setVisible(true)
            fragment.view?.findViewById<FlatButton>(R.id.community_not_login_button)?.setOnSafeClickListener {
                fragment.launchSignIn()
            }
        }

        /**
         * Must run after the view exists, since it uses viewLifecycleOwner. It returns early with
         * no activity.
         */
        private fun setupTabs(fragment: CommunityFragment) {
            val activity = fragment.activity ?: return
            val fManager = fragment.childFragmentManager
            val fPairs = arrayListOf<Pair<String, CommunityContentFragment>>()
            fragment.getTabPairs().forEach {
                // Category 0 tabs and others all go through setTypeAndUserId with their category
                // and use this fragment as the next handler.
                val communityContent = fragment.findContentFragment(it.first) ?: CommunityContentFragment().apply {
                    setTypeAndUserId(it.first)
                    setNextHandler(fragment)
                }
                fPairs.add(it.second to communityContent)
                if (fragment.contentFragment == null) {
                    fragment.contentFragment = communityContent
                }
            }
            // Each call adds a fresh observer bound to the view lifecycle.
            PointsProvider.getAccountLiveData().observe(fragment.viewLifecycleOwner, PointsAccountObserver(fragment))
            // Tab View
            val tabLayout = fragment.view?.findViewById<CommunityTabPager>(R.id.tab_pager)
            tabLayout?.also { tabPager ->
                tabPager.centerTabs(false, 0)
                tabPager.bindFragments(fManager, fPairs)
                tabPager.setCurrentItem(0)
                tabPager.addPageChangeListener(TabPageChangeListener(fManager, fPairs, 0, fragment))
                fragment.selectTab(0)
                fragment.contentFragment = tabPager.getCurrentItem() as? CommunityContentFragment
            }

            fragment.askQuestionContainerLazy?.setOnSafeClickListener {
                // True only when hasPost is explicitly false. A null value counts as true, which
                // makes this false. The result is sent as is_from_free_trial.
                val hasPost = !(fragment.viewModel.hasPost.value ?: true)
                val account = CoinsSwitch.service.getPointsAccountInfoLiveData()?.value
                val coins = account?.coins ?: 0
                // No account counts as 0 coins. With a cost of 10 and 8 coins, coinsEnough is
                // false.
                val coinsEnough = coins >= CoinsSwitch.service.getAskQuestionCostPoints()
                val event = EventBuilder.create("pugc_question_ask")
                arrayOf<Pair<String, Any?>>("coin_enough" to coinsEnough.toLogValue(),
                    "coins_left" to coins).forEach { (key, value) ->
                    if (value != null) {
                        event.params.put(key, value)
                    }
                }
                if (fragment != null) {
                    EventLogger.trackEvent(fragment, event)
                } else {
                    EventLogger.reportEvent(event)
                }
                // Either enough coins or a free trial opens the launcher with request code 1. For
                // example, 8 coins against a cost of 10, with no free trial, shows the not-enough
                // dialog instead.
                if (coinsEnough || hasPost) {
                    val route = RouteBuilder.buildRoute(activity, "pribelor://pugc_launcher_page")
                    route.intent.putExtra("key_from_source", "pugc")
                    route.intent.putExtra("is_from_free_trial", hasPost)
                    route.open(1)
                } else {
                    fragment.context?.run {
                        CoinsSwitch.service.showCoinsNotEnoughDialog(this, 7, null, null)
                    }
                }
            }
        }
    }
}
