/*
 * Shows question history in a swipeable list with pull-to-refresh, load-more and a bulk delete
 * mode. View-model data and shared history events reach the fragment through observer objects that
 * onViewCreated attaches, each holding this fragment and calling back into it. The elements of
 * `items` are shared state: delete mode, select-all, swipe deletes and mark-read change them in
 * place, then push the whole list to the adapter as a full update. `selectedIds` and `selectAll`
 * follow the checked, deletable items and drive the remove button and counter inside the container
 * that setDeleteMode supplies, so that call must come before confirmDelete or refreshDelButtons
 * can act.
 */
package com.pribelor.business.solving.history

import app.common.utils.ui.DimenUtils
import app.business.solving.history.list.DeleteMenuCreator
import app.business.solving.history.list.DeleteMenuItemClickListener
import app.business.solving.history.list.ItemMenuClickListener
import app.business.solving.history.list.ActivityViewModel
import app.business.solving.history.list.HistoryDataProvider
import app.business.solving.history.list.RefreshListener
import app.business.solving.history.list.LoadMoreListener
import app.business.solving.history.list.QuestionDataObserver
import app.business.solving.history.list.HistoryEventObserver
import app.business.solving.history.list.RefreshDataObserver
import app.business.solving.history.list.UpdateDataObserver
import app.business.solving.history.list.TrackContext
import app.business.solving.history.common.event.EventCenterSolving
import app.business.common.history.HistoryListAdapter
import app.lib.track.event.EventParams
import app.lib.track.event.TrackHandler
import app.lib.load.state.RefreshHeaderHelper
import app.ui.ext.colorOf
import app.ui.ext.gone
import app.ui.ext.onClick
import app.ui.ext.visible
import app.core.common.log.tracker.TrackLogger
import app.core.common.track.question.QuestionTracker
import app.core.common.widget.toast.CommonToast
import app.core.common.widget.header.BezierHeaderData
import app.core.common.widget.header.BezierHeaderOption
import app.core.common.list.ListItemDecoration
import app.core.base.activity.BaseActivity
import app.core.frame.page.fragment.BaseListFragment
import app.core.frame.page.list.ListDataBinder
import app.swipe.menu.MenuBridge

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.renvenia.android.h.intelligence.R
import com.pribelor.commonbusiness.history.HistoryListItem
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.textview.FlatButton

import kotlinx.android.synthetic.main.solving_history_list_fragment.*

class HistoryListFragment : BaseListFragment() {

    // Passed to the view model's refresh and to shouldRefresh; getEventFilter returns its
    // non-empty filter only while this equals 8.
    private val fragmentType = 8

    private val viewModel: HistoryListFragmentViewModel by viewModels()
    private val activityViewModel: ActivityViewModel by activityViewModels()

    private val adapter by lazy { HistoryListAdapter() }

    // finishRefresh takes its first-load branch once and then clears this flag.
    private var firstLoad = true
    // Question ids of checked, deletable items, rebuilt by the select-all handler and
    // updateSelectAllStatus and cleared on each delete-mode switch and after deleteSelected.
    private var selectedIds: MutableList<Long> = mutableListOf()
    private var items: List<HistoryListItem> = emptyList()

    private var loadImmediately = false
    private var pageInfo: PageInfo? = PageInfo.create("question_history_main_page")
    // Set when refreshAndLog starts a refresh; while it is true, another refresh starts only if
    // activityViewModel.shouldRefresh agrees. deleteSelected resets it before forcing a refresh.
    private var loading = false
    // Elapsed-realtime of the first successful load, 0 until then, and handed to shouldRefresh.
    private var lastRefreshTime: Long = 0
    private var deleting = false
    private var selectAll = false
    // Null until setDeleteMode runs, so until then confirmDelete returns at once and
    // refreshDelButtons changes nothing.
    private var delContainer: RelativeLayout? = null
    // updateRightIcon only touches the activity icon while this is true; setDeleteMode forces it
    // true.
    private var pageVisible = false
    private var emptyTips = ""

