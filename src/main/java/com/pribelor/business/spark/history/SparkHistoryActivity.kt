/*
 * Shows a three-column grid of spark cards with load-more paging, swaps in a one-row error list
 * with a retry action when a load fails, and opens a card's detail page when it is tapped.
 * onCreate wires the views and then observes three sources: the config LiveData for the role
 * header, the view model's loadState to switch between grid and error list and to close the
 * load-more footer, and its items to rebuild the card rows. Only after these observers are
 * attached does it reset nextOffset and hasMore and call loadItems. The view model's toastOnError
 * flag selects the mode: when false, errors show the retry row and new items replace the grid;
 * when true, errors only close the footer and new items are appended.
 */
package com.pribelor.business.spark.history

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.analytics.track.event.EventTracker
import com.ss.android.common.utility.GsonUtils as JsonUtils
import com.ss.android.common.utility.resource.ResourceUtils
import com.base.android.common.utility.screen.StatusBarHelper
import com.base.android.decoration.GridSpacingItemDecoration
import com.pribelor.business.spark.SparkConfigManager
import com.ss.android.ui_standard.loading.CustomRefreshFooter as CommonRefreshView
import app.common.base.ui.toast.ToastHelper as Toaster
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import router.Router
import com.bytedance.android.ehi.ui.view.DimenUtils as DpUtils
import com.pribelor.business.spark.detail.SparkDetailWebLoader
import com.pribelor.business.spark.history.ui.SparkCardErrorViewItem
import com.pribelor.business.spark.history.ui.SparkCardViewItem
import com.pribelor.business.spark.history.viewmodel.SparkHistoryViewModel
import com.pribelor.business.spark.history.viewmodel.SparkTmpDetailWrapper
import com.imaging.fresco.core.draweeview.ext.loadImage
import com.welsato.common.track.PageInfo
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.recycler.adapter.core.base.MultiItemAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ui.common.ext.setupWindow
import com.ss.android.business.base.utils.gone as viewGone
import com.ss.android.business.base.utils.visible as viewShow
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import ui.click.setOnClickBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SparkHistoryActivity : BaseActivity() {

    /**
     * Backs the rvSpark grid; each row is a SparkCardViewItem built in the items observer.
     */
    val cardAdapter = MultiItemAdapter()

    /**
     * Backs errView; the only list given to it here holds a single SparkCardErrorViewItem.
     */
    val errorAdapter = MultiItemAdapter()

    private val viewModelLazy = viewModels<SparkHistoryViewModel>()

    /**
     * Starts as the page named "spark_cards_page" and is replaced, possibly by null, through
     * setCurrentPageInfo.
     */
    private var pageInfo: PageInfo? = PageInfo.create("spark_cards_page")

    companion object {
        // Used as the starting offset whenever loading restarts from the first page.
        const val zeroFlag = 0
    }


    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    override fun getLayoutResId() = R.layout.activity_spark_history

    val viewModel get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.pribelor.business.spark.history.SparkHistoryActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        val statusBarHeight = StatusBarHelper.getStatusBarHeight(this)
        // Padding the title bar by the status bar height keeps its content below the status bar.
        findViewById<ConstraintLayout?>(R.id.backTitleBar)?.run {
            setPadding(0, statusBarHeight, 0, 0)
        }

        findViewById<Toolbar?>(R.id.toolbar)?.also { toolbar ->
            val titleBarHeight = resources.getDimensionPixelOffset(R.dimen.spark_history_list_titlebar_height) + statusBarHeight
            // Minimum height is the title bar dimension plus the status bar height plus the header
            // radius, so the toolbar also covers the header's rounded edge.
            toolbar.minimumHeight = titleBarHeight + resources.getDimensionPixelOffset(R.dimen.spark_history_list_header_radius)
        }

        findViewById<ImageView?>(R.id.back)?.also {
            it.setOnClickBlock {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // Only a load-more listener is attached here; the error branch below also turns
        // pull-to-refresh off.
        findViewById<SmartRefreshLayout>(R.id.refresher).apply {
            setRefreshFooter(CommonRefreshView(this@SparkHistoryActivity))
            setOnLoadMoreListener(SparkHistoryRefreshListener(this@SparkHistoryActivity))
        }

        findViewById<SwipeRecyclerView>(R.id.rvSpark).apply {
            adapter = cardAdapter
            layoutManager = GridLayoutManager(this@SparkHistoryActivity, 3)

            // The span count of 3 must match the GridLayoutManager, or the spacing would be
            // applied to the wrong columns.
            val itemDecoration = GridSpacingItemDecoration(
                3,
                ResourceUtils.getDimen(R.dimen.spark_history_list_h_inner_margin),
                0,
                DpUtils.dpToPx(BaseApplication.getInstance(), 12).toInt(),
                DpUtils.dpToPx(BaseApplication.getInstance(), 11).toInt()
            )
            addItemDecoration(itemDecoration)

            setHasFixedSize(true)
        }

        // Each errView block is null-safe, so a layout without errView skips both the layout
        // manager and the adapter.
        findViewById<SwipeRecyclerView?>(R.id.errView)?.apply {
            setLayoutManager(LinearLayoutManager(this@SparkHistoryActivity, LinearLayoutManager.VERTICAL, false))
        }

        findViewById<SwipeRecyclerView?>(R.id.errView)?.also {
            it.adapter = errorAdapter
        }

        // Header fields are filled only when both the config and its userRole are non-null; a
        // missing bust image leaves roleImg untouched.
        SparkConfigManager.getConfigLiveData().observe(this) { config ->
            config?.userRole?.also { role ->
                findViewById<TextView?>(R.id.roleName)?.text = role.roleName
                findViewById<TextView?>(R.id.roleDes)?.text = role.roleWords
                role.bustWithBackground?.also { icon ->
                    findViewById<SimpleDraweeView?>(R.id.roleImg)?.also {
                        it.loadImage(image = icon, resizeOptions = StatusBarHelper.defaultResizeOptions())
                    }
                }
            }
        }


        viewModel.loadState.observe(this) { loadState ->
            when (loadState) {
                CommonLoadState.Error, CommonLoadState.NetworkError -> {

                    // In full-update mode a failure hides the grid, turns off pull-to-refresh and
                    // shows a single retry row.
                    if(!viewModel.toastOnError){

                        findViewById<SmartRefreshLayout?>(R.id.refresher)?.setEnableRefresh(false)

                        findViewById<SwipeRecyclerView?>(R.id.errView)?.viewShow()
                        findViewById<SwipeRecyclerView?>(R.id.rvSpark)?.viewGone()

                        arrayListOf(
                            SparkCardErrorViewItem {
                                // Retry repeats the initial load: offset back to zero, hasMore
                                // true, then loadItems.
                                viewModel.nextOffset = zeroFlag.toLong()
                                viewModel.hasMore = true
                                viewModel.loadItems()
                            }
                        ).also {
                            errorAdapter.updateData(it, UpdateDataMode.PartUpdate)
                        }
                    }

                    // Runs in both modes, so the load-more footer stops spinning and reports
                    // failure.
                    finishRefresh(false)
                }
                CommonLoadState.Loading -> {
                    showSparkList()
                }
                CommonLoadState.Content, CommonLoadState.Empty -> {

                    showSparkList()

                    // Only in append mode is the footer closed as successful; in full-update mode
                    // Content and Empty just show the grid.
                    if (viewModel.toastOnError) {
                        finishRefresh(true)
                    }
                }
                else -> {
                }
            }
        }

        setupWindow(window)

        // Screen width minus two outer margins and two inner gaps, split over three columns; for
        // example a 1080 px screen with margins of 48 and 24 gives (1080 − 96 − 48) / 3 = 312.
        val cardWidth = ((StatusBarHelper.getScreenWidth(this) - ResourceUtils.getDimen(R.dimen.spark_history_list_h_margin) * 2
                - ResourceUtils.getDimen(R.dimen.spark_history_list_h_inner_margin) * 2)) / 3
        // Height follows a fixed aspect ratio: 312 / 0.66875 ≈ 466.5, truncated to 466.
        val cardHeight = (cardWidth / 0.66875f).toInt()
        val wh=cardWidth to cardHeight
        viewModel.apply {
            items.observe(this@SparkHistoryActivity) { value ->
                val itemList = value?.map {
                    SparkCardViewItem(
                        onClick = this@SparkHistoryActivity::onCardClick,
                        cardWidth = wh.component1(),
                        cardHeight = wh.component2(),
                        data = it
                    )
                }

                // toastOnError decides whether the new page is appended (LoadMore) or replaces
                // everything (FullUpdate).
                cardAdapter.updateData(itemList, if (viewModel.toastOnError) {
                    UpdateDataMode.LoadMore
                } else {
                    UpdateDataMode.FullUpdate
                })
            }
            // The first load starts here, after every observer is registered, so its results and
            // state changes reach the UI.
            nextOffset = zeroFlag.toLong()
            hasMore = true
            loadItems()
        }
        ActivityAgent.onTrace("com.pribelor.business.spark.history.SparkHistoryActivity", "onCreate", false)
    }

    override fun onStop() {
        super.onStop()
        // The pre-draw pass is dispatched only when the optimizer has a context, and any Throwable
        // it raises is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // Failures while dispatching the pre-draw pass are ignored.
            }
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.pribelor.business.spark.history.SparkHistoryActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.spark.history.SparkHistoryActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.pribelor.business.spark.history.SparkHistoryActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.spark.history.SparkHistoryActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.spark.history.SparkHistoryActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * While more pages remain, the footer is closed with the given result; otherwise
     * NoMoreDataRunnable is posted on rvSpark after 300 ms, and is skipped if rvSpark is missing.
     * In both cases the no-more-data flag is then set to the inverse of hasMore.
     */
    fun finishRefresh(isSuccess: Boolean) {
        if (viewModel.hasMore) {
            findViewById<SmartRefreshLayout>(R.id.refresher).finishLoadMore(isSuccess)
        } else {
            findViewById<SwipeRecyclerView?>(R.id.rvSpark)?.postDelayed(NoMoreDataRunnable(this),300)
        }
        findViewById<SmartRefreshLayout>(R.id.refresher).setNoMoreData(!viewModel.hasMore)
    }

    /**
     * Makes the grid visible and hides the error list, and is called for Loading, Content and
     * Empty.
     */
    fun showSparkList() {
        findViewById<SwipeRecyclerView?>(R.id.rvSpark)?.viewShow()
        findViewById<SwipeRecyclerView?>(R.id.errView)?.viewGone()
    }

    /**
     * Logs view_card first, with card_num counting the unlocked cards now in the adapter, so
     * locked and processed cards are logged too. It then returns for a locked or already processed
     * card, or shows a toast when the detail web page has not loaded with SUCCESS; otherwise it
     * opens the detail route.
     */
    private fun onCardClick(model: SparkTmpDetailWrapper) {
        EventTracker.logEvent(this, eventName = "view_card", params = mapOf(
            "card_num" to cardAdapter.data.filter {
                (it as? SparkCardViewItem)?.data?.isUnlock == true
            }.size,
            "spark_temp_id" to model.detail.sparkTmplId,
            "is_unlock" to model.isUnlock,
        ))

        if (!model.isUnlock || model.isProcessed) return
        if (SparkDetailWebLoader.loadState.value != WebLoadState.SUCCESS) {
            Toaster.create()
                .show(ResourceUtils.getString(R.string.gauth_tutor_connection_unstable))
            return
        }
        // The coroutine runs in the view model's scope on the main thread, so it is tied to the
        // view model's lifetime; the route opens after a 200 ms delay.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(200)
            val application = BaseApplication.getInstance()
            val detail = model.detail
            val sparkRecordId = detail.sparkRecordId
            val route = Router.buildRoute(application, "pribelor://spark_card_detail_page")
            // The detail page receives the serialized template detail, the record id, fixed
            // placeholders for subject and question id, and "card_list" as its open scene.
            route.intent.putExtra("getSparkTmplResp", JsonUtils.toJson(null))
            route.intent.putExtra("sparkTmplDetail", JsonUtils.toJson(detail))
            route.intent.putExtra("ocr_subject", "")
            route.intent.putExtra("question_id", 0L)
            route.intent.putExtra("spark_record_id", sparkRecordId)
            // Read through a safe call, so the extra is put as a nullable Long.
            val sparkTempId: Long? = detail?.sparkTmplId
            route.intent.putExtra("spark_temp_id", sparkTempId)
            route.intent.putExtra("spark_card_open_scene", "card_list")
            route.open()
        }
    }
}
