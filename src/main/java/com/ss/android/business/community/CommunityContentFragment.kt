/*
 * Shows a community post feed in a RecyclerView with pull-to-refresh and load-more, driven by
 * LiveData from an activity-scoped CommunityViewModel. The feed type and user id must be set
 * through setTypeAndUserId or restored state before onViewCreated, which wires the views and
 * observers and then asks for the first page. The post-state observer turns each response into
 * PostContentItem objects, pinned posts first, and keeps them in postContentList, which is
 * mirrored into dataAdapter. Block-list, joined-post and post-update observers edit that list and
 * push a full adapter update. Item callbacks send tracking events, open detail or profile screens,
 * or show a bottom sheet for share, report, visibility and delete.
 */
package com.ss.android.business.community

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.extension.getResString
import com.ss.android.business.base.utils.gone
import app.business.base.ext.isSpecialUgcType
import com.ss.android.common.utility.extension.toTrackValue
import com.ss.android.business.base.utils.visible
import com.renvenia.android.h.intelligence.R
import logging.Logger
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.membership.IMembershipService
import platform.shared.base.membership.page.MembershipPage
import app.core.biz.track.base.TrackHandler
import app.core.biz.ui.TopSmoothScroller
import com.ss.android.ui_standard.loading.EmptyLoadingItem
import com.ss.android.ui_standard.loading.ErrorLoadingItem
import com.welsato.loadretry.core.LoadStatusType
import com.ss.commonbusiness.context.page.BasePageFragment as BaseLoadFragment
import shared.core.common.track.session.LogConstants as FeedLogIdHolder
import router.SchemeRouter as Router
import com.welsato.common.track.TrackEvent
import com.google.android.material.appbar.AppBarLayout
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.business.community.banner.CommunityBannerFragment
import com.ss.android.business.community.detail.CommunityDetailActivity2
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.business.community.dialog.process.ReportItemProcessor
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostImage
import com.ss.android.business.community.dialog.process.ShareItemProcessor
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.account.IAccountService
import com.ss.commonbusiness.context.track.ImpressionHelper
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.dialog.AlertCenterDialog
import com.ss.android.ui_standard.loading.CustomRefreshFooter
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository
import com.ss.commonbusiness.context.BaseActivity
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.community_content_fragment.*
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Besides the item callbacks, handleTrackEvent and setNextHandler form a forwarding link: track
 * events this fragment receives go on to the last handler set, held weakly so the fragment does
 * not keep it alive.
 */
class CommunityContentFragment : BaseLoadFragment(), PostContentItemCallback {
    /**
     * Stays null until setTypeAndUserId or restored state sets it; while null, requestLoad sends
     * nothing and getFeedScene returns null.
     */
    private var feedType: Int? = null
    /**
     * Sent to the view model as 0L when null.
     */
    private var userId: Long? = null

    /**
     * Set only while the bottom sheet is showing; its dismiss callback clears it, and
     * updatePostStatus dismisses it before showing the confirm dialog.
     */
    internal var moreOptionFragment: BottomOptionFragment? = null
    internal var reportProcessor: ReportItemProcessor? = null
    internal var shareProcessor: ShareItemProcessor? = null
    internal var nextHandlerRef: WeakReference<ITrackHandler>? = null
    private var bannerFragment: CommunityBannerFragment? = null
    /**
     * Created in onViewCreated; its last index decides the is_default flag on impression and click
     * events.
     */
    private var impressionHelper: ImpressionHelper<PostContentItem>? = null
    internal val dataAdapter by lazy(DataAdapterProvider)

    /**
     * The list the feed is built from: refreshAdapterData copies it into the adapter, except on
     * load-more, where new items are appended to both lists.
     */
    internal val postContentList = arrayListOf<PostContentItem>()
    private val viewModel by activityViewModels<CommunityViewModel>()
    private var refreshEnabled: Boolean = true
    /**
     * Fills up from the view model's preloaded comments, keyed by post id, and is never cleared
     * here, so items built later for the same post still get their comments.
     */
    internal var preLoadCommentMap = linkedMapOf<Long, PB_H_EI_COMMUNITY.PreLoadCommentList>()
    /**
     * Ids of the pinned posts from the last successful full update, so the same posts in the
     * regular list are not shown twice; it is cleared only on the next successful full update, so
     * load-more pages are filtered against it too.
     */
    private val loadedPostIds = hashSetOf<Long>()

