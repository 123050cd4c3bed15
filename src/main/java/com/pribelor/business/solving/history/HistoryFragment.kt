/*
 * Shows a paged history list of questions in a RecyclerView with pull-to-refresh and load-more,
 * fed by a fragment-scoped list view model and an activity-scoped HistoryViewModel. Each question
 * list the view model emits becomes HistoryItem rows: during load-more only the rows after the
 * last shown question are appended, and otherwise the whole list is replaced. Load-state emissions
 * then end the refresh or load-more spinner. Entering edit mode through setEditMode with a host
 * container shows checkboxes and a delete bar, and the selection is kept in two parallel id lists
 * that collectSelection rebuilds from the rows. Deletion goes through the view model with callback
 * objects that end in onDeleteSuccess, while refund and event-bus updates patch single rows in
 * place.
 */
package com.pribelor.business.solving.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import app.business.solving.history.event.bus.HistoryEventBus
import app.business.solving.history.list.HistoryDeleteCallback
import app.business.solving.history.list.HistoryItemClickListener
import app.business.solving.history.list.HistoryLoadMoreListener
import app.business.solving.history.list.HistoryRefreshListener
import app.business.solving.history.list.HistoryRefundDeleteCallback
import app.business.solving.history.list.HistoryViewModel
import app.business.solving.history.list.ImpressionTracker
import app.business.solving.history.refund.QuestionUtils
import com.ss.commonbusiness.context.page.BasePageFragment
import logging.AppLogger
import app.common.core.view.ext.util.goneView
import app.common.core.view.ext.util.onClick
import app.common.core.view.ext.util.visibleView
import app.common.core.widget.load.VerticalLoadStatus
import app.core.main.widget.dialog.helper.DialogHelper
import app.feed.list.adapter.base.BaseItem
import app.feed.list.adapter.base.ChatAdapter
import app.feed.widget.decoration.divider.OnlyHasOneItemDividerColorDecoration
import com.renvenia.android.h.intelligence.R
import app.track.event.model.EventBuilder
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.ui_standard.dialog.AlertCenterDialog
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.context.load.CommonLoadState
import kotlinx.android.synthetic.main.flutter_history_fragment.*
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HistoryFragment : BasePageFragment() {
    /**
     * The JvmName annotations give these delegated properties distinct JVM getter names, so they
     * do not clash with the public getListViewModel, getViewModel and getAdapter functions below,
     * which would otherwise compile to the same signatures.
     */
    @get:JvmName("listViewModelValue")
    private val listViewModel: HistoryFragmentViewModel by viewModels()
    /**
     * Shared with the host activity; its loadState decides whether a repeat refresh is needed, and
     * it publishes unread question ids.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: HistoryViewModel by activityViewModels()
    @get:JvmName("adapterValue")
    private val adapter: ChatAdapter by lazy { ChatAdapter() }
    /**
     * The rows currently shown, kept in step with the adapter; onDeleteSuccess casts it to
     * ArrayList and removes from it in place, and the load-more path appends to it when it is one.
     */
    private var items: List<BaseItem> = listOf()
    /**
     * Read from the "index" argument in onViewCreated. Value 6 switches selection matching and
     * deletion to question ids, 1 turns on unread status updates, 7 picks another empty text, and
     * 3 or 5 pick another page name.
     */
    private var fragmentType: Int = 0
    private var selectMode = false
    private var allSelected = false
    /**
     * When true, onViewCreated schedules a refresh without waiting for the host to call
     * triggerRefresh.
     */
    private var loadImmediately = false
    private var pageTracker: ImpressionTracker? = null

    /**
     * Makes finishLoading treat the first completion as a refresh, even when it was not started by
     * pull-to-refresh.
     */
    private var firstLoad = true
    /**
     * Gate in triggerRefresh: the first call always refreshes, later calls only when the view
     * model asks for it.
     */
    private var hasRefreshed = false
    /**
     * Elapsed-realtime stamp of the last successful refresh, handed to viewModel.loadState to
     * decide whether to refresh again.
     */
    private var lastRefreshTime = 0L
    /**
     * Question ids of the selected deletable rows, filled in the same order as selectedRefundIds
     * so both lists describe the same rows.
     */
    private var selectedIds = mutableListOf<Long>()
    // 选中条目的 groupSessionId 列表
    private var selectedRefundIds = mutableListOf<Long>()
    /**
     * The delete bar container from setEditMode; it is null until edit mode is first entered, so
     * the delete-button updates and the removal methods do nothing before that.
     */
    private var deleteBar: RelativeLayout? = null
    /**
     * Set in onViewCreated and shown by the Empty load state.
     */
    private var emptyTips = ""
    override fun fragmentLayoutId(): Int {
        return R.layout.flutter_history_fragment
    }

    /**
     * Stores the chosen info through setCurPageInfo before returning it; before onViewCreated
     * fragmentType is still 0, so the main page info is used.
     */
    override fun getPageInfo(): PageInfo {
        setCurPageInfo(
            when (fragmentType) {
                3, 5 -> PageInfo.create(
                    "pending_list_page"
                )
                else -> PageInfo.create(
                    "question_history_main_page"
                )
            }
        )
        return curPageInfo
    }

    companion object {
        /**
         * Arguments are kept in a Bundle so they survive fragment recreation; for example
         * newInstance(6, true) gives a list that refreshes about 200 ms after its view is created.
         */
        fun newInstance(index: Int, loadImmediately: Boolean): HistoryFragment {
            val f = HistoryFragment()
            val b = Bundle()
            b.putInt("index", index)
            b.putBoolean("load_immediately", loadImmediately)
            f.arguments = b
            return f
        }
    }

    fun getItems() = items
    fun getListViewModel() = listViewModel
    fun getAdapter() = adapter
    fun getViewModel() = viewModel
    fun getSelectedIds() = selectedIds
    fun getSelectedRefundIds() = selectedRefundIds
    /**
     * Only types 1, 2, 6 and 7 have a status name; every other type gets an empty string.
     */
    fun getStatusName() =
        when (fragmentType) {
            1 -> "unread"
            2 -> "viewd"
            6 -> "answers"
            7 -> "online_tutor"
            else -> ""
        }

    fun isSelectMode() = selectMode
    fun isAllSelected() = allSelected
    /**
     * Only sets the flag; rows and the delete bar are left alone, and the next collectSelection
     * recomputes the flag from the rows.
     */
    fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
    }

    /**
     * Returns early when the fragment is detached or its view is not created yet. On the first
     * pass it always refreshes; after that it refreshes only when
     * viewModel.loadState(fragmentType, lastRefreshTime) returns true. The tracking event fires
     * only once onViewCreated has set pageTracker.
     */
    fun triggerRefresh() {
        if (activity == null || refresher == null) {
            return
        }
        // 未刷新过或需要重新刷新时才刷新
        if (!hasRefreshed || viewModel.loadState(fragmentType, lastRefreshTime)) {
            hasRefreshed = true
            refresher?.autoRefresh()
            // 历史记录刷新埋点
            pageTracker?.let { tracker ->
                val handler = tracker.trackHandler
                val event = EventBuilder.create("history_refresh")
                if (handler != null) {
                    EventLogger.log(handler, event)
                } else {
                    EventLogger.log(event)
                }
            }
        }
    }

    /**
     * The base page's empty, error and network-error views are placed over the recycler view.
     */
    override fun obtainLoadTargetView(): View {
        return rv_history
    }

    /**
     * pageVisible limits which page may change the host activity's edit icon.
     */
    override fun onPageEnd() {
        pageVisible = false
        super.onPageEnd()
    }

    override fun onPageStart() {
        pageVisible = true
        super.onPageStart()
    }

    /**
     * A retry from the error view starts the same pull-to-refresh flow.
     */
    override fun onReload() {
        super.onReload()
        refresher?.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners get this fragment; load-more stays off until a Content state arrives.
        refresher.setOnRefreshListener(HistoryRefreshListener(this))
        refresher.setOnLoadMoreListener(HistoryLoadMoreListener(this))
        refresher.setEnableLoadMore(false)
        rv_history.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_history.adapter = adapter
        rv_history.apply {
            // Checking the decoration count keeps the divider from being added twice to the same
            // RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    OnlyHasOneItemDividerColorDecoration(
                        context,
                        OrientationHelper.VERTICAL,
                        24f,
                        32f,
                        32f,
                        24f,
                        0
                    )
                )
            }
        }
        viewModel.unreadQuestionIdLiveData
        // fragmentType is read only here, after the list setup, so any earlier use sees the
        // default 0.
        fragmentType = arguments?.getInt("index") ?: 0

        // The tracker receives null when the host activity is not an ITrackHandler.
        pageTracker = ImpressionTracker(activity as? ITrackHandler)
        loadImmediately = arguments?.getBoolean("load_immediately") ?: false

        // Type 7 uses its own empty text; every other type shows the no-answer text.
        emptyTips = if(fragmentType == 7) {
            getString(R.string.flutter_history_empty_tips)
        } else {
            getString(R.string.solving_no_answer_yet)
        }

        // 替换空态样式，高度为 204dp
        load?.replaceEmptyLoadStatus(
            VerticalLoadStatus(
                height = (BaseApplication.instance.resources.displayMetrics.density * 204 + 0.5f).toInt()
            )
        )
        // Finds the first HistoryItem that matches both the cell id and the session id. It clears
        // isUpdated and redraws the list only if the flag was set, and it stops after that row
        // either way.
        HistoryEventBus.hideDeleteButtonEvent().observe(viewLifecycleOwner) { hide ->
            for (item in items) {
                if (item !is HistoryItem) {
                    continue
                }
                if (item.question.questionId != hide.cellId || item.question.groupSessionId != hide.sessionId) {
                    continue
                }
                if (item.question.chatSession?.isUpdated == true) {
                    item.question.chatSession?.isUpdated = false
                    adapter.updateWholeDataSet(items, UpdateDataMode.FullUpdate)
                }
                break
            }
        }

        // Each emission builds new HistoryItems with visible = selectMode and selected =
        // allSelected, so in edit mode with everything selected, newly loaded rows also start
        // selected.
        listViewModel.getQuestionsLiveData().observe(viewLifecycleOwner) { questions ->
            val questionItems = questions.map {
                HistoryItem(
                    question = it,
                    premium = true,
                    deletable = false,
                    expandListener = HistoryItemClickListener(this, questions),
                    itemCountInSection = questions.size,
                    visible = selectMode,
                    selected = allSelected
                )
            }
            // filterItems is an ArrayList, so the later ArrayList casts on items succeed once it
            // is assigned to items.
            var filterItems = mutableListOf<HistoryItem>()
            filterItems.addAll(questionItems)
            // Restores earlier selection across reloads: type 6 matches rows by questionId against
            // selectedIds, and the other types match by groupSessionId against selectedRefundIds.
            if (fragmentType == 6) {
                val idsSet = selectedIds.toHashSet()
                for (i in 0 until filterItems.size) {
                    if (idsSet.contains(filterItems[i].question.questionId)) {
                        filterItems[i].selected = true
                    }
                }
            } else {
                val idsSet = selectedRefundIds.toHashSet()
                for (i in 0 until filterItems.size) {
                    if (idsSet.contains(filterItems[i].question.groupSessionId)) {
                        filterItems[i].selected = true
                    }
                }
            }
            //加载更多返回的数据中可能包含已展示的问题，过滤掉重复的数据再展示
            if (listViewModel.isLoadingMore()) {
                // Finds the last shown question in the new list and appends only what follows it.
                // For example, if the shown list ends with 42 and the response is 40..44, then 43
                // and 44 are appended. If 42 is missing or comes last, nothing is appended. If
                // items is empty, last() throws and the catch replaces the whole list.
                try {
                    var dataList = listOf<HistoryItem>()
                    val lastItem = items.last()
                    if (lastItem is HistoryItem) {
                        for (i in filterItems.indices) {
                            if (lastItem.question.questionId == filterItems[i].question.questionId) {
                                if (filterItems.size > i + 1) {
                                    dataList = filterItems.subList(i + 1, filterItems.size)
                                }
                                break
                            }
                        }
                        if (dataList.isNotEmpty()) {
                            // start is taken before the append, so with 20 rows shown and 2 new
                            // ones the call becomes notifyItemRangeInserted(20, 2).
                            var start = this.items.size
                            (this.items as? ArrayList<BaseItem>)?.addAll(dataList)
                            // The adapter list is extended directly so only the new rows are
                            // inserted instead of rebinding everything.
                            adapter.items.addAll(dataList)
                            adapter.notifyItemRangeInserted(start, dataList.size)
                        }
                    }
                } catch (e: Exception) {
                    // 出现异常时直接用全量的数据reset view
                    this.items = filterItems
                    adapter.updateWholeDataSet(this.items)
                }
            } else {
                this.items = filterItems
                adapter.updateWholeDataSet(this.items)
            }

            // An empty result turns load-more off; only a later Content state turns it back on.
            if (items.isEmpty()) {
                refresher.setEnableLoadMore(false)
            }
            // Rebuilds both id lists and allSelected from the selected flags just set on the rows.
            collectSelection()
            AppLogger.d("HistoryFragment", "QuestionData ViewModel fragment$fragmentType $isVisible $pageVisible")
            // Only the visible page changes the host's edit icon; in select mode the icon is left
            // as it is.
            if (pageVisible) {
                if (items.isEmpty()) {
                    (activity as? BaseHistoryActivity)?.disableHistoryEditIcon()
                    (activity as? BaseHistoryActivity)?.onHistoryEmpty()
                } else {
                    if (!selectMode) {
                        updateRightIcon()
                    }
                }
            }
        }

        listViewModel.getErrorLiveData().observe(viewLifecycleOwner) { }
        // Empty and Content finish loading as a success, and Error and NetworkError finish it as a
        // failure, which decides whether lastRefreshTime is updated.
        listViewModel.getLoadState().observe(viewLifecycleOwner) {
            when (it) {
                CommonLoadState.Empty -> {
                    showEmpty(emptyTips)
                    finishLoading(true)
                }

                CommonLoadState.Content -> {
                    showContent()
                    // Load-more is enabled only once real content has arrived.
                    refresher.setEnableLoadMore(true)
                    finishLoading(true)
                }

                CommonLoadState.Error -> {
                    showError()
                    finishLoading(false)
                }

                // When rows are already shown they stay on screen, and the network message is
                // shown on the top activity instead of replacing the list.
                CommonLoadState.NetworkError -> {
                    if (items.isEmpty()) {
                        showNetworkError()
                    } else {
                        DialogHelper.make(ActivityStack.getTopActivity())
                            .show(ActivityStack.getTopActivity().getString(R.string.ui_standard_network_exception))
                    }
                    finishLoading(false)
                }

                else -> {
                }
            }
        }

        // Only type 1 reacts to unread question ids from the shared view model.
        if (fragmentType == 1) {
            viewModel.unreadQuestionIdLiveData.observe(viewLifecycleOwner) {
                it?.apply {
                    updateStatusForQuestion(it)
                }
            }
        }
        // triggerRefresh is posted 200 ms later on the refresher's message queue.
        if (loadImmediately) {
            refresher?.postDelayed({
                triggerRefresh()
            }, 200L)
        }
        // 监听话题/题目退款逻辑
        QuestionUtils.getDataChangeFlow()
            .onEach { pair ->
                AppLogger.logger.d("received refund data changed $pair")
                // For each flow value, the rows whose question belongs to the group in pair.first
                // are collected with their indexes. Premium is recomputed and the row is redrawn
                // only when it changed. Collection stops when the view's lifecycle scope ends.
                items.mapIndexedNotNull { index, item ->
                    if (item is HistoryItem && QuestionUtils.isQuestionOrSolutionGroup(item.question, pair.first)) {
                        index to item
                    } else {
                        null
                    }
                }.forEach { (index, value) ->
                    val newPremium = QuestionUtils.isPremium(value.question, pair.first)
                    if (value.premium != newPremium) {
                        value.premium = newPremium
                        adapter.updateWholeDataSet(this.items)
                        adapter.notifyItemChanged(index)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * Works on adapter.getData() rather than items. Every row with this questionId whose
     * statusType is 4 becomes 6, and a single full update runs after the loop only if at least one
     * row changed.
     */
    private fun updateStatusForQuestion(questionId: Long) {
        val items = adapter.getData()
        var needUpdate = false
        for (item in items) {
            val question = (item as? HistoryItem)?.question
            if (question != null && question.questionId == questionId) {
                val status = question.chatSession
                if (status != null && status.statusType == 4) {
                    status.statusType = 6
                    needUpdate = true
                }
            }
        }
        if (needUpdate) {
            adapter.updateWholeDataSet(items, UpdateDataMode.FullUpdate)
        }
    }

    /**
     * Does nothing on a hidden page; otherwise it enables the host's edit icon when rows exist and
     * disables it when the list is empty.
     */
    fun updateRightIcon() {
        var enable = items.isNotEmpty()
        AppLogger.d("HistoryFragment", "checkRightIconEnable fragment$fragmentType $isVisible $pageVisible")
        if (!pageVisible) return
        if (enable) (activity as? BaseHistoryActivity)?.enableHistoryEditIcon()
        else (activity as? BaseHistoryActivity)?.disableHistoryEditIcon()
    }

    private fun finishLoading(show: Boolean) {
        // The first completion and every pull-to-refresh completion finish the refresh, record
        // lastRefreshTime on success and scroll to the top. Other completions go through the
        // load-more path.
        if (firstLoad || refresher.isRefreshing) {
            refresher.finishRefresh(show)
            // Only a successful refresh moves the timestamp, so after a failure the previous value
            // stays in place for the next loadState check.
            if (show) lastRefreshTime = SystemClock.elapsedRealtime()
            val rvHistory = rv_history
            (rvHistory.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            firstLoad = false
        } else {
            // The hasMore flag decides between a normal load-more finish and the no-more-data
            // footer.
            if (listViewModel.getHasMore()) {
                refresher.finishLoadMore(show)
            } else {
                refresher.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Replaces the reference only; the adapter is not notified.
     */
    fun setItems(items: List<BaseItem>) {
        this.items = items
    }

    @SuppressLint("SetTextI18n")
    fun updateDeleteButton() {
        // Remove is enabled while at least one row is selected; the count, such as "(5)", is shown
        // only when everything is selected.
        deleteBar?.findViewById<FlatButton>(R.id.flb_history_del_remove)?.isEnabled = selectedIds.size > 0
        if (allSelected) {
            deleteBar?.findViewById<ImageView>(R.id.iv_history_del_select_all)?.setImageResource(R.drawable.history_item_checkbox_checked)
            deleteBar?.findViewById<TextView>(R.id.tv_history_del_select_all_num)?.text = "(${selectedIds.size})"
            deleteBar?.findViewById<TextView>(R.id.tv_history_del_select_all_num)?.visibleView()
        } else {
            deleteBar?.findViewById<ImageView>(R.id.iv_history_del_select_all)?.setImageResource(R.drawable.history_item_checkbox_uncheck)
            deleteBar?.findViewById<TextView>(R.id.tv_history_del_select_all_num)?.goneView()
        }
    }

    // 根据已选中的条目重新计算选中列表和全选状态
    fun collectSelection() {
        // With an empty list, the previous selection and allSelected are kept unchanged.
        if (items.isNotEmpty()) {
            selectedIds.clear()
            selectedRefundIds.clear()
            var deletableCount = 0
            items.forEach {
                if (it is HistoryItem && isDeletable(it)) {
                    deletableCount++
                }
                // Only rows that are both selected and deletable are counted, so a selected
                // non-deletable row never reaches the delete request.
                if (it is HistoryItem && it.selected && isDeletable(it)) {
                    selectedIds.add(it.question.questionId)
                    selectedRefundIds.add(it.question.groupSessionId)
                }
            }
            // For example, 3 deletable rows with 3 selected gives true, while 0 deletable rows
            // always gives false.
            allSelected = selectedIds.size == deletableCount && deletableCount != 0
            updateDeleteButton()
        }
    }

    /**
     * Stores the container as the delete bar, marks the page visible, clears both id lists, and
     * unchecks every row while showing or hiding its checkbox.
     */
    fun setEditMode(edit: Boolean, rlHistoryContainer: RelativeLayout) {
        deleteBar = rlHistoryContainer
        selectMode = edit
        pageVisible = true
        selectedIds.clear()
        selectedRefundIds.clear()
        if (items.isNotEmpty()) {
            items.forEach {
                if (it is HistoryItem) {
                    it.visible = edit
                    it.selected = false
                }
            }
            adapter.updateWholeDataSet(items, UpdateDataMode.FullUpdate)
        }
        if (edit) {
            //进入编辑状态
            val recyclerViewLayoutManager =
                rv_history?.layoutManager as? LinearLayoutManager
            val firstPosition = recyclerViewLayoutManager?.findFirstVisibleItemPosition() ?: 0
            val lastPosition =
                (rv_history?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                    ?: 0
            AppLogger.d("HistoryFragment", "deleting status $firstPosition $lastPosition ${items.size}")
            // The divider is hidden when every row fits on screen: first 0, last 4 and 5 rows
            // gives 4 >= 4, so it is hidden. Without a layout manager both positions are 0, so it
            // is hidden only for one row or none.
            if (lastPosition - firstPosition >= items.size - 1) {
                rlHistoryContainer.findViewById<View>(R.id.line_view)?.goneView()
            } else {
                rlHistoryContainer.findViewById<View>(R.id.line_view)?.visibleView()
            }
            rlHistoryContainer.visibleView()
            rlHistoryContainer.findViewById<RelativeLayout>(R.id.rl_history_del_select_all)?.let { selectAllBtn ->
                selectAllBtn.onClick {
                    var hasItems = false
                    // 保护一下，只要有一个可点
                    items.forEach {
                        if (it is HistoryItem && isDeletable(it)) {
                            hasItems = true
                        }
                    }
                    // When no row is deletable, the select-all click is ignored.
                    if (!hasItems) return@onClick
                    if (items.isNotEmpty()) {
                        // The flag is toggled and every deletable row is set to match it;
                        // non-deletable rows keep their own state.
                        allSelected = !allSelected
                        selectedIds.clear()
                        selectedRefundIds.clear()
                        items.forEach {
                            if (it is HistoryItem && isDeletable(it)) {
                                it.selected = allSelected
                                if (allSelected) {
                                    selectedIds.add(it.question.questionId)
                                    selectedRefundIds.add(it.question.groupSessionId)
                                }
                            }
                        }
                        adapter.updateWholeDataSet(items, UpdateDataMode.FullUpdate)
                        updateDeleteButton()
                    }
                }
            }

            // Before deleting, the selected ids are checked for a refund record with isGet equal
            // to 0; if one is found, a confirmation dialog runs first.
            val button = rlHistoryContainer.findViewById<FlatButton>(R.id.flb_history_del_remove)
            button?.let {
                it.onClick {
                    var showRefundWarning = false
                    selectedIds.forEach { id ->
                        run {
                            for (item in items) {
                                if (item is HistoryItem && item.question?.questionId == id) {
                                    var refunds = item.question?.refunds
                                    refunds?.let { record ->
                                        for (i in record) {
                                            if (i.isGet == 0.toLong()) {
                                                showRefundWarning = true
                                                break
                                            }
                                        }
                                    }
                                    // Once set, the warning flag is never reset, so the remaining
                                    // ids cannot clear it.
                                    if (showRefundWarning) return@forEach
                                }
                            }
                        }
                    }
                    if (showRefundWarning) {
                        activity?.let { act ->
                            AlertCenterDialog(act)
                                .setContent(getString(R.string.flutter_remove_refund_question_content))
                                .setNegativeButton(getString(R.string.flutter_cancel)) { dialog -> dialog.dismiss() }
                                .setPositiveButton(getString(R.string.flutter_remove)) { dialog ->
                                    if (fragmentType == 6) {
                                        // Type 6 deletes by question id; the other types delete
                                        // records using both id lists.
                                        removeSelectedQuestions()
                                    } else {
                                        removeSelectedRecords()
                                    }
                                    dialog.dismiss()
                                }
                                .show()
                        }
                    } else {
                        if (fragmentType == 6) {
                            removeSelectedQuestions()
                        } else {
                            removeSelectedRecords()
                        }
                    }
                }
            }
            // Because the rows were just unchecked, this empties the selection, sets allSelected
            // to false and disables the remove button.
            collectSelection()
        } else {
            //退出编辑
            rlHistoryContainer.goneView()
            // On leaving edit mode the bar is hidden and the rows are redrawn with their
            // checkboxes hidden.
            adapter.updateWholeDataSet(items, UpdateDataMode.FullUpdate)
            if (items.isNotEmpty()) {
                updateRightIcon()
            } else if (!selectMode) {
                updateRightIcon()
            }
        }

    }

    /**
     * A missing question or chat session gives a null status, which counts as deletable; only
     * statuses 2, 3 and 8 block deletion.
     */
    fun isDeletable(item: HistoryItem): Boolean {
        val statusType = item.question?.chatSession?.statusType
        return statusType != 2 && statusType != 3 && statusType != 8
    }

    private fun removeSelectedQuestions() {
        val button = deleteBar?.findViewById<FlatButton>(R.id.flb_history_del_remove)
        // The button is disabled before the request so a second tap cannot send it twice; the
        // callback receives the button.
        if (button != null && button.isEnabled) {
            button.isEnabled = false
            if (selectedIds.size > 0) {
                listViewModel.deleteQuestions(selectedIds, HistoryDeleteCallback(this, button))
            }
        }
    }

    private fun removeSelectedRecords() {
        val button = deleteBar?.findViewById<FlatButton>(R.id.flb_history_del_remove)
        if (button != null && button.isEnabled) {
            button.isEnabled = false
            // The request is gated on selectedRefundIds but sends both lists, which hold the same
            // rows in the same order.
            if (selectedRefundIds.size > 0) {
                listViewModel.deleteSolutions(selectedIds, selectedRefundIds, HistoryRefundDeleteCallback(this, button))
            }
        }
    }

    fun onDeleteSuccess() {
        // Removal walks backwards so removing a row does not shift rows not yet visited; for [A,
        // B*, C*], index 2 removes C and then index 1 removes B.
        for (i in items.size - 1 downTo 0) {
            if (items[i] is HistoryItem && (items[i] as HistoryItem).selected) {
                (items as ArrayList<BaseItem>).removeAt(i)
            }
        }
        adapter.updateWholeDataSet(items, UpdateDataMode.FullUpdate)
        // 全部删除后重新拉取列表
        if (allSelected) {
            // Resetting hasRefreshed makes triggerRefresh skip the loadState check after
            // everything has been deleted; a partial delete refreshes the view model directly.
            hasRefreshed = false
            triggerRefresh()
        } else {
            listViewModel.refresh(fragmentType)
        }
        activity?.let {
            // The success message is shown only on an activity that is still alive.
            if (!it.isFinishing && !it.isDestroyed) {
                DialogHelper.make(it).show(getString(R.string.flutter_successfully_removed))
            }
        }
        // selectedIds is read here for the event, so both lists are cleared only after logging.
        val deleteNum = selectedIds.size.toString()
        // Only types 2, 3 and 5 have a question status; the others log an empty string.
        val questionStatus = when (fragmentType) {
            2 -> "completed"
            3 -> "pending"
            5 -> "grouping"
            else -> ""
        }
        val params = arrayOf<Pair<String, Any?>>(
            "delete_num" to deleteNum, "question_list" to selectedIds.toString(), "question_status" to questionStatus
        )
        val event = EventBuilder.create("history_delete")
        for ((key, value) in params) {
            // Parameters with null values are left out of the event.
            if (value != null) {
                event.params[key] = value
            }
        }
        EventLogger.log(this, event)
        selectedIds.clear()
        selectedRefundIds.clear()
    }

}
