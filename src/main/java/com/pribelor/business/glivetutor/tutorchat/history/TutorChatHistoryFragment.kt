/*
 * Shows the user's tutor chat history as a pull-to-refresh list grouped by update time, with
 * paging, a delete confirmation popup and host callbacks. User taps, refresh gestures and sync-hub
 * notifications all become HistoryEvent values passed to the view model through dispatchAction.
 * The uiState collector turns each state into list rows, a full-page placeholder, delete feedback
 * and refresh-finish calls. The fields presentationEpoch, selectionState and deletePopupState are
 * shared between the popup, the collector and clearDeleteState. Listeners registered in
 * onViewCreated are removed in onDestroyView, which also clears every host callback, so the host
 * must set them again for each new view.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ui.click.setOnSingleClickListener
import com.bytedance.android.ehi.ui.view.toast.GToast
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.performHaptic
import kotlinx.coroutines.launch
import logging.Logger
import app.toast.ToastManager
import track.EventSink
import java.util.TimeZone
import kotlin.math.max

/**
 * Host callbacks are plain vars read at call time; they are nulled in onDestroyView, so a callback
 * set before a view is recreated is lost and must be assigned again.
 */
class TutorChatHistoryFragment : Fragment(R.layout.layout_tutor_chat_history) {

    /**
     * Scoped to the fragment rather than the view, so list and delete state survive view
     * recreation while the collectors are restarted per view.
     */
    internal val viewModel by viewModels<TutorChatHistoryPageViewModel>()
    /**
     * Non-null only between onViewCreated and onDestroyView; the state collector skips list
     * rendering when it is null.
     */
    private var historyController: HistoryListController? = null
    private var layoutChangeListener: ListHeaderLayoutListener? = null
    /**
     * Read and cleared by the state collector, which ends the refresh or load-more animation once
     * the state shows the request has settled.
     */
    internal var pendingRefresh = false
    internal var pendingLoadMore = false
    /**
     * Increased by every clearDeleteState call; a popup captures the value when it opens and its
     * confirm button does nothing if the value has changed since.
     */
    private var presentationEpoch = 0L
    /**
     * Holds at most one open delete popup, so opening another or clearing state can dismiss the
     * current one.
     */
    private val deletePopupState = PopupHolder()

    var trackingHandler: EventSink? = null

    var onBannerChanged: ((ChatTarget) -> Unit)? = null

    var onHistorySelected: ((HistoryEvent) -> Unit)? = null

    var onNewChatRequested: (() -> Unit)? = null

    /** Opens the history search page (the host's search opener). */
    var onSearchRequested: (() -> Unit)? = null

    /**
     * A clear request first tears down the popup, toast and delete spinner locally, then is
     * forwarded like any other event.
     */
    internal fun dispatchAction(action: HistoryEvent) {
        if (action == HistoryEvent.ClearRequested) {
            clearDeleteState()
        }
        viewModel.handleAction(action)
    }

    /**
     * 删除成功且需要通知前端时，回调被删除会话的 parentChatId。
     */
    var onDeleteHandled: ((String?) -> Unit)? = null

    /**
     * selectedId is the conversation whose delete is being shown; dismissedId marks a conversation
     * whose delete feedback was cleared, which hides its spinner and failure toast even if the
     * delete is still running.
     */
    internal val selectionState = DeleteSelectionState()

    /**
     * Registered with TutorChatHistorySyncHub in onViewCreated and removed in onDestroyView; each
     * notification is converted to a HistoryEvent and sent through dispatchAction.
     */
    private val threadListener = object : TutorChatHistorySyncHub.TutorChatHistoryListener {
        override val source: Any?
            get() = parentFragment

        override fun onThreadUpdated(thread: TutorChatHistoryThread) = dispatchAction(HistoryEvent.HistoryRecordConfirmed(thread))

        override fun onRefresh() = dispatchAction(HistoryEvent.RetryRefreshRequested)

        override fun onThreadDeleted(parentChatId: String) = dispatchAction(HistoryEvent.HistoryDeletedExternally(parentChatId))

        override fun onChildChatSynced(parentChatId: String, childChatId: String) = dispatchAction(HistoryEvent.ChildChatIdSynced(parentChatId, childChatId))
    }