    internal val accountService by lazy { ClaymoreServiceLoader.loadFirst(IAccountService::class.java) }
    private val userInfoUtils = UserInfoUtils(lifecycle)
    /**
     * Copied from each response; with a banner feed, false adds bottom padding to the list.
     */
    private var hasMore: Boolean = true

    override fun fragmentLayoutId(): Int {

        return R.layout.community_content_fragment
    }

    /**
     * Same request as onReload: a refresh with the loading state shown.
     */
    fun requestFirstPage() {
        requestLoad(isRefresh = true, showLoading = true)
    }

    fun scrollToTopIfNeeded() {
        val layoutManager = recycler_view?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisiblePost = layoutManager.findFirstVisibleItemPosition()
            // A negative position means nothing is laid out, such as on an empty list, so there is
            // nothing to scroll.
            if (firstVisiblePost < 0) {
                return
            }
            // 如果上次下滑很深的距离，就先跳到第八个再回到顶部
            if (firstVisiblePost > 8) {
                recycler_view?.let {
                    it.scrollToPosition(8)
                    it.smoothScrollToPosition(0)
                }
            } else {
                // 距离较短
                recycler_view?.smoothScrollToPosition(0)
            }
        }
    }

    override fun handleTrackEvent(params: LogParams) {
        // Does nothing when no handler was set or the handler has been collected.
        nextHandlerRef?.get()?.handleTrackEvent(params)
    }

    fun trackVisibleItems() {
        // Returns at once when there is no LinearLayoutManager or no view.
        val lastVisibleItem = (recycler_view?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        var lastTrackIndex = lastVisibleItem
        val trackHandler = activity as? ITrackHandler
        if (trackHandler != null && lastVisibleItem >= 0 && lastVisibleItem < dataAdapter.items.size) {
            // The adapter position is 0-based and the report is 1-based: last visible position 4
            // is sent as 5. Nothing is sent unless the activity is an ITrackHandler and the
            // position is inside the adapter's items.
            TrackHandler.trackLastVisibleItem(trackHandler, ++lastTrackIndex, FeedLogIdHolder.logId)
        }
    }

    fun refreshAdapterData() {
        // Every change to postContentList except the load-more append goes through this full
        // update.
        dataAdapter.updateItems(postContentList, UpdateDataMode.FullUpdate)
    }

    override fun obtainLoadTargetView(): View {
        // The view the base class covers with its loading, empty and error states, registered in
        // onViewCreated.
        return recycler_view
    }

    fun reloadAndScrollToTop() {
        // The scroll runs right away, before the reload's data comes back.
        onReload()
        recycler_view?.scrollToPosition(0)
    }

    override fun onAvatarClick(item: PostContentItem, clickUserId: Long) {
        item.postInfo?.let { postInfo ->
            val position = indexOfItem(item) + 1
            if (position <= 0) {
                return
            }
            val event = "pugc_icon_click".toTrackEvent(
                "post_id" to postInfo.postID.toString(),
                "feed_scene" to getFeedScene(),
                "log_id" to FeedLogIdHolder.logId,
                "is_self_post" to item.isCurrentUserAuthor().toTrackValue(),
                "index" to position.toString(),
                "is_private" to item.isPublic(),
                "scene" to "list"
            )
            EventLogger.trackEvent(this, event)
            val curUserId = this.userId
            // 在自己的提问或回答列表里点击自己的头像时不跳转
            if (curUserId != null && clickUserId == curUserId && (feedType == 1 || feedType == 4)) {
                return
            }
            // Opens the profile of the clicked user id, which the caller passes in and which need
            // not be the post's author.
            val route = Router.buildRoute(context, "appscheme://community_profile")
            route.intent.putExtra("key_user_id", clickUserId)
            route.open()
        }
    }

    override fun onBestAnswerClick(item: PostContentItem, view: View) {
        // Handled the same as a tap on the post itself.
        onItemClicked(item, view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only fills values that are still null, so a feed type or user id set before re-creation
        // wins over saved state. refreshEnabled is restored only together with KEY_TYPE, matching
        // onSaveInstanceState, which writes it only when feedType is set.
        savedInstanceState?.let {
            // 兼容进程重建的情况, 恢复时判断 userId 和 feedType 是否已经被赋值过，没有的话就按需取值
            if (userId == null && it.containsKey("KEY_USER_ID")) {
                userId = it.getLong("KEY_USER_ID")
            }

            if (feedType == null && it.containsKey("KEY_TYPE")) {
                feedType = it.getInt("KEY_TYPE")
                refreshEnabled = it.getBoolean("KEY_REFRESH_ENABLE", true)
            }
        }
        // 替换emptyLoadStatus为空页面
        presenter?.register(LoadStatusType.EMPTY, EmptyLoadingItem())
        presenter?.register(LoadStatusType.ERROR, ErrorLoadingItem())
        refresher?.setBackgroundColor(getResColor(R.color.gray_05_F2F2F7))
        recycler_view.apply {
            layoutManager = LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = dataAdapter
        }
        recycler_view.addItemDecoration(
            DividerItemDecoration(recycler_view.context, DividerItemDecoration.VERTICAL).apply {
                // 分割线
                val dividerDrawable = recycler_view.resources.getDrawable(
                    R.drawable.community_divide_line
                )
                // When the drawable cannot be loaded, the decoration keeps its default divider.
                if (dividerDrawable != null) {
                    this.setDrawable(dividerDrawable)
                }
            }
        )
        (refresher?.refreshFooter as? CustomRefreshFooter).apply {
            // Text the footer shows once finishLoad marks that there is no more data.
            this?.setRefreshDesc(R.string.community_no_more_post)
        }
        // Scroll-idle tracking of the last visible item only runs for the banner feeds, types 2
        // and 3.
        if (hasBanner()) {
            recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackVisibleItems()
                    }
                }
            })
        }
        refresher.setOnRefreshListener {
            onReload()
        }
        // Load-more asks for the next page without the full loading state.
        refresher.setOnLoadMoreListener {
            requestLoad(isRefresh = false)
        }

        refresher?.setEnableRefresh(refreshEnabled)
        // Load-more starts off; finishLoad turns it on once a response reports more data.
        refresher?.setEnableLoadMore(false)

        impressionHelper = ImpressionHelper<PostContentItem>(
            recycler_view,
            PostContentItem::class.java,
            object : ImpressionHelper.ImpressionCallback<PostContentItem> {
                override fun onImpressionWithDuration(item: PostContentItem, position: Int, duration: Long) {
                    item.postInfo?.let { post ->
                        val index = position + 1
                        // Falls back to 0 when the helper is null.
                        val lastTrackIndex = impressionHelper?.getLastIndex() ?: 0
                        val trackHandler = activity as? ITrackHandler
                        if (trackHandler != null) {
                            val event = "pugc_impression".toTrackEvent(
                                "post_id" to post.postID.toString(),
                                "feed_scene" to getFeedScene(),
                                "duration" to duration.toString(),
                                "log_id" to FeedLogIdHolder.logId,
                                "is_default" to (index <= lastTrackIndex + 1).toTrackValue(),
                                "is_self_post" to item.isCurrentUserAuthor().toTrackValue(),
                                "index" to index.toString(),
                                "is_private" to item.isPublic(),
                                "is_top" to item.top.toTrackValue(),
                                "coins" to post.coins,
                                "ugc_type" to if (post.isSpecialUgcType) "top" else "normal"
                            )
                            // Sent only when the host activity is an ITrackHandler; nothing is
                            // sent otherwise.
                            sendEvent(trackHandler, event)
                        }
                        Logger.d("CommunityContentFragment", "impression content=${item.postInfo?.content}, pos=$position, duration=$duration")
                    }
                }

                override fun onImpression(item: PostContentItem, position: Int) {
                    // Sends the badge entry impression when the cached author info marks the
                    // author as VIP and the host is a BaseActivity.
                    item.postInfo?.let { postInfo ->
                        val info = UserInfoRepository.getUserInfo(postInfo.postUserID)
                        val currentActivity = activity
                        if (info != null && info.isVip && currentActivity is BaseActivity) {
                            val event = "subscribe_page_entry_impression".toTrackEvent("type" to "badge")
                            sendEvent(currentActivity as ITrackHandler, event)
                        }
                    }
                }
            })

        // All observers are registered only while an activity is attached and are bound to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        activity?.let { currentActivity ->

            viewModel.loginStatus.observe(viewLifecycleOwner) {
                if (!it) {
                    // On logout the feed is emptied.
                    postContentList.clear()
                    refreshAdapterData()
                }
            }

            viewModel.preLoadComments.observe(viewLifecycleOwner) { map ->
                preLoadCommentMap.putAll(map)
            }

            // Checked once when the view is created, so the feed type must be set before then for
            // the banner to appear.
            if (this.feedType == 2) {
                viewModel.communityMaterials.observe(viewLifecycleOwner) { bannerList ->
                    if (bannerList.isNullOrEmpty()) {
                        fragment_banner?.gone()
                    } else {
                        appbar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                            refresher?.setEnableRefresh(refreshEnabled && verticalOffset >= 0)
                        })
                        fragment_banner?.visible()
                        CommunityBannerFragment().let { fragment ->
                            fragment.setNextHandler(this@CommunityContentFragment)
                            bannerFragment = fragment
                            childFragmentManager.beginTransaction().apply {
                                replace(R.id.fragment_banner, fragment)
                                commit()
                            }
                        }
                    }
                }
            }

            viewModel.getPostInfoState(feedType ?: 0)
                .observe(viewLifecycleOwner) { communityPosts ->
                    val contentList = ArrayList<PostContentItem>()
                    // Pinned posts are rebuilt only on a successful full update, with the top flag
                    // set to true.
                    if (communityPosts.isFullUpdate && communityPosts.isSuccess) {
                        loadedPostIds.clear()
                        // 请求数据成功，将数据转换成PostContentItem
                        communityPosts.toplist?.takeIf { it.isNotEmpty() }?.map { info ->
                            PostContentItem(
                                info,
                                this,
                                userInfoUtils,
                                true,
                                communityPosts.logId,
                                preLoadCommentMap[info.postID],
                                feedType = feedType
                            )
                        }?.also {
                            // A post with no info is recorded as id 0L.
                            loadedPostIds.addAll(it.map { item -> item.postInfo?.postID ?: 0L })
                            contentList.addAll(it)
                        }
                    }
                    val postInfoList = communityPosts.infos
                    // The index passed in counts only the non-pinned posts of this response and
                    // starts at 0 on every page: infos [A, B, C] with B pinned give A index 0 and
                    // C index 1.
                    val communityPostList = postInfoList.filter { !loadedPostIds.contains(it.postID) }.mapIndexed { index, info ->
                        PostContentItem(
                            info,
                            this,
                            userInfoUtils,
                            false,
                            communityPosts.logId,
                            preLoadCommentMap[info.postID],
                            index,
                            feedType
                        )
                    }
                    contentList.addAll(communityPostList)
                    if (communityPosts.isFullUpdate) {
                        // A failed full update changes nothing, so a failed refresh keeps the old
                        // content on screen.
                        if (communityPosts.isSuccess) {
                            postContentList.clear()
                            postContentList.addAll(contentList)
                            refreshAdapterData()
                        }
                    } else {
                        dataAdapter.items.addAll(contentList)
                        // The start position is read before postContentList grows, so it equals
                        // the adapter's old item count: 20 items plus 10 new notifies (20, 10),
                        // then the list becomes 30. Reading it after the append would give 30.
                        dataAdapter.notifyItemRangeInserted(postContentList.size, contentList.size)
                        postContentList.addAll(contentList)
                    }
                    hasMore = communityPosts.hasMore
                    // Always passes isRefresh as false, so finishLoad decides by success and
                    // hasMore alone.
                    finishLoad(communityPosts.isSuccess, communityPosts.hasMore, false)

                    if (this.hasBanner() && !hasMore) {
                        recycler_view?.let {
                            val paddingBottom =
                                (BaseApplication.instance.resources.displayMetrics.density * 90 + 0.5f).toInt()
                            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, paddingBottom)
                        }
                    }
                }
            // 监听加载状态
            viewModel.getLoadState(feedType ?: 0)
                .observe(viewLifecycleOwner) {
                    // The emitted state is not read; content is shown only when there are posts
                    // and the activity is not finishing.
                    if (!currentActivity.isFinishing && postContentList.isNotEmpty()) {
                        showContent()
                    }
                }

            viewModel.blockUserIds.observe(viewLifecycleOwner) { blackUserId ->
                if (!blackUserId.isNullOrEmpty()) {
                    //fetch all current post match blackId
                    val map = HashSet(blackUserId)
                    val result = arrayListOf<PostContentItem>()
                    for (post in postContentList) {
                        if (map.contains(post.postInfo?.postUserID)) {
                            result.add(post)
                        }
                    }
                    if (result.isNotEmpty()) {
                        // The adapter is updated only when at least one post was removed.
                        postContentList.removeAll(result)
                        refreshAdapterData()
                    }
                }
            }

            CommunityObserverService.getJoinedPostIds().observe(viewLifecycleOwner) {
                val removeList = arrayListOf<PostContentItem>()
                for (post in postContentList) {
                    // Removes every post whose id is in the emitted collection.
                    if (it.contains(post.postInfo?.postID)) {
                        removeList.add(post)
                    }
                }
                if (removeList.isNotEmpty()) {
                    postContentList.removeAll(removeList)
                    refreshAdapterData()
                }
            }

            CommunityObserverService.observerPostUpdateJoinEvent(viewLifecycleOwner.lifecycle) {
                if (postContentList.isEmpty()) {
                    return@observerPostUpdateJoinEvent
                }
                val refreshId = it.postID
                var position = 0
                // Linear search by post id; when no post matches, position ends at the list size
                // and nothing changes.
                while (position < postContentList.count()) {
                    if (refreshId == postContentList[position].postInfo?.postID) {
                        break
                    }
                    position++
                }
                if (position < postContentList.size) {
                    val item = postContentList.removeAt(position)
                    // The new item keeps the old item's top flag, log id and place in the list,
                    // and picks up any preloaded comments for the post.
                    postContentList.add(position, PostContentItem(
                        it, this,
                        userInfoUtils,
                        item.top,
                        item.logId,
                        preLoadCommentMap[it.postID],
                        feedType = feedType
                    ))
                    refreshAdapterData()
                }
            }
            // 第一次进入，请求数据
            requestLoad(isRefresh = true, showLoading = true)

            // Registered again on each view creation; onDestroy unregisters it by passing false.
            accountService.registerUserInfoChangeListener(userInfoChangeListener, true)

        }
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        // Held weakly; see handleTrackEvent.
        nextHandlerRef = WeakReference(nextHandler)
    }

    override fun onResume() {
        super.onResume()
        // Sets the shared log id used by every tracking event here to the first post's log id, so
        // events after resuming carry this feed's id.
        postContentList.firstOrNull()?.let { item ->
            item.logId.let { logId ->
                FeedLogIdHolder.logId = logId
            }
        }
    }

    override fun onPageStart() {
        super.onPageStart()
        // The banner follows this fragment's page start and end.
        bannerFragment?.onPageStart()
    }

    override fun onPageEnd() {
        super.onPageEnd()
        bannerFragment?.onPageEnd()
        // Impression tracking stops on page end.
        impressionHelper?.stop()
    }

    override fun onReload() {
        requestLoad(isRefresh = true, showLoading = true)
    }

    fun getFeedScene(): String? {
        // Feed types 1 to 4 map to a scene name; any other type returns null, and toTrackEvent
        // then leaves feed_scene out of the event.
        feedType?.let { feedType ->
            when (feedType) {
                2 -> return "list_new"
                3 -> return "list_nearby"
                1 -> return "self_question"
                4 -> return "self_answer"
            }
        }
        return null
    }

    fun hasBanner(): Boolean {
        // True for types 2 and 3, but only type 2 observes and shows banner materials.
        return this.feedType == 3 || this.feedType == 2
    }

    fun getFeedType(): Int? {
        return this.feedType
    }

    // 更新刷新组件状态，isSuccess表示是否请求成功，isHasMore表示是否还有更多数据
    private fun finishLoad(isSuccess: Boolean, isHasMore: Boolean, isRefresh: Boolean) {
        // finishRefresh and finishLoadMore are called only if the matching animation is running,
        // so a load started without a gesture does not touch them.
        if (refresher?.isRefreshing == true) {
            refresher?.finishRefresh(isSuccess)
        }
        if (refresher?.isLoading == true) {
            refresher?.finishLoadMore(isSuccess)
        }
        // With more data the no-more flag is reset so the footer can load again. With no more data
        // on a successful load-more, the footer shows the no-more text after 200ms in
        // lifecycleScope, so it is cancelled if the fragment is destroyed first. A failed load
        // with no more data leaves load-more as it was.
        if (isHasMore) {
            refresher?.setNoMoreData(false)
            refresher?.setEnableLoadMore(true)
        } else if (isRefresh) {
            refresher?.setEnableLoadMore(false)
        } else if (isSuccess) {
            lifecycleScope.launch {
                delay(200L)
                refresher?.setEnableLoadMore(true)
                refresher?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    fun insertPost(post: PB_H_EI_COMMUNITY.PostInfo, logId: String) {
        var insertPosition = 0
        // Skips the leading pinned posts so a new post goes right after them: [top, top, normal]
        // gives position 2.
        while (true) {
            if (insertPosition >= postContentList.count()) {
                break
            }
            if (postContentList[insertPosition].top) {
                insertPosition++
            } else {
                break
            }
        }
        postContentList.add(
            insertPosition,
            PostContentItem(
                post, this, userInfoUtils,
                false,
                logId,
                preLoadCommentMap[post.postID],
                feedType = feedType
            )
        )
        // A partial update, not the full one, since only one item was added.
        dataAdapter.updateItems(postContentList, UpdateDataMode.PartUpdate)
        recycler_view?.let { recyclerView ->
            // 将新插入的帖子滚动到列表顶部
            val scroller = TopSmoothScroller(recyclerView.context)
            // TopSmoothScroller is given the new post's position as its target.
            scroller.targetPosition = insertPosition
            (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(scroller)
        }
        // Leaves any empty or loading state, since the list now has at least one post.
        showContent()
    }

    fun requestLoad(isRefresh: Boolean, showLoading: Boolean = false) {
        // Sends nothing while the feed type is unset.
        feedType?.let { feedType ->
            viewModel.loadCommunityContent(this, isRefresh, feedType, showLoading, userId ?: 0L)
        }
    }

    /**
     * Must run before onViewCreated: the first request, the banner check and the observed LiveData
     * all read feedType there.
     */
    fun setTypeAndUserId(feedType: Int, userId: Long = 0L) {
        this.feedType = feedType
        this.userId = userId
    }

    fun indexOfItem(targetItem: PostContentItem): Int {
        var index = 0
        for (item in postContentList) {
            // Matches by post id, so an item with no info matches a target with no info; returns
            // -1 when nothing matches.
            if (item.postInfo?.postID == targetItem.postInfo?.postID) {
                return index
            }
            index++
        }
        return -1
    }

    fun updatePostStatus(item: PostContentItem, toPrivate: Boolean) {
        item.postInfo?.let {
            val event = "pugc_status_change_click".toTrackEvent(
                "post_id" to it.postID.toString(),
                "log_id" to FeedLogIdHolder.logId,
                "is_private" to (!toPrivate).toTrackValue()
            )
            // The event is sent and the sheet is closed even when no activity is attached to show
            // the dialog.
            EventLogger.trackEvent(this, event)
            moreOptionFragment?.dismiss()

            // dialog text
            val postVisibilityStatus = Ref.ObjectRef<PB_H_EI_COMMUNITY.PostVisibilityStatus>()
            val alertCenterDialogText = when (toPrivate) {
                true -> {
                    postVisibilityStatus.element = PB_H_EI_COMMUNITY.PostVisibilityStatus.Visibility_Private
                    resources.getString(R.string.community_private_post)
                }
                false -> {
                    postVisibilityStatus.element = PB_H_EI_COMMUNITY.PostVisibilityStatus.Visibility_Public
                    resources.getString(R.string.community_public_post)
                }
            }
            val postId = item.postInfo?.postID ?: 0L
            // The confirm dialog is shown only while an activity is attached; cancel just
            // dismisses it.
            activity?.let { currentActivity ->
                AlertCenterDialog(currentActivity).setContent(alertCenterDialogText)
                    .setLeftButton(getResString(R.string.flutter_cancel), AlertDismissAction)
                    .setRightButton(getResString(R.string.ui_standard_confirm),
                        UpdatePostConfirmAction(currentActivity, this, alertCenterDialogText, postId, postVisibilityStatus, toPrivate))
                    .show()
            }
        }
    }

    override fun onItemClicked(item: PostContentItem, view: View) {
        activity?.let { currentActivity ->
            item.postInfo?.let { postInfo ->
                if (postInfo.isSpecialUgcType) {
                    CommunitySpecialDetailActivity.start(currentActivity, postInfo.postID, "list", item.preLoadList, item.postInfo)
                } else {
                    CommunityDetailActivity2.start(currentActivity, postInfo.postID, "list", item.preLoadList, item.postInfo)
                }
            }
        }

        // Tracking runs after navigation and only for posts found in the list; navigation does not
        // depend on the index.
        item.postInfo?.let { postInfo ->
            val position = indexOfItem(item) + 1
            if (position <= 0) {
                return
            }
            // The same is_default rule as impressions, but read from lastImpressionIndex rather
            // than getLastIndex.
            val lastTrackIndex = impressionHelper?.lastImpressionIndex ?: 0
            val trackHandler = activity as? ITrackHandler
            if (trackHandler != null) {
                val event = "pugc_click".toTrackEvent(
                    "post_id" to postInfo.postID.toString(),
                    "feed_scene" to getFeedScene(),
                    "log_id" to FeedLogIdHolder.logId,
                    "is_default" to (position <= lastTrackIndex + 1).toTrackValue(),
                    "is_self_post" to item.isCurrentUserAuthor().toTrackValue(),
                    "index" to position.toString(),
                    "is_private" to item.isPublic(),
                    "is_top" to item.top.toTrackValue(),
                    "coins" to postInfo.coins,
                    "ugc_type" to if (postInfo.isSpecialUgcType) "top" else "normal"
                )
                sendEvent(trackHandler, event)
            }
        }


    }

    override fun onMoreClick(item: PostContentItem, view: View) {
        // Returns without tracking or a menu when the item has no post info.
        val post = item.postInfo ?: return
        val event = "pugc_more_click".toTrackEvent(
            "post_id" to post.postID.toString(),
            "object" to "post",
            "log_id" to FeedLogIdHolder.logId,
            "answer_id" to null
        )
        EventLogger.trackEvent(this, event)
        // 点击的image
        val previewImage = when (post.images.isNullOrEmpty()) {
            true -> null
            else -> PostImage().apply { webUri = post.images[0] }
        }
        // The share entry is enabled only when isPublic() is false.
        val shareItem = BottomOptionItems.getShareItem().apply { setEnabled(!item.isPublic()) }
        //菜单选项
        val items = when {
            // 自己的帖子
            item.isCurrentUserAuthor() -> arrayOf(
                shareItem,
                if (post.postVisibilityStatus == 1) BottomOptionItems.getSetPublicItem() else BottomOptionItems.getSetPrivateItem(),
                BottomOptionItems.deletePostItem,
            )
            // 非自己帖子
            else -> arrayOf(
                shareItem,
                BottomOptionItems.getReportOptionItem()
            )
        }

        moreOptionFragment = BottomOptionFragment.newInstance(items) { option ->
            when (option.itemType) {
                //分享
                BottomOptionItems.TYPE_SHARE -> {
                    // Any earlier share processor is released before a new one replaces it.
                    this.shareProcessor?.release()
                    this.shareProcessor = ShareItemProcessor(this).also {
                        it.handle(option, post, previewImage)
                    }
                }
                //设置公开
                BottomOptionItems.TYPE_SHOW -> {
                    updatePostStatus(item, false)
                }
                //设置隐藏
                BottomOptionItems.TYPE_HIDE -> {
                    updatePostStatus(item, true)
                }
                //举报
                BottomOptionItems.TYPE_REPORT -> {
                    // A new report processor replaces the old reference without release.
                    this.reportProcessor = ReportItemProcessor(this).also {
                        it.handle(option, post)
                    }
                }
                //删除: the delete item has no item type of its own
                else -> if (option == BottomOptionItems.deletePostItem) OnMoreClickAction(this, post, item, previewImage)(option)
            }
        }
        moreOptionFragment?.apply {
            addOnDismissCallback {
                // Clearing the reference keeps later dismiss calls off a sheet that is already
                // gone.
                moreOptionFragment = null
            }
        }
        moreOptionFragment?.show(childFragmentManager, "tag_more")
    }

    override fun onPlusClick(item: PostContentItem, view: View) {
        val currentActivity = activity
        // Does nothing unless the host is a BaseActivity, whose current page name goes to the
        // membership service.
        if (currentActivity is BaseActivity) {
            val event = "subscribe_page_entry_click".toTrackEvent("type" to "badge")
            sendEvent(currentActivity as ITrackHandler, event)

            ClaymoreServiceLoader.loadFirst(IMembershipService::class.java).launchForPlusClick(object : MembershipPage {}, currentActivity.currentPageInfo?.pageName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //判断值不空  才进行赋值
        feedType?.let {
            outState.putInt("KEY_TYPE", it)
            outState.putBoolean("KEY_REFRESH_ENABLE", refreshEnabled)
        }
        userId?.let {
            outState.putLong("KEY_USER_ID", it)
        }
    }

    /**
     * After a user info change, each item is told the current user id; nothing happens when the
     * account has no user info.
     */
    private val userInfoChangeListener: () -> Unit = {
        accountService.userInfo?.userId?.let { currentUserId ->
            for (item in postContentList) {
                item.notifyUserClick(currentUserId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //关闭弹窗
        moreOptionFragment?.dismiss()
        shareProcessor?.release()
        shareProcessor = null
        accountService.registerUserInfoChangeListener(userInfoChangeListener, false)
    }

    // 组装埋点事件，值为 null 的参数不上报
    private fun String.toTrackEvent(vararg pairs: Pair<String, Any?>): TrackEvent {
        val event = TrackEvent.create(this)
        for ((key, value) in pairs) {
            if (value != null) {
                // A key given twice keeps the later value.
                event.params[key] = value
            }
        }
        return event
    }

    private fun sendEvent(handler: ITrackHandler?, event: TrackEvent) {
        // Goes to the given handler when there is one, otherwise the event is reported without a
        // handler.
        if (handler != null) {
            EventLogger.trackEvent(handler, event)
        } else {
            EventLogger.reportEvent(event)
        }
    }
}
