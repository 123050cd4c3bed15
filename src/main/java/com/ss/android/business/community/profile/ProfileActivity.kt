/*
 * Shows a community user's profile: a header with name, grade, avatar, membership mark and badge,
 * above a two-tab pager of that user's questions and answers. onCreate first decides whether the
 * page belongs to the signed-in user. For one's own page it fills the header from
 * CurrentUserHolder and registers an account change listener; for anyone else it observes
 * ProfileViewModel.userInfo and asks the view model to load the user by id. Both paths end in
 * updateUserInfo. The same decision picks the toolbar layout and the entries of the "more" sheet,
 * and the selected tab is copied into CommunityViewModel.currentType.
 */
package com.ss.android.business.community.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import androidx.viewpager.widget.ViewPager
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.ext.onClick
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.business.community.CommunityContentFragment
import com.ss.android.business.community.CommunityViewModel
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.business.community.widget.CommunityTabPager
import base.core.account.provider.user.CurrentUserHolder
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.service.community.ICommunityService
import com.ss.android.service.membership.IMembershipService
import platform.shared.base.membership.page.MembershipPage
import router.SchemeRouter as Navigator
import com.ss.android.service.account.IAccountService
import com.ss.android.service.model.TosImage
import com.welsato.common.track.TrackEvent
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import shared.core.common.track.session.LogConstants as LogIdProvider
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository
import com.renvenia.android.h.intelligence.R as CommonR
import com.ss.commonbusiness.context.BaseActivity

class ProfileActivity : BaseActivity() {
    private val avatarView by lazy { findViewById<SimpleDraweeView>(R.id.profile_avatar) }
    private val nameView by lazy { findViewById<TextView>(R.id.profile_name) }
    private val plusView by lazy { findViewById<ImageView>(R.id.profile_plus) }
    private val badgeView by lazy { findViewById<SimpleDraweeView>(R.id.profile_badge) }

    /**
     * Visible only while the displayed user's id is in BlockUserRepository's block list, checked
     * each time updateUserInfo runs.
     */
    private val blockTagView by lazy { findViewById<View>(R.id.member_block_tags) }

    private val avatarSmallView by lazy { findViewById<SimpleDraweeView>(R.id.profile_avatar_small) }
    private val nameSmallView by lazy { findViewById<TextView>(R.id.profile_name_small) }
    private val gradeView by lazy { findViewById<TextView>(R.id.profile_grade) }
    private val titleContainerView by lazy { findViewById<View>(R.id.profile_title_container) }

    private val profileViewModel by viewModels<ProfileViewModel>()
    private val communityViewModel by viewModels<CommunityViewModel>()
    private val accountService by lazy { ClaymoreServiceLoader.loadFirst(IAccountService::class.java) }
    /**
     * The options sheet currently open, if any. Its dismiss callback resets this to null, so
     * onDestroy only dismisses a sheet that is still showing.
     */
    private var moreFragment: BottomOptionFragment? = null

    /**
     * Stays 0 when the intent has no "key_user_id" extra, and isSelf treats 0 as the user's own
     * profile.
     */
    private var userId = 0L
    private var isSmallTitleShown = false
    /**
     * Set only on the own-profile path, so onDestroy sends the false registration call only when
     * onCreate made the true one.
     */
    private var isUserInfoListenerRegistered = false
    override fun getCurrentPageInfo(): PageInfo? {
        return PageInfo.create("pugc_self_page")
    }

    private var contentFragment: CommunityContentFragment? = null

