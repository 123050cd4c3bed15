/*
 * Runs a keyword search over corpus items for one question, shows the hits in two sections
 * (uploaded items and library items), and returns the item the user adds to the calling screen as
 * a JSON extra before finishing. Values pushed into queryFlow wake the collector in
 * initObserveQueryFlow, which logs the matching click event, cancels any running searchJob and
 * starts doSearch on the IO dispatcher. doSearch calls the service synchronously, logs the result
 * count, then switches to Main, drops results whose keyword no longer matches the input, and
 * rebuilds adapterItems. showStatusView keeps exactly one of the empty, result and loading
 * containers visible, and findCachedView memoizes every view lookup the class makes.
 */
package com.pribelor.business.fullpage.addsources

import app.lifecycle.ActivityLifecycleDispatcher
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.UIUtils
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.uitls.SourceCorpusUtils
import com.welsato.common.track.PageInfo
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.welsato.h.service.proto.Pb_I_Service
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.edgetoedge.createActivityImeHeightResolver
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.common.utility.ui.setLeftPaddingLayout
import com.ss.android.common.utility.ui.setRightPaddingCard
import com.ss.android.ui_standard.card.ShadowCardView
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout
import com.ss.commonbusiness.context.BaseActivity
import decoration.SpaceItemDecoration
import feed.list.FeedAdapter
import feed.list.FeedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLoggerHolder
import api.response.ResponseChecker

class SourceSearchActivity : BaseActivity() {

    /**
     * Holds the running search so the next keyword can cancel it before a new one starts; only the
     * latest job is tracked.
     */
    var searchJob: Job? = null
    /**
     * Created in onCreate and released in onDestroy; stays null if create returns null.
     */
    var keyboardUtil: SoftHideKeyBoardUtil? = null
    var animator: ValueAnimator? = null
    /**
     * Keyed by view id; only non-null results are stored, so an id missing from the layout is
     * looked up again on every call.
     */
    val viewCache = mutableMapOf<Int, View?>()
    val viewModel: SourceSearchViewModel by viewModels()
    /**
     * Set from the intent extras and handed to every result row; it stays null when the intent has
     * no extras.
     */
    var queryCorpusList: List<QueryCorpus>? = null
    /**
     * Rows given to contentAdapter; a non-load-more search replaces the list, a load-more search
     * appends to it.
     */
    var adapterItems: MutableList<FeedItem> = mutableListOf()
    /**
     * Sent with every tracking event; a missing extra becomes the text "null" because getString's
     * null result goes through toString().
     */
    var questionId: String = ""

    override fun getLayoutResId(): Int? = R.layout.fullpage_activity_add_sources_search
    init {
        // Runs at construction, before onCreate, so the page info is set before any lifecycle
        // callback.
        setCurrentPageInfo(PageInfo.create("keyword_information_page"))
    }
    override var transitionType = 6
    /**
     * Returned by getExtraTrackParams; question_id is only added at the end of onCreate, so the
     * map is empty before that.
     */
    val trackParams: MutableMap<String, Any?> = mutableMapOf()
    override fun getExtraTrackParams(): Map<String, Any?> = trackParams

    /**
     * Built on first access in initRecyclerView; besides creating the adapter, it turns off auto
     * load-more on the refresher and resets adapterItems to an empty list that is pushed to the
     * adapter.
     */
    val contentAdapter by lazy {
        return@lazy FeedAdapter().apply {
            (findCachedView(R.id.refresher) as RefreshContainer?)?.setEnableAutoLoadMore(false)
            adapterItems = mutableListOf()
            updatePartially(adapterItems)
        }
    }
    /**
     * A StateFlow skips a value equal to the current one, so setting the same keyword twice runs
     * the collector once; the initial empty string finds a blank input and starts no search.
     */
    val queryFlow = MutableStateFlow("")
    /**
     * Read by the queryFlow collector to pick the click event; only "search" and "user_input" log
     * anything.
     */
    val inputSource = MutableStateFlow("")

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The three mutually exclusive status containers that showStatusView switches between; entries
     * are null if an id is missing from the layout.
     */
    val statusViews by lazy {
        arrayListOf<ViewGroup?>(
            findCachedView(R.id.layoutEmpty) as ConstraintLayout?,
            findCachedView(R.id.refresher) as RefreshContainer?,
            findCachedView(R.id.layoutLoading) as ShimmerLayout?
        )
    }