    /**
     * A null provider counts as false, so without it no delete is confirmed, no delete spinner is
     * shown and no failure toast appears.
     */
    internal var deleteEnabledProvider: (() -> Boolean)? = null

    /**
     * Kept so clearDeleteState can dismiss a failure toast that is still visible.
     */
    private var deleteToast: GToast? = null

    /**
     * Called with the delete outcome's success flag each time the collector handles an outcome.
     */
    var onLoadingChanged: ((Boolean) -> Unit)? = null

    /**
     * Wires views, listeners and collectors first, then initializes the view model and requests
     * the first page, so the collectors are active before any state from that request arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshContainer: RefreshContainer = view.findViewById(R.id.historyRefreshContainer)
        val header = view.findViewById<View>(R.id.historyHeaderContent)
        val footer = view.findViewById<View>(R.id.historyFooterContent)
        val listLayout = view.findViewById<RecyclerView>(R.id.historyRecyclerView)
        // 创建布局监听器
        val headerLayoutListener = ListHeaderLayoutListener(
            historyHeaderContent = header,
            historyFooterContent = footer,
            bottomScrimFadeHeightPx = resources.getDimensionPixelSize(R.dimen.tutor_chat_history_bottom_scrim_fade_height),
            historyRecyclerView = listLayout,
            fragment = this@TutorChatHistoryFragment,
            refreshContainer = refreshContainer
        )
        // Kept so onDestroyView can detach the same instance from both header and footer.
        layoutChangeListener = headerLayoutListener
        //监听回调
        header.addOnLayoutChangeListener(headerLayoutListener)
        footer.addOnLayoutChangeListener(headerLayoutListener)
        val listContainer = view.findViewById<FrameLayout>(R.id.historyPageStateContainer)
        historyController = HistoryListController(
            recyclerView = listLayout,
            pageStateContainer = listContainer,
            onFirstPageRetry = {
                dispatchAction(HistoryEvent.RetryRefreshRequested)
            },
            onLoadMoreThresholdReached = {
                dispatchAction(HistoryEvent.NextPageRequested)
            },
            onHistoryClick = { parentChatId ->
                if (viewModel.uiState.value.deletingParentChatId == null) {
                    // Taps are ignored while any delete is in progress; otherwise the view model
                    // gets the selection before the host callback runs.
                    val selectedEvent = HistoryEvent.HistorySelected(parentChatId)
                    dispatchAction(selectedEvent)
                    onHistorySelected?.invoke(selectedEvent)
                }
            },
            onHistoryDelete = { parentChatId, anchorView ->
                if (viewModel.uiState.value.deletingParentChatId == null) {
                    // Captured now and compared when the user confirms, so a clearDeleteState call
                    // while the popup is open cancels the confirm.
                    val epoch = presentationEpoch
                    val popupState = deletePopupState
                    val onCancel: () -> Unit = {
                        trackingHandler?.let { TutorChatHistoryTracker.trackButtonClick(it, "cancel") }
                    }
                    // Confirm needs the same epoch, deletion still enabled and a live view; any
                    // failed check drops the delete silently.
                    val onConfirmDelete: () -> Unit = {
                        if (epoch == presentationEpoch && deleteEnabledProvider?.invoke() == true) {
                            trackingHandler?.let { TutorChatHistoryTracker.trackButtonClick(it, "delete") }
                            // popup 回调可能在 view 销毁后才触发，需确认 view 仍存在
                            if (this@TutorChatHistoryFragment.view != null) {
                                dispatchAction(HistoryEvent.DeleteRequested(parentChatId))
                            }
                        }
                    }
                    // Only one popup may exist, so a previous one is dismissed before a new one is
                    // built.
                    popupState.popupWindow?.dismiss()
                    popupState.popupWindow = null
                    // The popup is built only when anchor and root are attached and have a size,
                    // since positions are taken from them; otherwise nothing shows and no haptic
                    // or tracking fires.
                    val shown = if (anchorView.isAttachedToWindow && anchorView.width > 0 &&
                        anchorView.rootView.let { it.width > 0 && it.height > 0 }
                    ) {
                        val host = anchorView.rootView
                        val root = LayoutInflater.from(anchorView.context)
                            .inflate(R.layout.popup_tutor_chat_history_delete, null) as FrameLayout
                        val selectedTitle = root.findViewById<TextView>(R.id.historyDeleteSelectedTitle)
                        val cardShadow = root.findViewById<FrameLayout>(R.id.historyDeleteCardShadow)
                        val hostLocation = IntArray(2)
                        host.getLocationOnScreen(hostLocation)
                        val anchorLocation = IntArray(2)
                        anchorView.getLocationOnScreen(anchorLocation)
                        // Anchor position relative to the root view, which the popup fills; for
                        // example an anchor at screen y 900 in a root at screen y 100 gives
                        // anchorTop 800.
                        val anchorLeft = anchorLocation[0] - hostLocation[0]
                        val anchorTop = anchorLocation[1] - hostLocation[1]
                        // 在 popup 中复刻被选中的条目
                        selectedTitle.text = anchorView.text
                        selectedTitle.setBackgroundResource(R.drawable.bg_tutor_chat_history_delete_selected)
                        selectedTitle.layoutParams = FrameLayout.LayoutParams(anchorView.width, anchorView.height).apply {
                            leftMargin = anchorLeft
                            topMargin = anchorTop
                        }
                        // Vertical limits for the card come from system bar insets when available,
                        // else from the visible display frame; with a 2000 px root and a 100 px
                        // bottom inset, bottomLimit is 1900.
                        val systemBars = ViewCompat.getRootWindowInsets(host)
                            ?.getInsets(WindowInsetsCompat.Type.systemBars())
                        val visibleFrame = Rect()
                        host.getWindowVisibleDisplayFrame(visibleFrame)
                        val topLimit = systemBars?.top
                            ?: (visibleFrame.top - hostLocation[1]).coerceAtLeast(0)
                        val bottomLimit = host.height - (systemBars?.bottom
                            ?: (hostLocation[1] + host.height - visibleFrame.bottom).coerceAtLeast(0))
                        // paddingTop is used as the shadow padding on every side of the card.
                        val shadowPadding = cardShadow.paddingTop
                        val shadowPaddingTotal = shadowPadding * 2
                        val cardWidth = anchorView.width + shadowPaddingTotal
                        // Width is exact (anchor width plus shadow on both sides); height may be
                        // at most the space between the limits plus the shadow.
                        cardShadow.measure(
                            View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(bottomLimit - topLimit + shadowPaddingTotal, View.MeasureSpec.AT_MOST)
                        )
                        // Card height without the shadow padding, used for fitting the card
                        // between the limits.
                        val cardHeight = cardShadow.measuredHeight - shadowPaddingTotal
                        // 16 dp gap between row and card; at density 3 this is 48 px.
                        val gap = (16 * anchorView.resources.displayMetrics.density).toInt()
                        val belowTop = anchorView.height + anchorTop + gap
                        val aboveTop = anchorTop - gap - cardHeight
                        // 卡片优先放在条目下方，其次上方，都放不下时限制在可见区域内
                        val cardTop = if (belowTop >= topLimit && belowTop + cardHeight <= bottomLimit) {
                            belowTop
                        } else if (aboveTop >= topLimit && aboveTop + cardHeight <= bottomLimit) {
                            aboveTop
                        } else {
                            belowTop.coerceIn(topLimit, max(topLimit, bottomLimit - cardHeight))
                        }
                        // Margins are moved back by the shadow padding so the visible card lines
                        // up with the anchor's left edge.
                        cardShadow.layoutParams = FrameLayout.LayoutParams(cardWidth, cardShadow.measuredHeight).apply {
                            leftMargin = anchorLeft - shadowPadding
                            topMargin = cardTop - shadowPadding
                        }
                        // The focusable popup covers the whole root, with a transparent
                        // background, no clipping and screen coordinates, so the root-relative
                        // margins above map straight onto it.
                        val window = PopupWindow(root, host.width, host.height, true)
                        window.setBackgroundDrawable(ColorDrawable(0))
                        window.isOutsideTouchable = true
                        window.isClippingEnabled = false
                        window.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                        window.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                        window.isAttachedInDecor = false
                        window.setIsLaidOutInScreen(true)
                        // Tapping the backdrop dismisses; the empty listeners on card and title
                        // consume their taps so they do not fall through to the backdrop.
                        root.setOnClickListener { window.dismiss() }
                        // 点击卡片和标题不关闭 popup
                        cardShadow.setOnClickListener { }
                        selectedTitle.setOnClickListener { }
                        // Both buttons dismiss first and then run their action.
                        root.findViewById<View>(R.id.historyDeleteCancel).setOnSingleClickListener {
                            window.dismiss()
                            onCancel()
                        }
                        root.findViewById<View>(R.id.historyDeleteConfirm).setOnSingleClickListener {
                            window.dismiss()
                            onConfirmDelete()
                        }
                        // Any layout change of the root makes the computed positions stale, so the
                        // popup closes instead of drifting.
                        val hostLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                            window.dismiss()
                        }
                        // Clears the holder only if it still points to this window, so a late
                        // dismissal of an older popup cannot remove a newer one.
                        window.setOnDismissListener {
                            host.removeOnLayoutChangeListener(hostLayoutListener)
                            if (popupState.popupWindow === window) {
                                popupState.popupWindow = null
                            }
                        }
                        // Showing can throw; only on success is the window stored and the layout
                        // listener added, and on failure it is dismissed and logged, giving shown
                        // = false.
                        runCatching {
                            window.showAtLocation(host, Gravity.TOP or Gravity.LEFT, hostLocation[0], hostLocation[1])
                        }.onSuccess {
                            popupState.popupWindow = window
                            host.addOnLayoutChangeListener(hostLayoutListener)
                        }.onFailure {
                            window.dismiss()
                            Logger.e("TutorChatHistoryDeletePopupWindow", "show anchored delete failed", it)
                        }.isSuccess
                    } else {
                        false
                    }
                    // Haptic feedback and click tracking only happen when the popup was actually
                    // shown.
                    if (shown) {
                        view.performHaptic()
                        trackingHandler?.let {
                            CommonEventTracker.logClickResult(
                                sink = it,
                                buttonType = "chat_history",
                                extra = hashMapOf("sub_item_type" to "chat_delete"),
                            )
                        }
                    }
                }
            },
        )
        val searchButtonView = view.findViewById<View>(R.id.historySearchButton)
        // Clears any delete popup, toast or spinner before the host opens search.
        searchButtonView.setOnClickListener {
            this@TutorChatHistoryFragment.dispatchAction(HistoryEvent.ClearRequested)
            onSearchRequested?.invoke()
        }
        val newConversationButtonView = view.findViewById<View>(R.id.historyNewChatButton)
        newConversationButtonView.setOnClickListener {
            onNewChatRequested?.invoke()
        }
        // 初始隐藏 header/footer，由 HeaderFooterAlphaListener 在 header 状态时显示
        refreshContainer.refreshHeader?.view?.alpha = 0f
        refreshContainer.refreshFooter?.view?.alpha = 0f
        refreshContainer.setOnMultiListener(HeaderFooterAlphaListener())
        // Load more starts enabled without automatic triggering; the state collector later enables
        // it only when the loaded page has more.
        refreshContainer.setEnableLoadMore(true)
        refreshContainer.setEnableAutoLoadMore(false)
        //设置刷新回调
        refreshContainer.setOnRefreshListener(ThreadRefreshCallback(this@TutorChatHistoryFragment))
        refreshContainer.setOnLoadMoreListener(FooterRefreshListener(this@TutorChatHistoryFragment, refreshContainer))
        // Registered after the controller exists, since hub events go through dispatchAction into
        // the view model.
        TutorChatHistorySyncHub.listeners.add(threadListener)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect {
                // Haptic feedback for this event only when the view is attached and actually
                // shown.
                if (it == HistoryDefaults.INSTANCE && view.isAttachedToWindow && view.isShown) {
                    view.performHaptic()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Main render step, run for every state emission: selection tracking, delete feedback,
            // banner, list rows, placeholder and refresh-finish calls, in that order.
            viewModel.uiState.collect { state ->
                val currentParentChatId = state.deletingParentChatId
                // While an outcome is waiting to be handled, a null deletingParentChatId does not
                // reset the selection, so the outcome can still be matched to the selected
                // conversation.
                val frontendOwnedDeleteTransition = state.deleteOutcome != null
                val selectedConversationChanged = currentParentChatId != null &&
                        currentParentChatId != selectionState.selectedId
                // A new in-flight delete becomes the selection and clears any earlier dismissal;
                // no delete and no pending outcome resets both.
                if (selectedConversationChanged) {
                    selectionState.selectedId = currentParentChatId
                    selectionState.dismissedId = null
                } else if (currentParentChatId == null && !frontendOwnedDeleteTransition) {
                    selectionState.selectedId = null
                    selectionState.dismissedId = null
                }
                updateDeleteLoadingVisibility(state.deletingParentChatId)
                val outcome = state.deleteOutcome
                // Each outcome is reported to the host and then acknowledged with
                // DeleteOutcomeConsumed carrying its generation, so the view model can tell which
                // outcome was handled.
                if (outcome != null) {
                    if (outcome.success) {
                        if (outcome.notifyFrontend) {
                            onDeleteHandled?.invoke(outcome.parentChatId)
                        }
                    } else {
                        val deleteTarget = outcome.parentChatId
                        val deleteEnabled = deleteEnabledProvider?.invoke() == true
                        // The failure toast appears only for the selected, not-dismissed
                        // conversation while deletion is enabled; if showUnlessShowing returns
                        // null, any earlier stored toast is kept.
                        if (deleteEnabled && deleteTarget != null &&
                            selectionState.selectedId == deleteTarget &&
                            selectionState.dismissedId != deleteTarget
                        ) {
                            val toast = ToastManager.ToastBuilderFactory.create(activity)
                                .showUnlessShowing(getString(R.string.tutor_chat_history_delete_fail))
                            if (toast != null) {
                                deleteToast = toast
                            }
                        }
                    }
                    onLoadingChanged?.invoke(outcome.success)
                    dispatchAction(HistoryEvent.DeleteOutcomeConsumed(outcome.generation))
                }
                state.currentConversation?.let {
                    onBannerChanged?.invoke(it)
                }
                historyController?.let { controllerSnapshot ->
                    if (!controllerSnapshot.updatesPaused) {
                        val loadState = state.historyLoadState
                        // Paging is allowed only when the loaded page has more, and no refresh,
                        // failed load-more or delete is in progress.
                        controllerSnapshot.hasMorePages =
                            (loadState as? HistoryPageState.LoadedState)?.page?.hasMore == true &&
                                    !state.isRefreshing && !state.loadMoreFailed &&
                                    state.deletingParentChatId == null
                        controllerSnapshot.loadMoreRequested = state.isLoadingMore
                        // Id of the open history conversation, used to mark its row; an empty
                        // string when the current conversation is not a history one.
                        val selectedParentChatId = (state.currentConversation as? ChatTarget.History)?.parentChatId
                        val rows = ArrayList<TutorChatHistoryListItem>()
                        val remoteThreads = (loadState as? HistoryPageState.LoadedState)?.page?.threads
                            ?: emptyList()
                        // Set of remote ids, used to drop fallback rows the server list already
                        // holds.
                        val remoteIds = remoteThreads.mapTo(HashSet()) { it.parentChatId }
                        // 本地记录中尚未出现在远端列表里的会话排在最前
                        state.fallbackThreads
                            .filter { !remoteIds.contains(it.parentChatId) }
                            .distinctBy { it.parentChatId }
                            .forEach { rows.add(createThreadItem(selectedParentChatId.orEmpty(), it)) }
                        // Loading and Idle show only fallback rows. Failed adds a retry row only
                        // when fallback rows exist; with none, the full-page failure layout is
                        // shown instead.
                        if (loadState != HistoryPageState.LoadingState && loadState != HistoryPageState.IdleState) {
                            if (loadState is HistoryPageState.FailedState) {
                                if (rows.isNotEmpty()) {
                                    rows.add(
                                        TutorChatHistoryListItem(
                                            "status:retry_first",
                                            TutorChatHistoryListItemKind.RETRY_FIRST,
                                            textRes = R.string.gauth_tutor_refresh_try_again,
                                        )
                                    )
                                }
                            } else if (loadState is HistoryPageState.LoadedState) {
                                // Duplicate remote ids keep their first occurrence.
                                val threads = remoteThreads.distinctBy { it.parentChatId }
                                val now = System.currentTimeMillis()
                                val timeZone = TimeZone.getDefault()
                                // 按更新时间分组，空分组不展示
                                val sections = if (threads.isEmpty()) {
                                    emptyList<TutorChatHistorySection>()
                                } else {
                                    // The map is filled in enum order first, so sections always
                                    // appear in TutorChatHistoryDateGroup order and groups left
                                    // empty are dropped below.
                                    val boundaries = TutorChatDates.DayRange(now, timeZone)
                                    val grouped = LinkedHashMap<TutorChatHistoryDateGroup, MutableList<TutorChatHistoryThread>>()
                                    for (group in TutorChatHistoryDateGroup.values()) {
                                        grouped[group] = ArrayList()
                                    }
                                    for (thread in threads) {
                                        val updatedAt = thread.updatedAtMillis
                                        // Boundaries are tested from latest to earliest and the
                                        // first one reached wins; anything older than
                                        // thirtyDaysAgo falls into EARLIER.
                                        val group = when {
                                            updatedAt >= boundaries.startOfDay -> TutorChatHistoryDateGroup.TODAY
                                            updatedAt >= boundaries.oneDayAgo -> TutorChatHistoryDateGroup.YESTERDAY
                                            updatedAt >= boundaries.sevenDaysAgo -> TutorChatHistoryDateGroup.LAST_SEVEN_DAYS
                                            updatedAt >= boundaries.thirtyDaysAgo -> TutorChatHistoryDateGroup.LAST_THIRTY_DAYS
                                            else -> TutorChatHistoryDateGroup.EARLIER
                                        }
                                        // Threads keep their remote order within each group.
                                        grouped.getValue(group).add(thread)
                                    }
                                    grouped.mapNotNull { (group, groupThreads) ->
                                        groupThreads.takeIf { it.isNotEmpty() }
                                            ?.let { TutorChatHistorySection(group, it) }
                                    }
                                }
                                for (section in sections) {
                                    val titleRes = when (section.group) {
                                        TutorChatHistoryDateGroup.TODAY -> R.string.tutor_chat_history_group_today
                                        TutorChatHistoryDateGroup.YESTERDAY -> R.string.tutor_chat_history_group_yesterday
                                        TutorChatHistoryDateGroup.LAST_SEVEN_DAYS -> R.string.tutor_chat_history_group_last_seven_days
                                        TutorChatHistoryDateGroup.LAST_THIRTY_DAYS -> R.string.tutor_chat_history_group_last_thirty_days
                                        TutorChatHistoryDateGroup.EARLIER -> R.string.tutor_chat_history_group_earlier
                                    }
                                    // Row keys are stable strings, which the diff and the scroll
                                    // anchoring below compare.
                                    rows.add(
                                        TutorChatHistoryListItem(
                                            "section:" + section.group.name,
                                            TutorChatHistoryListItemKind.SECTION,
                                            textRes = titleRes,
                                        )
                                    )
                                    for (thread in section.threads) {
                                        rows.add(createThreadItem(selectedParentChatId.orEmpty(), thread))
                                    }
                                }
                                // At most one status row is added at the end: a load-more spinner,
                                // or a retry row when load-more failed, more pages exist and no
                                // refresh is running.
                                if (state.isLoadingMore) {
                                    rows.add(
                                        TutorChatHistoryListItem(
                                            "status:load_more",
                                            TutorChatHistoryListItemKind.LOAD_MORE,
                                        )
                                    )
                                } else if (state.loadMoreFailed && loadState.page.hasMore && !state.isRefreshing) {
                                    rows.add(
                                        TutorChatHistoryListItem(
                                            "status:retry_more",
                                            TutorChatHistoryListItemKind.RETRY_MORE,
                                            textRes = R.string.history_load_more_failed,
                                        )
                                    )
                                }
                            }
                        }
                        val newRows = rows.toList()
                        // Layout 0 means no placeholder. Idle or Failed with no fallback rows
                        // shows loading or failure, and a loaded empty page with no fallback rows
                        // shows the empty layout; LoadingState always gives 0.
                        val pageStateLayoutRes = when {
                            loadState == HistoryPageState.IdleState ->
                                if (state.fallbackThreads.isEmpty()) R.layout.layout_tutor_chat_history_loading else 0
                            loadState is HistoryPageState.FailedState ->
                                if (state.fallbackThreads.isEmpty()) R.layout.layout_tutor_chat_history_connection_failed else 0
                            loadState is HistoryPageState.LoadedState && loadState.page.threads.isEmpty() &&
                                    state.fallbackThreads.isEmpty() -> R.layout.layout_tutor_chat_history_empty
                            else -> 0
                        }
                        // Inflated only when the chosen layout changes, so repeated emissions keep
                        // the current placeholder and its retry binding.
                        if (controllerSnapshot.pageStateLayoutRes != pageStateLayoutRes) {
                            controllerSnapshot.pageStateLayoutRes = pageStateLayoutRes
                            val pageStateContainer = controllerSnapshot.pageStateContainer
                            pageStateContainer.removeAllViews()
                            pageStateContainer.visibility = if (pageStateLayoutRes == 0) View.GONE else View.VISIBLE
                            if (pageStateLayoutRes != 0) {
                                LayoutInflater.from(pageStateContainer.context)
                                    .inflate(pageStateLayoutRes, pageStateContainer, true)
                                if (pageStateLayoutRes == R.layout.layout_tutor_chat_history_connection_failed) {
                                    pageStateContainer.findViewById<View>(R.id.historyRefreshButton)
                                        .setOnClickListener { controllerSnapshot.onFirstPageRetry() }
                                }
                            }
                        }
                        // Rows are compared by equality, so an unchanged list skips submitting and
                        // scroll anchoring.
                        if (newRows != controllerSnapshot.currentRows) {
                            controllerSnapshot.currentRows = newRows
                            val previousIds = controllerSnapshot.adapter.currentList.map { it.key }
                            val layoutManager = controllerSnapshot.layoutManager
                            // Position and offset of the first visible row are captured before
                            // submitting, excluding decoration and padding, so the commit callback
                            // can restore them; wasAtTop means row 0 is not scrolled past.
                            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                            val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition)
                            val firstVisibleOffset = if (firstVisibleView != null) {
                                firstVisibleView.top - layoutManager.getTopDecorationHeight(firstVisibleView) -
                                        controllerSnapshot.recyclerView.paddingTop
                            } else {
                                0
                            }
                            val wasAtTop = firstVisiblePosition == 0 && firstVisibleOffset >= 0
                            val pendingScrollRequest = controllerSnapshot.scrollDistance
                            // While the user is scrolling, idsChanged is forced to false.
                            val idsChanged = if (controllerSnapshot.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                previousIds != newRows.map { it.key }
                            } else {
                                false
                            }
                            // The commit callback receives this generation; later submits and
                            // onDestroyView raise the counter, so an older callback carries a
                            // lower number than the controller.
                            val generation = ++controllerSnapshot.updateGeneration
                            controllerSnapshot.adapter.submitList(
                                newRows,
                                ScrollAnchorRunnable(
                                    controllerSnapshot,
                                    generation,
                                    idsChanged,
                                    pendingScrollRequest,
                                    wasAtTop,
                                    previousIds,
                                    newRows,
                                    firstVisiblePosition,
                                    firstVisibleOffset
                                )
                            )
                        }
                    }
                }
                // Load more follows only whether the loaded page has more, regardless of refresh
                // or delete state.
                refreshContainer.setEnableLoadMore((state.historyLoadState as? HistoryPageState.LoadedState)?.page?.hasMore == true)

                // The refresh animation ends only once the state has left Idle, reporting success
                // only for a loaded page.
                if (pendingRefresh && !state.isRefreshing) {
                    if (state.historyLoadState !is HistoryPageState.IdleState) {
                        pendingRefresh = false
                        refreshContainer.finishRefresh(
                            state.historyLoadState is HistoryPageState.LoadedState
                        )
                    }
                }

                // Load-more finishes as soon as it stops loading, reporting failure when
                // loadMoreFailed is set.
                if (pendingLoadMore && !state.isLoadingMore) {
                    pendingLoadMore = false
                    refreshContainer.finishLoadMore(!state.loadMoreFailed)
                }
            }
        }

        // Must run before the first action so the view model has its repository.
        viewModel.initialize(
            repository = TutorChatHistoryRepositoryDispatcher,
        )

        // Goes straight to the view model, without the ClearRequested branch of dispatchAction.
        viewModel.handleAction(HistoryEvent.RefreshRequested)
    }

    /**
     * Teardown runs while the view still exists: layout listeners are removed, delete state is
     * cleared so the spinner can be hidden, the hub listener is removed, and the controller is
     * paused and detached before host callbacks are nulled.
     */
    override fun onDestroyView() {
        val currentLayoutChangeListener = layoutChangeListener
        if (currentLayoutChangeListener != null) {
            view?.findViewById<View>(R.id.historyHeaderContent)
                ?.removeOnLayoutChangeListener(currentLayoutChangeListener)
            view?.findViewById<View>(R.id.historyFooterContent)
                ?.removeOnLayoutChangeListener(currentLayoutChangeListener)
        }
        layoutChangeListener = null
        view?.findViewById<RefreshContainer>(R.id.historyRefreshContainer)?.setOnMultiListener(null)
        clearDeleteState()
        TutorChatHistorySyncHub.listeners.remove(threadListener)
        historyController?.let {
            it.updatesPaused = true
            // Raising the generation means any commit callback already scheduled carries an older
            // number.
            it.updateGeneration++
            it.recyclerView.removeOnScrollListener(it.scrollListener)
            it.recyclerView.adapter = null
        }
        historyController = null
        pendingRefresh = false
        pendingLoadMore = false
        onBannerChanged = null
        onHistorySelected = null
        onDeleteHandled = null
        onNewChatRequested = null
        onSearchRequested = null
        onLoadingChanged = null
        deleteEnabledProvider = null
        trackingHandler = null
        super.onDestroyView()
    }

