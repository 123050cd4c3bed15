/*
 * Shows the members of one group chat in a vertical list. onCreate reads chat_id and post_user_id
 * from the intent, observes the view model's members and starts a load behind the global loading
 * view. A non-empty result becomes GroupMemberItems that replace the adapter contents and set the
 * title count, while an empty result shows the network error. onReload repeats the load with the
 * stored chatId, and block changes redraw every row.
 */
package com.ss.android.business.community.members

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.renvenia.android.h.intelligence.R
import feed.list.FeedAdapter
import router.Router

import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository
import com.ss.commonbusiness.context.load.BaseLoadActivity

class GroupMembersActivity : BaseLoadActivity() {

    private val titleBar by lazy {
        this.findViewById<CommonToolBar>(R.id.title_bar)
    }

    private val groupListView: RecyclerView by lazy {
        this.findViewById<RecyclerView>(R.id.group_list)
    }


    private val adapter by lazy {
        FeedAdapter()
    }

    private val viewModel: GroupMembersViewModel by viewModels()

    /**
     * Kept as a field so onReload can repeat the load; it stays 0 when the intent has no chat_id.
     */
    private var chatId: Long = 0L


    override fun getLayoutResId(): Int? {
        return R.layout.community_grop_members_activity_layout
    }

    override fun getLoadTargetView(): View {
       return groupListView
    }

    override fun onReload() {
        // Switches away from the error view that an empty result leaves before showing loading
        // again.
        showContent()
        showGlobalLoading()
        viewModel.loadGroupMembers(chatId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A count of 0 puts "-" in the title until members arrive.
        updateMemberCount(0)
        titleBar.setLeftIconClick {
            this.finish()
        }
        groupListView.adapter = adapter
        groupListView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        chatId = intent.getLongExtra("chat_id", 0L)
        val postUserId = intent.getLongExtra("post_user_id", 0L)
        viewModel.members.observe(this, Observer {
            hideGlobalLoading()
            // The view model posts an empty list when the chat has no member ids, and here that
            // case is shown as a network error.
            if (it.isEmpty()) {
                showError(getString(R.string.flutter_net_error_tips))
            } else {
                val targetItems = mutableListOf<GroupMemberItem>()
                for (member in it) {
                    targetItems.add(GroupMemberItem(member, postUserId, itemClickListener))
                }
                adapter.updateItems(targetItems, UpdateDataMode.FullUpdate)
                updateMemberCount(targetItems.size)
            }

        })
        showGlobalLoading()
        viewModel.loadGroupMembers(chatId)
        // Rows read block state while binding, so a full rebind is enough to refresh their block
        // tags; the callback's arguments are not used.
        BlockUserRepository.observerBlockChangeListener(lifecycle) { isBlock, userId ->
            adapter.notifyDataSetChanged()
        }
    }


    fun updateMemberCount(count: Int) {
        // Zero or a negative count shows "-", while 12 shows "12".
        val countStr = if (count > 0) {
            count.toString()
        } else {
            "-"
        }

        titleBar.setTitle(String.format(getString(R.string.community_group_num_members), countStr))
    }

    /**
     * Opens the tapped member's profile, passing that member's user id under key_user_id.
     */
    private val itemClickListener: (UserInfo) -> Unit = {
        val routeBuilder = Router.buildRoute(this@GroupMembersActivity, "pribelor://community_profile")
        routeBuilder.intent.putExtra(
            "key_user_id",
            it.userId
        )
        routeBuilder.open()
    }
}
