package com.pribelor.business.reading.search

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.response.ResponseChecker
import app.debug3.DebugSettings
import com.bytedance.android.ehi.ui.view.GEditText
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.pribelor.business.reading.ReadingHelper
import com.pribelor.business.reading.ReadingSp
import com.pribelor.business.reading.itemview.ReadingSearchContentItem
import com.pribelor.business.reading.itemview.ReadingSearchNameItem
import com.pribelor.business.reading.itemview.ReadingSearchTitleItem
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.edgetoedge.createActivityImeHeightResolver
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.PageInfo
import com.welsato.h.ei_reading.proto.PB_EI_READING
import com.welsato.h.service.proto.Pb_I_Service
import feed.list.FeedAdapter
import feed.list.FeedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.click.setOnClickBlock

/**
 * The reading search page that the reading list's search field opens (route reading_search): the
 * search bar slides up from the field's yInScreen, the list shows the country's search history
 * and the popular books' titles until a query is typed, then the books found for it.
 */
class ReadingSearchActivity : BaseActivity() {

    private val viewCache = mutableMapOf<Int, View>()
    var searchBarAnimator: ValueAnimator? = null
    val historyManager = ReadingHistoryManager()
    var items: MutableList<FeedItem> = mutableListOf()
    val feedAdapter = lazy { FeedAdapter() }
    val viewModel = viewModels<ReadingSearchViewModel>()
    val controller = ReadingSearchController(this)
    val searchSourceLiveData = MutableLiveData<String>()
    val searchQueryLiveData = MutableLiveData<String>()
    private var popularTitles: List<String> = emptyList()
    private var popularModuleName: String? = null
    private var searchJob: Job? = null
    private var keyboardUtil: SoftHideKeyBoardUtil? = null

    private val statusViews by lazy {
        listOf(findCachedViewById(R.id.layoutEmpty), findCachedViewById(R.id.layoutError), findCachedViewById(R.id.refresher))
    }

    init {
        setCurrentPageInfo(PageInfo.create("book_search_page"))
    }

