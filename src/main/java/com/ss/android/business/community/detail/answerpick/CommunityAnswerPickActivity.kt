/*
 * Shows the answers of one post so its author can pick a single best answer, then confirms the
 * pick through SelectBestAnswerDialog. onCreate reads the PostInfo extra "post_info", asks the
 * view model to load the answer list and starts a refresh. The view model's answerList and
 * loadState are observed through observer objects that receive this activity. List items report
 * check changes and clicks back through AnswerPickCallback, and the shared
 * selectedItem/selectedCheckBox pair decides whether the confirm button is enabled.
 */
package com.ss.android.business.community.detail.answerpick

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import app.core.base.business.community.detail.answerpick.AnswerListObserver
import app.core.base.business.community.detail.answerpick.BestAnswerRefreshListener
import app.core.base.business.community.detail.answerpick.LoadStateObserver
import com.ss.android.business.community.dialog.SelectBestAnswerDialog
import app.core.base.business.community.event.CommunityEvent
import logging.AppLogger
import feed.list.FeedAdapter as ChatAdapter
import router.RouteBuilder
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.welsato.common.track.PageInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.commonbusiness.context.load.BaseLoadActivity
import org.greenrobot.eventbus.EventBus

class CommunityAnswerPickActivity : BaseLoadActivity(), AnswerPickCallback {

    private var postInfo: PostInfo? = null
    internal var postContentId: Long = 0
    /**
     * Holds the comment ID of the post's current best answer, or null when it has none; it is
     * internal, like the fields below, so other classes in the module can read it.
     */
    internal var excludeCommentId: Long? = null
    /**
     * This field and selectedCheckBox together track the one current pick; the check box is kept
     * so it can be unchecked when another answer is chosen.
     */
    private var selectedItem: AnswerPickItem? = null
    private var selectedCheckBox: CompoundButton? = null
    internal val viewModel by viewModels<CommunityAnswerPickViewModel>()
    internal val dataAdapter by lazy {
        ChatAdapter()
    }
    internal val answerItems = arrayListOf<AnswerPickItem>()
    internal val userInfoUtils = UserInfoUtils(lifecycle)

    override fun getLayoutResId(): Int? {
        return R.layout.community_detail_answer_pick_layout
    }

    override fun getLoadTargetView(): View? {
        return findViewById<RecyclerView>(R.id.recycler_view)
    }

    /**
     * The page name is fixed here, which is why setCurrentPageInfo below ignores what it is given.
     */
    override fun getCurrentPageInfo(): PageInfo = PageInfo.create("pugc_best_answer_choose_page")

    override fun setCurrentPageInfo(info: PageInfo?) {}

    /**
     * Example: A is checked, so A is stored and confirm is enabled; then B is checked, so B is
     * stored and A is unchecked in code. An uncheck report for A then differs from the stored box
     * B and is ignored, so B stays selected.
     */
    override fun onCheckedChanged(item: AnswerPickItem, checkBox: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            val lastSelected = selectedCheckBox
            selectedItem = item
            selectedCheckBox = checkBox
            findViewById<FlatButton>(R.id.confirm_button)?.isEnabled = true
            // Only one answer can stay selected at a time
            if (lastSelected != checkBox && lastSelected != null) {
                lastSelected.isChecked = false
            }
        } else {
            val lastSelected = selectedCheckBox
            // Only unchecking the stored box clears the selection and disables confirm; any other
            // uncheck changes nothing.
            if (lastSelected == checkBox) {
                lastSelected?.isChecked = false
                selectedItem = null
                findViewById<FlatButton>(R.id.confirm_button)?.isEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftIconClick {
            onBackPressed()
        }
        (findViewById<CommonToolBar>(R.id.toolbar).titleText as? CommonTextView)?.setFont(
            R.font.ui_standard_redhat_display_medium, 500)

        findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(
                this@CommunityAnswerPickActivity,
                RecyclerView.VERTICAL, false
            )
            adapter = dataAdapter
        }
        // Both observers get the activity itself, so they can reach its internal adapter, list and
        // view model.
        viewModel.answerList.observe(this, AnswerListObserver(this))
        viewModel.loadState.observe(this, LoadStateObserver(this))
        findViewById<FlatButton>(R.id.confirm_button)?.setOnClickListener {
            // Without a selected comment ID the click does nothing.
            val id = selectedItem?.comment?.commentID ?: return@setOnClickListener
            // isShield is true only when the comment's answerType equals 1.
            val isShield = selectedItem?.comment?.commentExtra?.answerType == 1
            // Only a result of 0 posts the community event and closes the page; any other result
            // leaves the page open for another try.
            val onSelect: (res: Int) -> Unit = { res ->
                if (res == 0) {
                    EventBus.getDefault().post(CommunityEvent(200))
                    finish()
                }
            }
            // Falls back to status 2 when no PostInfo was received; the dialog may return null, in
            // which case nothing is shown.
            SelectBestAnswerDialog.newInstance(
                postContentId, id, isShield, this, onSelect,
                postInfo?.postVisibilityStatus ?: 2
            )?.show(supportFragmentManager, "select_best_answer")

        }
        // All loading hangs on this extra: if it is missing or is not a PostInfo, no list is
        // requested and no refresh listener is set.
        intent?.getSerializableExtra("post_info")?.let {
            (it as? PostInfo)?.let {
                postContentId = it.postID
                postInfo = it
                excludeCommentId = it.bestAnswer?.commentID
                // A post ID of 0 is treated as unusable and only logged, yet the refresh listener
                // is still installed and auto-refresh still starts below.
                if (postContentId != 0L) {
                    viewModel.loadBestAnswerList(postContentId)
                } else {
                    AppLogger.e(
                        "CommunityAnswerPickActivity",
                        "not available postContentId = $postContentId excludeCommentId = $excludeCommentId"
                    )
                }
                // The listener is set before autoRefresh so that the refresh it starts reaches
                // BestAnswerRefreshListener.
                findViewById<RefreshContainer>(R.id.refresher)?.setOnRefreshListener(
                    BestAnswerRefreshListener(this)
                )
                findViewById<RefreshContainer>(R.id.refresher)?.autoRefresh()
            }
        }

        ActivityAgent.onTrace("com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity", "onCreate", false)
    }

    override fun onItemClick(item: AnswerPickItem, view: View) {
        // Opens the answer detail for the clicked comment with the same post, passing true for
        // community_answer_can_change.
        RouteBuilder.buildRoute(this, "pribelor://community_answer_detail").apply {
            this.intent.putExtra("post_info", postInfo)
            this.intent.putExtra("community_answer_can_change", true)
            this.intent.putExtra("community_comment_id", item.comment.commentID)
            this.open()
        }
    }

    /**
     * Reloads through the same auto-refresh as onCreate, so it goes through the refresh listener
     * installed there.
     */
    override fun onReload() {
        findViewById<RefreshContainer>(R.id.refresher)?.autoRefresh()
    }

    override fun onResume() {
        // Each lifecycle override wraps its super call in ActivityAgent.onTrace calls, true before
        // and false after.
        ActivityAgent.onTrace("com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
