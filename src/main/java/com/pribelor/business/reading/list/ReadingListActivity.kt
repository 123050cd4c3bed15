/*
 * Shows a reading list as a three-column grid driven by one FeedAdapter over the mutable items
 * list, which starts as a header plus a loading placeholder. When the page resumes, requestData
 * fetches the module list on the IO dispatcher if the placeholder is still last. Back on the main
 * thread it either marks the placeholder as failed or removes it and appends history, popular,
 * collection and all-book sections before a full adapter update. The span lookup, the request
 * callback and the adapter all read this same list. moveInputView moves the input card between a
 * header container and an in-page container.
 */
package com.pribelor.business.reading.list

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import reading.ReadingBookHistory as ReadingBookManager
import api.response.ResponseChecker
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.reading.ReadingSp
import com.pribelor.business.reading.allbook.ReadingAllBookManager
import com.pribelor.business.reading.itemview.ReadingListContentItem
import com.pribelor.business.reading.itemview.ReadingListContentViewHolder
import com.pribelor.business.reading.itemview.ReadingListHeaderItem
import com.pribelor.business.reading.itemview.ReadingListHistoryItem
import com.pribelor.business.reading.itemview.ReadingListHorizontalItem
import com.pribelor.business.reading.itemview.ReadingListLoadingItem
import com.pribelor.business.reading.itemview.ReadingListModuleItem
import com.pribelor.business.reading.itemview.ReadingListTitleItem
import com.pribelor.business.reading.itemview.ReadingSeeAllItem
import com.pribelor.business.reading.view.ReadingListTitleBar
import com.welsato.common.track.PageInfo
import com.welsato.h.ei_reading.proto.PB_EI_READING.GetReadingModuleListReq
import com.welsato.h.ei_reading.proto.PB_EI_READING.GetReadingModuleListResp
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.dimenPx
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.card.ShadowCardView
import com.ss.commonbusiness.context.BaseActivity
import decoration.GridMarginDecoration
import tools.config.ToolsConfigProxy
import com.pribelor.business.reading.ReadingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import feed.list.FeedAdapter
import feed.list.FeedItem
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode

class ReadingListActivity : BaseActivity() {

    private val viewModel: ReadingListViewModel by viewModels()