    override fun getLayoutResId(): Int = R.layout.activity_reading_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (findCachedViewById(R.id.layoutSearchBar) as ConstraintLayout?)?.post(ReadingSearchBarRevealRunnable(this))
        findCachedViewById(R.id.viewBackIcon)?.setOnClickBlock { finish() }
        findCachedViewById(R.id.viewClearText)?.setOnClickBlock {
            (findCachedViewById(R.id.etSearchText) as GEditText?)?.setText("")
        }
        (findCachedViewById(R.id.rcvContent) as RecyclerView?)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = feedAdapter.value
        }
        (findCachedViewById(R.id.etSearchText) as GEditText?)?.apply {
            setOnEditorActionListener(ReadingSearchEditorActionListener(this@ReadingSearchActivity))
            addTextChangedListener(ReadingSearchQueryWatcher(this@ReadingSearchActivity, this))
            requestFocus()
        }
        // The source is set before the query, so it is read when the query arrives.
        searchQueryLiveData.observe(this) { query -> search(query, searchSourceLiveData.value ?: "search") }
        keyboardUtil = SoftHideKeyBoardUtil.create(this, false)?.apply {
            setStateListenerWithResolver(ReadingSearchKeyboardListener(this@ReadingSearchActivity), createActivityImeHeightResolver())
        }
        showStatusView(findCachedViewById(R.id.refresher) as RefreshContainer?)
        resetSearch()
        feedAdapter.value.updatePartially(items)
        loadPopular()
    }

    /**
     * Views are looked up once and kept; an id with no view is looked up again on the next call.
     */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Exactly one of the empty, error and result views shows; any other target hides all three.
     */
    fun showStatusView(target: ViewGroup?) {
        statusViews.forEach { it?.setVisible(it == target) }
    }

    /**
     * The list before any query: the country's history (newest first, clearable), then the popular
     * books' titles.
     */
    fun resetSearch() {
        searchJob?.cancel()
        viewModel.value.keyword = ""
        items = mutableListOf()
        val history = historyManager.searchHistoryQueue[DebugSettings.countryCode].orEmpty()
        if (history.isNotEmpty()) {
            items.add(ReadingSearchTitleItem(getResString(R.string.reading_search_history), false, true, ReadingSearchClearHistoryRunnable(this)))
            history.forEach { items.add(ReadingSearchNameItem(it, ReadingSearchQueryConsumer(this))) }
        }
        if (popularTitles.isNotEmpty()) {
            items.add(ReadingSearchTitleItem(popularModuleName, history.isNotEmpty()))
            popularTitles.forEach { items.add(ReadingSearchNameItem(it, ReadingSearchPopularQueryConsumer(this))) }
        }
    }

    /**
     * Searches the books for the query; a blank query starts nothing. Typed queries fill the field
     * first, and every query but the user's own typing goes to the history.
     */
    fun search(query: String?, source: String) {
        if (query.isNullOrBlank()) return
        val editText = findCachedViewById(R.id.etSearchText) as GEditText?
        if (editText?.text?.toString() != query) {
            editText?.setText(query)
            editText?.setSelection(query.length)
        }
        if (source != "user_input") saveHistory(query)
        viewModel.value.keyword = query
        viewModel.value.isLoading = true
        searchJob?.cancel()
        searchJob = lifecycleScope.launch(Dispatchers.IO) {
            val resp = try {
                Pb_I_Service.searchReadingBookSync(PB_EI_READING.SearchReadingBookReq().apply { searchText = query })
            } catch (e: Exception) {
                null
            }.takeIf { ResponseChecker.isSuccess(it?.baseResp) }
            withContext(Dispatchers.Main) {
                viewModel.value.isLoading = false
                // An answer for a query the user has since changed is dropped.
                if (viewModel.value.keyword != query) return@withContext
                val books = resp?.books?.filter { ReadingHelper.isBookValid(it.book, true) }
                when {
                    resp == null -> showStatusView(findCachedViewById(R.id.layoutError) as ErrorStatusViewGroup?)
                    books.isNullOrEmpty() -> showStatusView(findCachedViewById(R.id.layoutEmpty) as ConstraintLayout?)
                    else -> {
                        items = books.map { wrapper ->
                            ReadingSearchContentItem(wrapper, query) {
                                ReadingHelper.openBookDetail(this@ReadingSearchActivity, wrapper.book?.bookId, "search")
                            }
                        }.toMutableList()
                        feedAdapter.value.updateItems(items, UpdateDataMode.FullUpdate)
                        showStatusView(findCachedViewById(R.id.refresher) as RefreshContainer?)
                    }
                }
            }
        }
    }

    private fun saveHistory(query: String) {
        val country = DebugSettings.countryCode
        val queue = historyManager.searchHistoryQueue
        queue[country] = listOf(query) + queue[country].orEmpty().filter { it != query }
        ReadingSp.searchHistoryList = GsonUtils.toJsonString(queue)
    }

    /** The popular module's book titles, offered as queries. */
    private fun loadPopular() {
        lifecycleScope.launch(Dispatchers.IO) {
            val module = try {
                Pb_I_Service.getReadingModuleListSync(PB_EI_READING.GetReadingModuleListReq().apply { isNeedPopular = true })
            } catch (e: Exception) {
                null
            }?.takeIf { ResponseChecker.isSuccess(it.baseResp) }?.popularModule
            val titles = module?.mainBooks?.filter { ReadingHelper.isBookValid(it, true) }?.map { it.title }.orEmpty()
            if (titles.isEmpty()) return@launch
            withContext(Dispatchers.Main) {
                popularModuleName = module?.moduleName
                popularTitles = titles
                if (viewModel.value.keyword.isEmpty()) {
                    resetSearch()
                    feedAdapter.value.updatePartially(items)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardUtil?.release()
        searchBarAnimator?.cancel()
    }
}