    private val countDownObserver: (Long) -> Unit = { adapter.onCountDown(it) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh header gets a 204 dp grey Bezier background with update time and update
        // button enabled; `load` is cast to RefreshHeaderHelper without a type check.
        load?.let {
            val height = DimenUtils.dpToPx(BaseApplication.Companion.getApp(), 204).toInt()
            val color = colorOf(R.color.ui_standard_color_grey_fill)
            val bezierHeaderData = BezierHeaderData(height = height, backgroundColor = color)
            (it as RefreshHeaderHelper).let { helper ->
                helper.setData(bezierHeaderData)
                helper.setEnableUpdateAt(BezierHeaderOption(enabled = true))
                helper.setEnableUpdateBt(BezierHeaderOption(enabled = true))
            }
        }

        refresher.a(RefreshListener(this))
        refresher.a(LoadMoreListener(this))
        refresher.e(false)
        rv_history?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        rv_history?.setSwipeItemMenuEnabled(true)
        rv_history?.setSwipeMenuCreator(DeleteMenuCreator(this))
        rv_history?.setOnItemMenuClickListener(DeleteMenuItemClickListener(this))
        rv_history?.adapter = adapter
        rv_history?.run {
            // The divider is added only when the RecyclerView has no decoration yet, so running
            // this again does not add a second one.
            if (itemDecorationCount == 0) {
                this.a(ListItemDecoration(context, 1, 16f, 16f, 16f, 40f, 0))
            }
            this.a(ItemMenuClickListener(this, activity as? HistoryListActivity))
        }
        // The binder reads pages through a HistoryDataProvider that holds this fragment, starting
        // at position 0 with autoLoad on.
        val binder = ListDataBinder(rv_history, HistoryListItem::class.java, HistoryDataProvider(this))
        binder.initialPosition = 0
        binder.autoLoad = true

        viewModel.setTrackContext(TrackContext(activity as? TrackHandler))
        // The flag comes from newInstance; missing arguments give false.
        loadImmediately = arguments?.getBoolean("load_immediately") ?: false
        emptyTips = getString(R.string.flutter_history_empty_tips)

        // All four observers are bound to viewLifecycleOwner, so they stop with the view, and each
        // receives this fragment.
        viewModel.obsQuestionData().observe(viewLifecycleOwner, QuestionDataObserver(this))
        EventCenterSolving.instance.historyEvent().observe(viewLifecycleOwner, HistoryEventObserver(this))
        viewModel.obsRefreshData().observe(viewLifecycleOwner, RefreshDataObserver(this))
        viewModel.updateData.observe(viewLifecycleOwner, UpdateDataObserver(this))
        if (loadImmediately) {
            // The first refresh is posted on the refresher 200 ms later rather than run at once.
            refresher?.postDelayed({ refreshAndLog() }, 200)
        }
    }

    override fun obtainLoadTargetView(): View {
        return rv_history
    }

