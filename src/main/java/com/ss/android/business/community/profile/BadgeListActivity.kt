/*
 * Shows a two-column grid of a user's badges, fed by BadgeListViewModel and refreshed by pulling
 * down or automatically once the activity is created. onCreate reads the user id from the intent,
 * wires the refresh container, adapter, back button and title, and loads profile info only when
 * the id is not the current user's. It observes badgeList before calling autoRefresh, so the first
 * result reaches BadgeListObserver. Badge items call back through BadgeInfoItemCallback to ask
 * whether to animate and to play a sound. The animation decision shares state between badgeLevel,
 * lastBadgeLevel and the persisted CommunitySp.lastNewestBadge.
 */
package com.ss.android.business.community.profile

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.track.PageInfo
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.account.IAccountService
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.commonbusiness.context.load.BaseLoadActivity
import com.ss.android.common.utility.extension.ViewExtensions as ViewUtils
import com.ss.android.common.utility.view.click
import com.renvenia.android.h.intelligence.R.id as IdRes
import com.renvenia.android.h.intelligence.R.layout as LayoutRes
import com.renvenia.android.h.intelligence.R.raw as RawRes
import com.renvenia.android.h.intelligence.R.string as StringRes
import shared.business.app.module.community.profile.BadgeListObserver
import shared.business.app.module.community.profile.RefreshListener
import shared.business.app.module.community.profile.UserCallback
import feed.list.FeedAdapter as ChatAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  徽章列表展示页面
 */
class BadgeListActivity : BaseLoadActivity(), BadgeInfoItemCallback {

    companion object {
        /**
         * Puts no user id extra, so onCreate reads 0L and isSelf treats the page as the current
         * user's.
         */
        fun start(activity: Activity) {
            val intent = Intent().apply {
                setClass(activity, BadgeListActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }

    //** ----------------- property ---------------------**/
    internal val viewModel by viewModels<BadgeListViewModel>()


    internal val refreshContainer by lazy { findViewById<RefreshContainer>(IdRes.refresh_container) }

    private val badgeListView by lazy {
        findViewById<RecyclerView>(IdRes.badge_list_view).apply {
            layoutManager = GridLayoutManager(this@BadgeListActivity, 2)
        }
    }

    private val badgeTitle by lazy { findViewById<TextView>(IdRes.badge_title) }
    private val badgeBack by lazy { findViewById<View>(IdRes.badge_back) }
    internal val adapter by lazy { ChatAdapter() }
    internal val badgeItems = ArrayList<BadgeInfoItem>()

    private val userInfoUtils: UserInfoUtils

    init {
        userInfoUtils = UserInfoUtils(lifecycle)
    }

    /**
     * Read from preferences once, at construction; checkToPlayBadgeAnim then updates this copy at
     * once, ahead of the delayed write back to preferences.
     */
    private var lastBadgeLevel = CommunitySp.lastNewestBadge
    internal var badgeLevel = 0

    private val accountService by lazy {
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
    }

    private var mediaPlayer: MediaPlayer? = null

    internal var userId = 0L
    //** ----------------- property ---------------------**/


    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.business.community.profile.BadgeListActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // 0L when the extra is absent, which isSelf counts as the current user.
        userId = intent.getLongExtra("key_user_id", 0L)
        refreshContainer.setOnRefreshListener(RefreshListener(this))
        refreshContainer.setEnableLoadMore(false)
        badgeListView.adapter = adapter
        badgeBack.click {
            onBackPressed()
        }
        badgeTitle.text = ViewUtils.getString(StringRes.community_profile_badge)

        // The title keeps the generic badge string for one's own page; for another user it is
        // handed to UserInfoUtils along with a callback.
        if (!viewModel.isCurrentUser(userId)) {
            userInfoUtils.loadUserInfo(badgeTitle, userId, UserCallback(this))
        }
        viewModel.badgeList.observe(this, BadgeListObserver(this))

        refreshContainer.autoRefresh()
        ActivityAgent.onTrace("com.ss.android.business.community.profile.BadgeListActivity", "onCreate", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun getCurrentPageInfo(): PageInfo {
        return PageInfo.create("bag_gallary_page")
    }

    override fun onReload() {
        // Without network only a toast is shown and the page state is left as it was.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(StringRes.ui_standard_network_exception)
            return
        }
        refreshContainer.autoRefresh()
        showContent()
    }

    override fun playMusic() {
        // Skips creating a player once the activity is ending, since onDestroy releases the
        // player.
        if (!isDestroyed && !isFinishing) {
            // Drops any previous player first, so rapid repeated calls never keep two players
            // alive.
            releasePlayer()
            // MediaPlayer.create returns null when it cannot prepare the resource, hence the safe
            // calls below.
            mediaPlayer = MediaPlayer.create(BaseApplication.instance, RawRes.badge)
            // A playback error releases the player and clears the field.
            mediaPlayer?.setOnErrorListener { _, _, _ ->
                releasePlayer()
                false
            }
            mediaPlayer?.start()
        }
    }

    /**
     * True when the id matches the logged-in account or is 0L, as on pages opened through start.
     */
    override fun isSelf() = accountService.userInfo?.userId == userId || userId == 0L

    // Only the newest level that has not been animated yet plays the animation
    override fun checkToPlayBadgeAnim(item: BadgeInfoItem): Boolean {
        // Example: stored level 3, badgeLevel 5, own page, item at level 5 returns true and sets
        // lastBadgeLevel to 5, so the next bind of that item returns false.
        if (isSelf() && item.info.level.toInt() == badgeLevel && lastBadgeLevel != badgeLevel) {
            lastBadgeLevel = badgeLevel
            // The stored value is written after 300 ms inside lifecycleScope; if the activity is
            // destroyed first, the coroutine is cancelled, nothing is persisted and the animation
            // can play again on the next visit.
            lifecycleScope.launch {
                delay(300)
                CommunitySp.lastNewestBadge = badgeLevel
            }
            return true
        }
        return false
    }


    private fun releasePlayer() {
        // Stops only a playing player before releasing it; the field is nulled either way.
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        mediaPlayer = null
    }

    override fun getLayoutResId(): Int? = LayoutRes.community_badge_list_activity_layout

    /**
     * The grid is the view the base class swaps for loading and error states.
     */
    override fun getLoadTargetView(): View = badgeListView

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.community.profile.BadgeListActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.community.profile.BadgeListActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.community.profile.BadgeListActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.community.profile.BadgeListActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.community.profile.BadgeListActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