    /**
     * Wires the views, then the input, the query collector, the list and the keyboard listener,
     * and only then reads questionId and queryCorpusList from the extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.fullpage.addsources.SourceSearchActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        (findCachedView(R.id.layoutSearchBar) as ConstraintLayout?)?.post(SearchBarLayoutRunnable(this))
        (findCachedView(R.id.viewInput) as ShadowCardView?)?.apply {
            // Converts 36dp to pixels for the right padding of the input card; the left padding
            // below uses 18dp the same way.
            setRightPaddingCard(UIUtils.dip2Px(BaseApplication.getApp(), 36f).toInt(), this)
            UIUtils.updateLayoutMargin(this, 0, -3, 0, -3)
            setLeftPaddingLayout(UIUtils.dip2Px(BaseApplication.getApp(), 18f).toInt(), this)
        }
        // Logs the "clean" click and empties the input; an empty input does not start a search,
        // because the collector skips blank text.
        findCachedView(R.id.viewClearText)?.setOnClickBlock {
            CommonEventTracker.logClickButton(
                sink = this@SourceSearchActivity,
                buttonType = "clean",
                extra = mapOf("question_id" to questionId)
            )
            (findCachedView(R.id.etSearchSourcesText) as GEditText?)?.setText("")
        }
        findCachedView(R.id.viewBackIcon)?.setOnClickBlock {
            CommonEventTracker.logClickButton(
                sink = this@SourceSearchActivity,
                buttonType = "return",
                extra = mapOf("question_id" to questionId)
            )
            // Goes through this class's onBackPressed, which also reverses animator.
            onBackPressed()
        }
        // Fills the shared empty-state layout with the texts and icon for a search that found
        // nothing.
        findCachedView(R.id.includeEmpty)?.apply {
            this.findViewById<TextView>(R.id.title)?.setText(R.string.add_source_search_empty_title)
            this.findViewById<TextView>(R.id.text)?.apply {
                // 20dp converted to pixels and used as both horizontal margins of the subtitle.
                val padding = UIUtils.dip2Px(BaseApplication.getApp(), 20f).toInt()
                UIUtils.updateLayoutMargin(this, padding, -3, padding, -3)
                setText(R.string.add_source_search_empty_subtitle)
            }
            this.findViewById<ImageView>(R.id.iv_icon)?.setImageResource(R.drawable.icon_add_source_search_empty)
        }
        // initSearchInput clears the text first, so when the collector started next reads the
        // input, it finds it blank and does not search.
        initSearchInput()
        initObserveQueryFlow()
        initRecyclerView()
        // The keyboard listener gets an IME height resolver for this activity; nothing is
        // registered when create returns null.
        keyboardUtil = SoftHideKeyBoardUtil.create(this, false)?.apply {
            setStateListenerWithResolver(
                SourceSearchKeyboardListener(this@SourceSearchActivity),
                this@SourceSearchActivity.createActivityImeHeightResolver()
            )
        }
        (findCachedView(R.id.refresher) as RefreshContainer?)?.apply {
            // Paging is off here; each search asks for a single page of at most 10 results.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setOnLoadMoreListener(NoOpCallbackListener())
        }
        intent.extras?.let {
            // Both a missing key and a value that is not a List give an empty list; the element
            // type is not checked by the cast.
            queryCorpusList = it.getSerializable("queryCorpusList") as? List<QueryCorpus> ?: emptyList()
            questionId = it.getString("questionId").toString()
            AppLoggerHolder.d("SourceSearchActivity", " initData: queryCorpusList= $queryCorpusList, questionId= $questionId ")
        }
        // Copies the id read above into the parameters returned by getExtraTrackParams.
        trackParams["question_id"] = questionId
        ActivityAgent.onTrace("com.pribelor.business.fullpage.addsources.SourceSearchActivity", "onCreate", false)
    }

    /**
     * Runs inside searchJob on the IO dispatcher. For keyword "abc" and a reply with items of
     * types 5, 2 and 6 (each with its payload), the list becomes the uploaded title plus one row,
     * then the library title plus two rows.
     */
    private suspend fun doSearch(keyword: String, isLoadMore: Boolean) {
        // A thrown exception and a reply whose baseResp is not a success both end up as a null
        // response.
        val response = try {
            val request = PB_EI_RESOURCE.KeywordsCorpusMatchReq().apply {
                this.keyWords = keyword
                // Asks for at most 10 matches, and no later page is ever requested.
                this.limit = 10
            }
            Pb_I_Service.keywordsCorpusMatchSync(request)
        } catch (e: Exception) {
            null
        }.takeIf { ResponseChecker.isSuccess(it?.baseResp) }

        // Logged before the stale check, so a search that is later dropped still reports its
        // result count.
        CommonEventTracker.logClickResult(
            sink = this@SourceSearchActivity,
            buttonType = "typing",
            extra = hashMapOf(
                "question_id" to questionId,
                "result" to (response?.corpusList?.size ?: 0),
                "typing_content" to keyword,
            )
        )

        // View and adapter work must run on the main thread, while the request above runs on IO.
        withContext(Dispatchers.Main) {
            (findCachedView(R.id.refresher) as RefreshContainer?)?.autoLoadMoreAnimationOnly()
            // Drop results that no longer match the current input
            if ((findCachedView(R.id.etSearchSourcesText) as GEditText?)?.text?.toString() != keyword) {
                return@withContext
            }
            // A failed request shows the same empty state as a reply with no items, and it skips
            // finishLoadMore.
            if (response == null) {
                showStatusView(findCachedView(R.id.layoutEmpty) as ConstraintLayout?)
                return@withContext
            }
            if (response.corpusList.isNullOrEmpty()) {
                showStatusView(findCachedView(R.id.layoutEmpty) as ConstraintLayout?)
            } else {
                (findCachedView(R.id.refresher) as RefreshContainer?)?.setEnableAutoLoadMore(true)
                showStatusView(findCachedView(R.id.refresher) as RefreshContainer?)
                if (!isLoadMore) {
                    adapterItems = mutableListOf()
                }
                // Uploaded section: type 5 items that carry userResource.
                val uploadedDatas = response.corpusList?.filterTo(arrayListOf()) {
                    return@filterTo it.queryCorpusType == 5 && it.userResource != null
                }
                // Library section: types 2, 4 and 6, each only with its matching payload. Items of
                // other types, or without their payload, appear in neither section but still count
                // in the logged result size.
                val libraryDatas = response.corpusList?.filterTo(arrayListOf()) {
                    return@filterTo it.queryCorpusType == 2 && it.reading != null
                            || it.queryCorpusType == 4 && it.knowledgePoints != null
                            || it.queryCorpusType == 6 && it.webPageResource != null
                }
                // Each section gets a title row only when it has rows; the second argument is true
                // for uploaded and false for library.
                if (uploadedDatas.isNullOrEmpty().not()) {
                    adapterItems.add(
                        AddSourcesSearchTitleItem(getResString(R.string.add_source_search_title_uploaded), true)
                    )
                    // Tapping a row hides the keyboard and opens a preview. Tapping add logs the
                    // "add" event, returns the chosen item to the caller and finishes this screen.
                    adapterItems.addAll(uploadedDatas?.map { corpus ->
                        AddSourcesSearchRecentImportContentItem(corpus, keyword, queryCorpusList,
                            onSourceItemClickAction = { queryCorpusCenter ->
                                KeyBoardUtils.hideKeyboard(this@SourceSearchActivity)
                                SourceCorpusUtils.previewQueryCorpus(this@SourceSearchActivity, queryCorpusCenter)
                            }, onSourceAddClickAction = { queryCorpusAdd ->
                                CommonEventTracker.logClickButton(
                                    sink = this@SourceSearchActivity,
                                    buttonType = "add",
                                    extra = mapOf(
                                        "question_id" to questionId,
                                        "result" to (response.corpusList?.size ?: 0),
                                        "typing_content" to keyword,
                                        "source_format" to viewModel.getCorpusTypeName(corpus, true),
                                        "source_id" to corpus.corpusID
                                    )
                                )
                                val resultIntent = Intent().apply {
                                    // The caller receives the chosen item as JSON under
                                    // "search_add_source"; setResult is called before finish so
                                    // the caller gets RESULT_OK.
                                    putExtra("search_add_source", GsonUtils.toJsonString(queryCorpusAdd))
                                }
                                setResult(RESULT_OK, resultIntent)
                                finish()
                            }
                        )
                    } ?: emptyList())
                }
                if (libraryDatas.isNullOrEmpty().not()) {
                    adapterItems.add(
                        AddSourcesSearchTitleItem(getResString(R.string.add_source_search_title_library), false)
                    )
                    adapterItems.addAll(libraryDatas?.map { corpus ->
                        AddSourcesSearchContentItem(corpus, keyword, queryCorpusList,
                            onSourceItemClickAction = { queryCorpusCenter ->
                                KeyBoardUtils.hideKeyboard(this@SourceSearchActivity)
                                SourceCorpusUtils.previewQueryCorpus(this@SourceSearchActivity, queryCorpusCenter)
                            }, onSourceAddClickAction = { queryCorpusAdd ->
                                CommonEventTracker.logClickButton(
                                    sink = this@SourceSearchActivity,
                                    buttonType = "add",
                                    extra = mapOf(
                                        "question_id" to questionId,
                                        "result" to (response.corpusList?.size ?: 0),
                                        "typing_content" to keyword,
                                        "source_format" to viewModel.getCorpusTypeName(corpus, false),
                                        "source_id" to corpus.corpusID
                                    )
                                )
                                val resultIntent = Intent().apply {
                                    putExtra("search_add_source", GsonUtils.toJsonString(queryCorpusAdd))
                                }
                                setResult(RESULT_OK, resultIntent)
                                finish()
                            }
                        )
                    } ?: emptyList())
                }
                // FullUpdate replaces the adapter contents, while LoadMore appends the rows that
                // adapterItems now holds.
                contentAdapter.updateItems(adapterItems, if (isLoadMore) UpdateDataMode.LoadMore else UpdateDataMode.FullUpdate)
            }
            (findCachedView(R.id.refresher) as RefreshContainer?)?.finishLoadMore(true)
        }
    }