    override fun setCurrentPageInfo(mCurrentPageInfo: PageInfo?) {
        pageInfo = mCurrentPageInfo
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    fun updateRightIcon() {
        TrackLogger.d("HistoryFragment", "checkRightIconEnable fragment$fragmentType $isVisible $pageVisible")
        // A non-empty list shows the activity's right icon and an empty one hides it, only while
        // the page is visible and the activity is a BaseHistoryActivity.
        if (items.isNotEmpty() ) {
            if (pageVisible) {
                (activity as? BaseHistoryActivity)?.showRightIcon()
            }
        } else {
            if (pageVisible) {
                (activity as? BaseHistoryActivity)?.hideRightIcon()
            }
        }
    }

    // Deletes one swiped row. On success the row at `position` is marked checked and removed by
    // deleteSelected(false), which skips delete tracking; the swipe menu closes on both outcomes.
    fun deleteItem(holder: MenuBridge, position: Int) {
        viewModel.removeQuestion(position, object : HistoryListFragmentViewModel.RemoveCallback {
            override fun onFailure() {
                holder.menu.close()
            }

            override fun success() {
                holder.menu.close()
                items[position].isChecked = true
                deleteSelected(false)
            }
        })

    }

    override fun fragmentLayoutId(): Int {
        return R.layout.solving_history_list_fragment
    }

    override fun onReload() {
        super.onReload()
        refresher?.b()
    }

    override fun onPageStart() {
        pageVisible = true
        adapter.resume()
        viewModel.onPageStart()
    }

    override fun onPageEnd() {
        pageVisible = false
    }

    // Toggles delete mode: stores the bottom container, turns swipe menus off while deleting, and
    // resets every item to unchecked with the new deleting flag before redrawing.
    fun setDeleteMode(deleteMode: Boolean, rlHistoryContainer: RelativeLayout) {
        delContainer = rlHistoryContainer
        deleting = deleteMode
        rv_history?.H()
        rv_history?.setSwipeItemMenuEnabled(!deleteMode)
        pageVisible = true
        selectedIds.clear()
        val list = items

        if (list.isNotEmpty()) {
            list.forEach {
                it.isDeleting = deleteMode
                it.isChecked = false
            }
            adapter.updateData(list, UpdateDataMode.FullUpdate)
        }
        if (deleteMode) {
            val layoutManager = rv_history?.layoutManager as? LinearLayoutManager
            val itemLast = layoutManager?.G() ?: 0
            // The divider line is hidden when the difference of the two layout-manager values is
            // at least list.size - 1; with 5 items, J() 4 and G() 0 give 4 >= 4, so the line is
            // gone.
            if ((layoutManager?.J() ?: 0) - itemLast >= list.size - 1) { //goneLine
                rlHistoryContainer.findViewById<View>(R.id.line_view)?.gone()
            } else {
                rlHistoryContainer.findViewById<View>(R.id.line_view)?.visible()
            }
            rlHistoryContainer.visible()
            // Select-all does nothing unless some item is deletable; otherwise it flips selectAll,
            // checks or unchecks only deletable items and collects their ids. With 3 items of
            // which 2 are deletable, going from off to on checks 2 and stores 2 ids.
            rlHistoryContainer.findViewById<RelativeLayout>(R.id.rl_history_del_select_all)?.onClick {
                var hasCanBeDeleted = false
                items.forEach { item ->
                    if (canDelete(item)) hasCanBeDeleted = true
                }

                if (!hasCanBeDeleted) return@onClick

                if (items.isNotEmpty()) {
                    selectAll = !selectAll
                    selectedIds.clear()
                    for (item in items) {
                        if (canDelete(item)) {
                            item.isChecked = selectAll
                            if (selectAll) {
                                selectedIds.add(item.question.questionId)
                            }
                        }
                    }
                    adapter.updateData(items, UpdateDataMode.FullUpdate)
                    refreshDelButtons()
                }
            }

            rlHistoryContainer.findViewById<FlatButton>(R.id.flb_history_del_remove)?.onClick {
                confirmDelete()
            }
            // Right after the reset above no item is checked, so for a non-empty list selectAll
            // ends false and the remove button is disabled.
            updateSelectAllStatus()
        } else {
            rlHistoryContainer.gone()
            adapter.updateData(list, UpdateDataMode.FullUpdate)
            if (list.isNotEmpty()) {
                updateRightIcon()
            } else if (deleting.not()) {
                updateRightIcon()
            }
        }
    }

    fun confirmDelete() {
        val button = delContainer?.findViewById<FlatButton>(R.id.flb_history_del_remove)
        // The remove button guards re-entry: an absent or disabled button makes this return, and
        // it is disabled before the request and enabled again only on failure.
        if (button == null || !button.isEnabled) {
            return
        }
        button.isEnabled = false
        if (selectedIds.size > 0) {
            viewModel.removeQuestions(selectedIds, object : HistoryListFragmentViewModel.RemoveCallback {
                override fun onFailure() {
                    button.isEnabled = true
                }

                override fun success() {
                    // The default reload of true makes deleteSelected log the delete before
                    // refreshing.
                    deleteSelected()
                    (activity as? HistoryListActivity)?.onDeleteSuccess()
                }
            })
        }
    }

    fun deleteSelected(reload: Boolean = true) {
        val deletedIds = mutableListOf<Long>()
        var deletedCount = 0
        val list = items
        // Walking from the end means removeAt never shifts an index still to be visited; `items`
        // must be an ArrayList for the cast below.
        for (i in list.size - 1 downTo 0) {
            if (list[i].isChecked) {
                deletedIds.add(list[i].question.questionId)
                (list as ArrayList<HistoryListItem>).removeAt(i)
                deletedCount += 1
                if (i < list.size) {
                    // The item that slid into slot i shows its time header when it is first or its
                    // time differs from the one before. With times [A, A, B], removing index 0
                    // leaves A at index 0, which shows its time; i - 1 is only read when i >= 1.
                    list[i].showTime = i < 1 || list[i].question.time != list[i - 1].question.time
                }
            }
        }
        adapter.updateData(list, UpdateDataMode.FullUpdate)
        if (reload) {
            // Exactly one removed item is logged as "select", any other count as "mutiple".
            val deleteType = if (deletedCount == 1) "select" else "mutiple"
            val activity = activity
            if (activity is TrackHandler) {
                QuestionTracker.logDelete(activity as BaseActivity, deletedIds.toString(), deleteType)
            }
        }
        // A partial delete leaves a non-empty list and refreshes through the view model; after
        // select-all or when the list is empty, loading is cleared so refreshAndLog is not
        // blocked.
        if (!selectAll && list.isNotEmpty()) {
            viewModel.refresh(fragmentType)
        } else {
            loading = false
            refreshAndLog()
        }
        activity?.let {
            // The toast is shown only while the activity is neither finishing nor destroyed.
            if (!it.isFinishing && !it.isDestroyed) {
                CommonToast.with(it).show(getString(R.string.flutter_successfully_removed))
            }
        }
        selectedIds.clear()
    }

    fun refreshAndLog() {
        // A refresh runs only with an attached activity and a refresher, and either no refresh in
        // progress or shouldRefresh approving for this type and the last refresh time.
        if (activity != null && refresher != null && (!loading || activityViewModel.shouldRefresh(
                fragmentType,
                lastRefreshTime
            ))
        )
        {
            loading = true
            refresher?.b()
            // A "history_refresh" event is built and sent through the view model's track handler
            // when one is set.
            val handler = viewModel.trackInfo().handler
            val pairs = arrayOf<Pair<String, Any?>>()
            val eventParams = EventParams.create("history_refresh")
            for (pair in pairs) {
                val second = pair.second
                if (second != null) {
                    eventParams.params.put(pair.first, second)
                }
            }
            // Without a track handler the event is sent on its own
            if (handler != null) {
                EventLogger.log(handler, eventParams)
            } else {
                eventParams.send()
            }
        }
    }

    // Rebuilds selectedIds from checked, deletable items and sets selectAll only when every
    // deletable item is checked and at least one exists: 4 deletable with 4 checked gives true, 0
    // deletable gives false.
    fun updateSelectAllStatus() {
        if (items.isEmpty()) return
        selectedIds.clear()
        var numSelectable = 0
        if (items.isNotEmpty()) {
            val list = items
            for (item in list) {
                if (canDelete(item)) {
                    numSelectable += 1
                }
                if (item.isChecked && canDelete(item)) {
                    selectedIds.add(item.question.questionId)
                }
            }
        }

        selectAll = !(selectedIds.size != numSelectable || numSelectable == 0)
        refreshDelButtons()
    }

    @SuppressLint("SetTextI18n")
    fun refreshDelButtons() {
        delContainer?.findViewById<FlatButton>(R.id.flb_history_del_remove)?.let {
            it.isEnabled = selectedIds.size > 0
        }
        if (selectAll) {
            delContainer?.findViewById<ImageView>(R.id.iv_history_del_select_all)
                ?.setImageResource(R.drawable.history_item_checkbox_checked)
            delContainer?.findViewById<TextView>(R.id.tv_history_del_select_all_num)
                ?.text = "(${selectedIds.size})"
            delContainer?.findViewById<TextView>(R.id.tv_history_del_select_all_num)
                ?.visible()
        } else {
            delContainer?.findViewById<ImageView>(R.id.iv_history_del_select_all)
                ?.setImageResource(R.drawable.history_item_checkbox_uncheck)
            delContainer?.findViewById<TextView>(R.id.tv_history_del_select_all_num)
                ?.gone()
        }
    }

    fun getEventFilter(): String {
        // With fragmentType fixed at 8, this always returns the answers and online-tutor filter.
        return if (fragmentType != 8) "" else "answers && online_tutor"
    }

    fun markAllRead() {
        // The isUpdated flags are cleared and the list redrawn inside the block passed to
        // reportEvent.
        viewModel.reportEvent {
            for (item in items) {
                item.question.statusFormat?.isUpdated = false
            }
            adapter.updateData(items, UpdateDataMode.FullUpdate)
        }
    }

    // The first completion records the time when successful, applies g(0, 0) to the layout manager
    // and clears firstLoad; later ones branch on whether the view model reports refreshing.
    fun finishRefresh(success: Boolean) {
        if (firstLoad) {
            refresher.c(success)
            if (success) {
                lastRefreshTime = SystemClock.elapsedRealtime()
            }
            val layoutManager = rv_history.layoutManager as LinearLayoutManager
            layoutManager.g(0, 0)
            firstLoad = false
        } else if (viewModel.isRefreshing) {
            refresher.b(success)
        } else {
            refresher.c()
        }

    }

    // Deletability is read straight from the item's canDelStatus.
    fun canDelete(item: HistoryListItem): Boolean {
        return item.canDelStatus
    }

    companion object {
        /**
         * Stores the flag under "load_immediately", the key onViewCreated reads back to decide on
         * the delayed first refresh.
         */
        fun newInstance(loadImmediately: Boolean): HistoryListFragment {
            val args = Bundle()
            val fragment = HistoryListFragment()
            args.putBoolean("load_immediately", loadImmediately)
            fragment.arguments = args
            return fragment
        }
    }
}