    /**
     * Cancels delete UI: raising the epoch disables any open popup's confirm, and the in-flight or
     * just-finished delete is marked both selected and dismissed so its spinner and failure toast
     * stay hidden. isAdded guards the view model read.
     */
    internal fun clearDeleteState() {
        presentationEpoch++
        deletePopupState.popupWindow?.dismiss()
        deletePopupState.popupWindow = null
        val currentState = if (isAdded) viewModel.uiState.value else null
        val responseId = currentState?.deletingParentChatId
            ?: currentState?.deleteOutcome?.parentChatId
        if (responseId != null) {
            selectionState.selectedId = responseId
            selectionState.dismissedId = responseId
        }
        view?.findViewById<View>(R.id.historyDeleteLoading)
            ?.visibility = View.GONE
        deleteToast?.dismiss()
        deleteToast = null
    }

    /**
     * The spinner shows only when deletion is enabled and the given id is the selected,
     * not-dismissed conversation; for example a delete for "a" while "a" is dismissed leaves it
     * hidden.
     */
    internal fun updateDeleteLoadingVisibility(parentChatId: String?) {
        val loadingView = view?.findViewById<View>(R.id.historyDeleteLoading) ?: return
        val currentSelectionId = selectionState.selectedId
        val visible = deleteEnabledProvider?.invoke() == true &&
                parentChatId != null &&
                currentSelectionId == parentChatId &&
                selectionState.dismissedId != parentChatId
        loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Header view is fully opaque only while the refresh state is a header state; the footer view
     * is always transparent.
     */
    class HeaderFooterAlphaListener : SimpleMultiListener() {
        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            refreshLayout.refreshHeader?.view?.alpha = if (newState.isHeader) 1f else 0f
            refreshLayout.refreshFooter?.view?.alpha = 0f
        }
    }

}
