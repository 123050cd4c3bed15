/*
 * Shows the current user's blocked accounts in a refreshable list and lets them unblock each one.
 * onCreate binds the adapter to the shared blockMembers list and connects the refresh container to
 * the view model, since both pull-to-refresh and load-more call loadBlockUserList. A successful
 * blockUserResult replaces the whole list. unBlockResult and the repository's block-change
 * callback each remove single entries from that list. After every change, refreshEmptyState
 * switches between the empty and content views and updates the count title. The Plus and badge
 * callbacks log tracking events or open pages through services from ClaymoreServiceLoader.
 */
package com.ss.android.business.community.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import router.Router
import com.ss.android.common.utility.extension.getResString
import app.toast.ToastManager
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.community.ICommunityService
import com.ss.android.service.membership.IMembershipService
import platform.shared.base.membership.page.MembershipPage
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository
import com.ss.commonbusiness.context.load.BaseLoadActivity
import feed.list.FeedAdapter as ChatAdapter

class BlockListActivity : BaseLoadActivity(), BlockItemCallback  {

    /**
     * The lookup and layout-manager setup run on first access, which happens in onCreate after
     * super.onCreate.
     */
    private val blockListView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.block_list_view).apply {
            layoutManager = LinearLayoutManager(this@BlockListActivity)
        }
    }

    private val refreshContainer: RefreshContainer by lazy {
        findViewById<RefreshContainer>(R.id.refresh_container)
    }

    internal val viewModel: BlockListViewModel by viewModels()

    private val adapter: ChatAdapter by lazy { ChatAdapter() }
    /**
     * This list is the adapter's data source and is changed in place by the load, unblock and
     * block-change paths.
     */
    private val blockMembers = mutableListOf<BlockMemberItem>()
    private val blockTitle: TextView by lazy {
        findViewById<TextView>(R.id.block_title)
    }

    private fun updateBlockTitle(single: Int?){
        // A null count shows a placeholder, so null gives "-" and 3 gives "3", which fills the
        // string's format argument.
        blockTitle.text = getString(R.string.community_block_list_count).format((single ?: '-').toString())
    }

    /**
     * Every BlockMemberItem receives this callback and the click callback below.
     */
    private val unBlockListener: (BlockMemberItem) -> Unit = { member ->
        viewModel.unBlock(member)
    }

    /**
     * Opens the community profile route, with the member's id passed under "key_user_id".
     */
    private val itemClickListener:(BlockMemberItem) -> Unit = { member ->
        val route = Router.buildRoute(this, "pribelor://community_profile")
        route.intent.putExtra("key_user_id", member.userInfo.userId)
        route.open()
    }

    /**
     * A count of zero shows the empty view. The title is updated in both branches.
     */
    private fun refreshEmptyState(totalSize:Int){
        if(totalSize == 0){
            showEmpty(getString(R.string.community_no_content_yet))
        }else {
            showContent()
        }
        updateBlockTitle(totalSize)
    }

    override fun getLayoutResId(): Int? = R.layout.community_block_list_activity_layout

    override fun getLoadTargetView(): View = blockListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.block_back).setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        // The title shows "-" until the first result arrives.
        updateBlockTitle(null)
        blockListView.adapter = adapter
        adapter.updateItems(blockMembers, UpdateDataMode.FullUpdate)
        // Load-more and refresh call the same loader with no paging arguments. Each result then
        // replaces the whole list.
        refreshContainer.setOnLoadMoreListener {
            viewModel.loadBlockUserList()
        }
        refreshContainer.setOnRefreshListener {
            viewModel.loadBlockUserList()
        }
        // The boolean from loadingState turns load-more on or off.
        viewModel.loadingState.observe(this) {
            refreshContainer.setEnableLoadMore(it)
        }
        viewModel.blockUserResult.observe(this) {
            // status 0: the list was loaded successfully
            if (it.status == 0) {
                blockMembers.clear()
                // Items are rebuilt from the users on every successful load, so selection flags on
                // earlier items do not carry over.
                blockMembers.addAll(it.users.map { user ->
                    BlockMemberItem(user, unBlockListener, itemClickListener,this)
                })
                adapter.updateItems(blockMembers, UpdateDataMode.FullUpdate)
                // Both finish calls are made because the result can come from either a refresh or
                // a load-more.
                refreshContainer.finishLoadMore()
                refreshContainer.finishRefresh()
                refreshEmptyState(blockMembers.size)
            } else {
                refreshContainer.finishLoadMore()
                refreshContainer.finishRefresh()
                // On failure an existing list stays visible. The network error appears only when
                // there is nothing to show.
                if (blockMembers.isEmpty()) {
                    showNetworkError()
                }
            }

        }
        viewModel.unBlockResult.observe(this){
            val success = it.second
            if(success){
                // The unblocked item is removed by list equality, and the adapter gets a partial
                // update.
                blockMembers.remove(it.first)
                adapter.updateItems(blockMembers, UpdateDataMode.PartUpdate)
                refreshEmptyState(blockMembers.size)
                ToastManager.builder(this).showUnlessShowing(getResString(R.string.community_successful_operation))
            }else{
                // On failure the selection is cleared and only that row is redrawn. The index is
                // -1 if the item has already left the list, for example after a reload.
                it.first.isSelected = false
                val index = blockMembers.indexOf(it.first)
                if(index >= 0){
                    adapter.notifyItemChanged(index)
                }
            }
        }
        // The first load starts here, after every observer is registered.
        refreshContainer.autoRefresh()

        // This callback is tied to the lifecycle. It reacts only to unblock events, removing the
        // matching user by id, and does nothing if that id is not in the list.
        BlockUserRepository.observerBlockChangeListener(lifecycle) { isBlock, userId ->
            if (!isBlock) {
                val target = blockMembers.find { it.userInfo.userId == userId }
                if (target != null) {
                    blockMembers.remove(target)
                    adapter.updateItems(blockMembers, UpdateDataMode.FullUpdate)
                    refreshEmptyState(blockMembers.size)
                }
            }
        }
    }

    override fun onReload() {
        // When offline, an error is shown and no refresh is started.
        if(!NetworkUtils.isNetworkAvailable(this)){
            showError(getString(R.string.ui_standard_network_exception))
            return
        }
        refreshContainer.autoRefresh()
        showContent()
    }

    override fun showPlus(item: BlockMemberItem) {
        // Null values are skipped when filling params. The only pair here has a non-null value.
        val pairs = arrayOf<Pair<String, Any?>>("type" to "badge")
        val event = TrackEvent.create("subscribe_page_entry_impression")
        for ((key, value) in pairs) {
            if (value != null) {
                event.params.put(key, value)
            }
        }
        EventLogger.trackEvent(this, event)
    }

    override fun clickPlus(item: BlockMemberItem) {
        val pairs = arrayOf<Pair<String, Any?>>("type" to "badge")
        val event = TrackEvent.create("subscribe_page_entry_click")
        for ((key, value) in pairs) {
            if (value != null) {
                event.params.put(key, value)
            }
        }
        EventLogger.trackEvent(this, event)
        // currentPageInfo may be null, and in that case a null page name is passed.
        ClaymoreServiceLoader.loadFirst(IMembershipService::class.java).launchForPlusClick(object : MembershipPage {}, currentPageInfo?.pageName)
    }

    override fun clickBadge(item: BlockMemberItem) {
        ClaymoreServiceLoader.loadFirst(ICommunityService::class.java).jumpBadgePage(this, item.userInfo.userId)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras.
         */
        fun start(activity: Activity) {
            val intent = Intent().apply {
                setClass(activity, BlockListActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }
}