    /**
     * Converts 10 dp to pixels, rounded to the nearest pixel; at density 2.75 this is 27.5 + 0.5 =
     * 28.0, so 28.
     */
    private val dp10Px = (BaseApplication.instance.resources.displayMetrics.density * 10 + 0.5f).toInt()
    /**
     * Ignores any argument and rereads CurrentUserHolder on each change; a null current user
     * leaves the header as it is.
     */
    private val userInfoChangeListener = {
        val userInfo = CurrentUserHolder.currentUser
        if (userInfo != null) {
            updateUserInfo(userInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getLongExtra("key_user_id", 0L)
        // Evaluated once here; the toolbar layout, the header source and the tab centering below
        // all follow this value.
        val isSelf = isSelf()
        if (isSelf) {
            CurrentUserHolder.currentUser?.let {
                updateUserInfo(it)
            }
            // The true flag pairs with the false call in onDestroy for the same listener instance.
            accountService.registerUserInfoChangeListener(userInfoChangeListener, true)
            isUserInfoListenerRegistered = true
        } else {
            // Another user's data arrives asynchronously through LiveData; null values are
            // skipped, so the header stays empty until a user is loaded.
            profileViewModel.userInfo.observe(this, Observer<UserInfo?> { userInfo ->
                userInfo?.let { updateUserInfo(it) }
            })
            profileViewModel.loadUserInfo(userId)
        }
        profileViewModel.blockState.observe(this, Observer { })
        profileViewModel.unblockState.observe(this, Observer { })
        profileViewModel.logOutState.observe(this, Observer { })
        val appBarLayout = findViewById<AppBarLayout>(R.id.appbar_layout)
        if (isSelf) {
            // On one's own profile the title bar and app bar are hidden. The scroll flag is
            // changed only when appbar_content's layout params really are AppBarLayout params.
            findViewById<View>(R.id.title_container).hide()
            appBarLayout.hide()
            findViewById<ConstraintLayout>(R.id.appbar_content)?.layoutParams?.let {
                if (it is AppBarLayout.LayoutParams) {
                    it.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                }
            }
        } else {
            findViewById<View>(R.id.profile_back).onClick({
                onBackPressed()
            })
            findViewById<View>(R.id.profile_more).onClick({
                showMoreOptions()
            })
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->

            })
            avatarView.post {
            }
        }

        findViewById<CommunityTabPager>(R.id.tab_pager)?.let {
            // Tab order is fixed: index 0 is questions with type 1 and index 1 is answers with
            // type 4. setContentFragment and getTabName both rely on this order.
            val tabs = listOf(
                getString(R.string.community_question) to CommunityContentFragment().apply {
                    setTypeAndUserId(1, userId)
                    setNextHandler(this@ProfileActivity)
                },
                getString(R.string.history_title_answers) to CommunityContentFragment().apply {
                    setTypeAndUserId(4, userId)
                    setNextHandler(this@ProfileActivity)
                }
            )
            if (isSelf) {
                // Only one's own profile centers the tabs and wires the pager's back action to
                // onBackPressed.
                it.centerTabs(true, action = {
                    onBackPressed()
                })
            }

            it.bindFragments(supportFragmentManager, tabs)
            it.setCurrentItem(0)
            findViewById<CommunityTabPager>(R.id.tab_pager).addPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Keeps contentFragment and currentType in step with the tab the user swipes or
                // taps to.
                override fun onPageSelected(i: Int) = setContentFragment(tabs[i].second, i)
            })
            it.setTabTextStyle(0)
            // Called directly because selecting the initial page 0 does not go through the page
            // change listener.
            setContentFragment(tabs[0].second, 0)
        }
    }

    /**
     * Maps a tab index to a content type: 0 gives 1, and any other index gives 4, matching the
     * types handed to the fragments in onCreate.
     */
    private fun setContentFragment(fragment: CommunityContentFragment, index: Int) {
        this.contentFragment = fragment
        communityViewModel.currentType = (
            if (index == 0)
            1
            else
                4)
    }

    /**
     * Turns a tab index into a tracking name; any index other than 0 or 1 gives an empty string.
     */
    fun getTabName(index: Int): String = when (index) {
        0 -> "questions"
        1 -> "answers"
        else -> ""
    }

    /**
     * Can run many times, from the account listener or the LiveData observer. Each branch
     * therefore sets both the shown and the hidden state of its views and reassigns the click
     * handlers.
     */
    private fun updateUserInfo(userInfo: UserInfo) {
        blockTagView.setVisible(
            BlockUserRepository
                .getBlockUserIds()
                .contains(userInfo.userId)
        )
        nameView.text = userInfo.nickName
        nameSmallView.text = userInfo.nickName

        var grade =  userInfo.gradeString()
        // In the "us" region the grade view is left untouched, keeping whatever state the layout
        // gives it.
        if (RegionResolver.getCurrentRegion().code != "us") {
            if (grade.isNullOrEmpty()) {
                gradeView.hide()
            } else {
                // The grade text is inserted into the community_author_grade format string, for
                // example a grade "5" placed where that string's placeholder is.
                gradeView.text = String.format(resources.getString(R.string.community_author_grade), grade)
                gradeView.show()
            }
        }
        avatarView.setImageURI(userInfo.avatar)

        avatarSmallView.setImageURI(userInfo.avatar)

        // vipType 2 shows the plus mark and logs an impression event on every call. Tapping the
        // mark logs a click event and opens the membership flow with this page's name.
        if (userInfo.vipType == 2) {
            plusView.show()
            logEvent("subscribe_page_entry_impression", "type" to "badge")
            plusView.onClick {
                logEvent("subscribe_page_entry_click", "type" to "badge")
                ClaymoreServiceLoader.loadFirst(IMembershipService::class.java).launchForPlusClick(object : MembershipPage {}, currentPageInfo?.pageName)
            }
        } else {
            plusView.hide()
        }

        // Any badgeLevel above 0 shows the badge. The icon loads through a new Fresco controller
        // that reuses the previous one and does not autoplay animations, with
        // community_default_small as the placeholder.
        if (userInfo.badgeLevel > 0) {
            badgeView.show()

            val imageUrl = TosImage(userInfo.badgeIcon).getImageUrl()
            val placeholderRes = CommonR.drawable.community_default_small
            val builder = Fresco.newDraweeControllerBuilder()
            builder.setUri(imageUrl)
            if (placeholderRes != 0) {
                badgeView.hierarchy.setPlaceholderImage(placeholderRes)
            }
            builder.setOldController(badgeView.controller)
            builder.setAutoPlayAnimations(false)
            badgeView.setController(builder.build())

            badgeView.onClick {
                logEvent("badge_entry_click", "from_source" to "personal_page")
                // Opens the badge page for the displayed user's id, not the signed-in user's id.
                ClaymoreServiceLoader.loadFirst(ICommunityService::class.java).jumpBadgePage(this, userInfo.userId)
            }
        } else {
            badgeView.hide()
        }
    }

    /**
     * True when the signed-in account's id equals userId, or when userId is 0 whether or not
     * anyone is signed in.
     */
    fun isSelf(): Boolean {
        val userInfo = accountService.userInfo
        return (userInfo != null && userInfo.userId == userId) || userId == 0L
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open options sheet so it does not outlive the activity.
        moreFragment?.dismiss()
        if (isUserInfoListenerRegistered) {
            accountService.registerUserInfoChangeListener(userInfoChangeListener, false)
        }
    }

    override fun setCurrentPageInfo(info: PageInfo?) {

    }

    override fun getLayoutResId() = R.layout.community_profile_activity_layout
    private fun openTakePhoto() {
        Navigator.buildRoute(this, "exampleapp://takePhoto").open()
    }

    /**
     * Logs the "more" click, then builds a fresh sheet: block list and log out on one's own
     * profile, or a single block/unblock entry for another user.
     */
    private fun showMoreOptions() {
        logEvent(
            "pugc_more_click",
            "post_id" to null,
            "object" to "personal",
            "log_id" to LogIdProvider.logId,
            "answer_id" to null
        )
        if (isSelf()) {
            moreFragment = BottomOptionFragment.newInstance(
                arrayOf(
                    BottomOptionItems.blockListItem,
                    BottomOptionItems.logOutItem
                )
            ) {
                val pageName = currentPageInfo?.pageName ?: ""
                // A null result from checkLogin only closes the sheet, and the chosen option is
                // not carried out.
                if (accountService.checkLogin(pageName, "pugc") == null) {
                    moreFragment?.dismiss()
                    return@newInstance
                }
                if (it == BottomOptionItems.blockListItem) {
                    moreFragment?.dismiss()
                    BlockListActivity.start(this)
                } else if (it == BottomOptionItems.logOutItem) {
                    // The loading indicator is shown before the sheet closes and logOut starts.
                    showLoading()
                    moreFragment?.dismiss()
                    profileViewModel.logOut()
                }
            }.apply {
                addOnDismissCallback {
                    moreFragment = null
                }
            }
            moreFragment?.show(supportFragmentManager, "profile_more")
        } else {
            val blockList = BlockUserRepository.getBlockUserIds()
            // The blocked state is captured when the sheet is built, so the entry shown and the
            // action taken agree, even if the block list changes while the sheet is open.
            val isBlock = blockList.contains(userId)
            val blockItem = if (isBlock) {
                BottomOptionItems.unblockUserItem
            } else {
                BottomOptionItems.blockUserItem
            }
            moreFragment = BottomOptionFragment.newInstance(arrayOf(blockItem)) {
                val pageName = currentPageInfo?.pageName ?: ""
                if (accountService.checkLogin(pageName, "pugc") == null) {
                    moreFragment?.dismiss()
                    return@newInstance
                }
                moreFragment?.dismiss()
                showLoading()
                if (isBlock) {
                    profileViewModel.unblockUser(userId)
                } else {
                    profileViewModel.blockUser(userId)
                    // Only blocking is tracked; unblocking sends no event.
                    logEvent(
                        "pugc_block_click",
                        "block_user_id" to userId.toString(),
                        "log_id" to LogIdProvider.logId
                    )
                }
            }.also {
                it.addOnDismissCallback {
                    moreFragment = null
                }
            }
            moreFragment?.show(supportFragmentManager, "profile_more")
        }
    }

    // Builds the event from the non-null params only and reports it for this page.
    private fun logEvent(eventName: String, vararg params: Pair<String, Any?>) {
        // Null values are dropped, so, for example, pugc_more_click never carries post_id or
        // answer_id.
        val event = TrackEvent.create(eventName)
        for ((key, value) in params) {
            if (value != null) {
                event.params[key] = value
            }
        }
        EventLogger.trackEvent(this, event)
    }

    override fun onResume() {
        super.onResume()
    }
}