    private fun initSearchInput() {
        (findCachedView(R.id.etSearchSourcesText) as GEditText?)?.apply {
            this.setText("")
            // Sets the normal text colour on the input's delegate; applyTextColors makes the new
            // colour take effect.
            this.delegate.apply {
                this.normalColor = getResColor(R.color.ui_standard_color_grey_text1)
                this.applyTextColors()
            }
            // Focuses the input so that typing can start at once.
            this.requestFocus()
            this.setOnEditorActionListener(SearchEditorActionListener(this@SourceSearchActivity))
            this.addTextChangedListener(SourceSearchTextWatcher(this@SourceSearchActivity, this))
        }
    }

    private fun initObserveQueryFlow() {
        // Runs on the main thread for as long as the activity's lifecycleScope lives.
        lifecycleScope.launch(Dispatchers.Main) {
            queryFlow.collect {
                when {
                    inputSource.value == "search" -> {
                        CommonEventTracker.logClickButton(
                            sink = this@SourceSearchActivity,
                            buttonType = "search",
                            extra = mapOf("question_id" to questionId)
                        )
                    }
                    inputSource.value == "user_input" -> {
                        // The typing event is reported only once per page
                        if (!viewModel.isSelected) {
                            viewModel.isSelected = true
                            CommonEventTracker.logClickButton(
                                sink = this@SourceSearchActivity,
                                buttonType = "typing",
                                extra = mapOf("question_id" to questionId)
                            )
                        }
                    }
                }
                // Searches the current text of the input, not the emitted value; the emission only
                // triggers the search.
                val searchKeyword = (findCachedView(R.id.etSearchSourcesText) as GEditText?)?.text?.toString()
                // Blank text starts no search and leaves the current status view in place.
                if (searchKeyword.isNullOrBlank().not()) {
                    showStatusView(findCachedView(R.id.layoutLoading) as ShimmerLayout?)
                    // A cancelled search may still finish its blocking request and log its result,
                    // but it stops at withContext and does not update the list.
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launch(Dispatchers.IO) {
                        // Every search from this collector passes isLoadMore false, so each new
                        // keyword replaces the list.
                        doSearch(searchKeyword.toString(), false)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        // A non-null cast, so a layout without rcvContent throws here.
        val rcvContent = findCachedView(R.id.rcvContent) as RecyclerView
        rcvContent.adapter = contentAdapter
        rcvContent.layoutManager = LinearLayoutManager(rcvContent.context)
        rcvContent.addItemDecoration(
            SpaceItemDecoration(rcvContent.context, 1, 0f, 12f, 12f, 12f, 0)
        )
        // Scrolling the list is handled by SourceSearchScrollListener, which is given this
        // activity.
        rcvContent.addOnScrollListener(SourceSearchScrollListener(activity = this@SourceSearchActivity))
    }

    /**
     * Shows only targetView among the status views; a null target, or a view not in the list,
     * hides all three.
     */
    fun showStatusView(targetView: View?) {
        statusViews.forEach {
            it?.setVisible(it == targetView)
        }
    }

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
        // The back icon's window token is used to hide the keyboard. The shared isKeyboardShown
        // flag is reset because it is not tied to this activity.
        findCachedView(R.id.viewBackIcon)?.let {
            // Uses the back icon's window token to hide the keyboard after super.onDestroy.
            SoftHideKeyBoardUtil.hideKeyboard(it)
        }
        SoftHideKeyBoardUtil.isKeyboardShown = false
        // Stops the keyboard listener and any running animation so neither outlives the activity.
        keyboardUtil?.release()
        animator?.cancel()
    }

    /**
     * Flushes pending pre-draw callbacks while the transition crash optimizer is active.
     */
    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        window?.apply {
            // Runs only when the optimizer returns a context; runCatching swallows any exception
            // from the pre-draw dispatch.
            EnterTransitionCrashOptimizer.getContext()?.runCatching {
                decorView.viewTreeObserver?.dispatchOnPreDraw()
            }
        }
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        // Begin and end trace markers wrap super.onResume; onStart and onCreate are traced the
        // same way.
        ActivityAgent.onTrace("com.pribelor.business.fullpage.addsources.SourceSearchActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.fullpage.addsources.SourceSearchActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.pribelor.business.fullpage.addsources.SourceSearchActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.fullpage.addsources.SourceSearchActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.fullpage.addsources.SourceSearchActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Looks up the view once and then serves it from viewCache. For example, the first call with
     * R.id.refresher runs findViewById and stores the result, and later calls return the stored
     * view.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            view?.let {
                viewCache[id] = it
            }
        }
        return view
    }

    override fun onBackPressed() {
        // Runs the default back handling first, then reverses animator if one is set.
        super.onBackPressed()
        animator?.reverse()
    }
}