    /**
     * The header stays at index 0, which is why history is later inserted at index 1. The loading
     * item's lambda calls moveInputView(true) to pull the input card into the page.
     */
    private val items = arrayListOf<FeedItem>(ReadingListHeaderItem(),
        ReadingListLoadingItem { moveInputView(true) })
    /**
     * The adapter is handed this same list now and again after each successful load, so positions
     * in items match adapter positions.
     */
    private val adapter = FeedAdapter().also { it.updateItems(items, UpdateDataMode.FullUpdate) }
    /**
     * Set and cleared only on the main thread, so repeated onResume calls do not start overlapping
     * requests.
     */
    private var isRequesting = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The spacer's height is the status bar plus the title bar height, which keeps content
        // below the transparent title bar.
        findViewById<Space>(
            R.id.spaceInStickTop
        ).layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this) + dimenPx(R.dimen.ui_standard_title_bar_height)
        )

        findViewById<ReadingListTitleBar>(R.id.titleBar).setBackgroundColor(Color.TRANSPARENT)

        findViewById<RecyclerView>(R.id.rcvContent).adapter = adapter
        findViewById<RecyclerView>(R.id.rcvContent).addItemDecoration(GridMarginDecoration(dimenPx(R.dimen.reading_main_margin_Horizontal), dimenPx(R.dimen.reading_main_margin_Horizontal)){ ReadingListContentViewHolder.itemViewWidth })
        findViewById<RecyclerView>(R.id.rcvContent).layoutManager =
            GridLayoutManager(this, 3).also {
                // The lookup reads items by adapter position, so it relies on items and the
                // adapter staying in sync. For example, the header at position 0 returns 3 and
                // fills a row, while three consecutive content items return 1 each and share one
                // row.
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // content items share a row, every other item fills it
                        return if (items.getOrNull(position) is ReadingListContentItem) 1 else 3
                    }
                }
            }
        // Posting runs this after the RecyclerView is attached and laid out, so the input card
        // starts in the header container.
        findViewById<RecyclerView>(R.id.rcvContent).post{
            moveInputView(false)
        }
        // The flag is set only inside the report callback, so if that callback does not run, the
        // event is reported again on a later onCreate.
        if (!ReadingSp.hasReportReadingEnter) {
            ToolsConfigProxy.reportEvent(3) {
                ReadingSp.hasReportReadingEnter = true
            }
        }
    }

    private fun requestData() {
        // 多次页面toTop都会触发onResume刷新，不重复请求
        val hasContent = items.last() !is ReadingListLoadingItem
        val needOthers = !hasContent
        if (!needOthers || isRequesting) return
        isRequesting = true
        // History is never requested here; a history section appears only if the response still
        // carries historyReadingBooks.
        val needHistory = false
        lifecycleScope.launch(Dispatchers.IO) {
            // viewModel.run only scopes the block; any exception from building or sending the
            // request becomes a null response.
            val resp: GetReadingModuleListResp? = viewModel.run {
                try {
                    val reqModel = GetReadingModuleListReq().apply {
                        isNeedHistory = needHistory
                        isNeedPopular = needOthers
                        isNeedCommonModules = needOthers
                        isNeedAllBookModules = needOthers
                    }
                    Pb_I_Service.getReadingModuleListSync(reqModel)
                } catch (e: Exception) {
                    null
                }
            }
            // Null when the call failed or when the base response is not a success; both cases
            // take the failure branch below.
            val successResp = resp.takeIf { ResponseChecker.isSuccess(resp?.baseResp) }

            withContext(Dispatchers.Main) {
                isRequesting = false
                if (successResp == null) {
                    // 处理直接是loading item的情况下接口失败
                    if (!hasContent) {
                        // Only the first loading item is switched to its failed state and redrawn,
                        // then the whole withContext block returns.
                        items.forEachIndexed { index, item ->
                            if (item is ReadingListLoadingItem) {
                                item.loading = false
                                adapter.notifyItemChanged(index)
                                return@withContext
                            }
                        }
                    }
                } else {
                    // Removing the placeholder first makes the sections appended below follow the
                    // header directly.
                    items.removeIf { it is ReadingListLoadingItem }
                    // 历史记录
                    val historyList = successResp.historyReadingBooks
                        ?.filter { book -> ReadingHelper.isBookValid(book, true) }
                    if (!historyList.isNullOrEmpty()) {
                        ReadingBookManager.saveHistory(historyList)
                        // An existing history item is updated in place; otherwise a new one is
                        // inserted right after the header.
                        var historyItemIndex = items.indexOfFirst { it is ReadingListHistoryItem }
                        if (historyItemIndex >= 0) {
                            (items.getOrNull(historyItemIndex) as? ReadingListHistoryItem)?.bookList = historyList
                            adapter.notifyItemChanged(historyItemIndex)
                        } else {
                            items.add(1, ReadingListHistoryItem(historyList))
                        }
                    }
                    // popular
                    val popularModule = successResp.popularModule
                    // The popular section is added only when its module has a non-empty name and
                    // at least one book that passes isBookValid(book, false). It becomes a title
                    // followed by one horizontal row.
                    if (!popularModule?.moduleName.isNullOrEmpty()) {
                        val list = popularModule?.mainBooks?.filter { book -> ReadingHelper.isBookValid(book, false) }
                        if (!list.isNullOrEmpty()) {
                            items.add(ReadingListTitleItem(popularModule?.moduleName))
                            items.add(ReadingListHorizontalItem(list))
                        }
                    }
                    // collection_module
                    successResp.collectionModules?.let { modules ->
                        for (module in modules) {
                            // A module with an empty name or no valid books is skipped; the
                            // modules after it are still added.
                            if (module?.moduleName.isNullOrEmpty()) continue
                            if (module?.mainBooks?.filter { book -> ReadingHelper.isBookValid(book, false) }
                                    .isNullOrEmpty()) continue
                            items.add(ReadingListModuleItem(module))
                        }
                    }
                    // all_book
                    val module = successResp.allBookModule
                    if (!module?.moduleName.isNullOrEmpty()) {
                        val list = module?.mainBooks?.filter { book -> ReadingHelper.isBookValid(book, true) }
                        if (!list.isNullOrEmpty()) {
                            items.add(ReadingListTitleItem(module?.moduleName, true))
                            items.addAll(list.map { book -> ReadingListContentItem(book) })
                            items.add(ReadingSeeAllItem(module?.moduleName))
                            // A missing version falls back to 0 and a missing module ID to an
                            // empty string.
                            ReadingAllBookManager.fetchReadingBookList(module?.version ?: 0, module?.moduleID.orEmpty())
                        }
                    }

                    // One full update after all the appends, rather than per-item notifications.
                    adapter.updateItems(items, UpdateDataMode.FullUpdate)
                }
            }
        }
    }
    /**
     * 将输入框在 header 与 内置 list 中切换
     */
    private fun moveInputView(toPage: Boolean) {
        // Returns silently if the card or its parent is not present.
        val view = findViewById<ShadowCardView>(R.id.viewInput) ?: return
        val parent = (view.parent as? ViewGroup) ?: return

        if (toPage) {
            // in item
            if (parent == findViewById<FrameLayout>(R.id.flInputContainerInPage)) {
                return
            }
            parent.removeView(view)
            (findViewById<FrameLayout>(R.id.flInputContainerInPage) ?: return).addView(view)
        } else {
            // in top
            if (parent == findViewById<FrameLayout>(R.id.inputContainerInHeader) ) {
                return
            }
            parent.removeView(view)
            (findViewById<FrameLayout>(R.id.inputContainerInHeader) ?: return ).addView(view)
        }
    }

    override fun onStop() {
        super.onStop()
        // flush pending pre-draw listeners while the transition crash optimizer is active
        val ctx = EnterTransitionCrashOptimizer.getContext()

        if (ctx != null) {
            try {
                // Pre-draw listeners are dispatched only while the optimizer reports a context;
                // any throwable is swallowed so onStop completes.
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (th2: Throwable) {

            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_reading_list

    /**
     * Defaults to a page info named "book_list_page"; setCurrentPageInfo can replace it, including
     * with null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("book_list_page")
    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun onResume() {
        super.onResume()
        requestData()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
