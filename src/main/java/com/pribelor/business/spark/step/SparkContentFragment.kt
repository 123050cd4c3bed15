/*
 * Shows a web card inside a fragment: a WebView taken from SparkWebViewPool is placed in rootview,
 * bridge calls from the page arrive through the handler overrides, and page-state updates drive
 * the loading, error and content views. setToolbarVisible, called from onViewCreated, obtains the
 * WebView, binds its bridge key and starts observing the pool's page state, so no page-state
 * updates reach this class before it runs. Once the page is ready and the content is marked shown,
 * the template and ids held in the activity-scoped view model are pushed to the page. The page
 * then calls resizeHeight and changeSpark to size the card, change pages, finish, or open the
 * detail screen. The like toggle and its tinted icon live here too.
 */
package com.pribelor.business.spark.step

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.spark.SparkProcessManager
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.utils.WebDevTrackerHelper
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.android.synthetic.main.fragment_spark_content.*
import com.ss.android.ui_standard.loading.ErrorLoadingItem as SparkLoadViewProvider
import com.welsato.loadretry.core.LoadStatusType
import com.pribelor.business.spark.detail.SparkDetailWebLoader as SparkCardWebLoader
import logging.AppLogger
import lib.base.common.spark.bridge.handler.ISparkBridgeHandler
import com.common.base.spark.config.SparkConfigService
import com.ss.android.common.utility.GsonUtils as JsonUtils
import com.ss.android.common.utility.resource.ResourceUtils
import com.ss.android.common.utility.utils.ScreenUtils as StatusBarHelper
import com.ss.android.business.web.preloader.PreloadObserveData as PageReadyState
import com.ss.android.business.web.page.WebPageHost as IBrowserContainerView
import app.toast.ToastManager.ToastBuilderFactory as ToastView
import com.ss.commonbusiness.context.page.BasePageFragment as BaseLoadFragment
import com.widget.view.ext.safeRun
import com.bytedance.android.ehi.ui.view.DimenUtils as DpUtils
import router.Router
import com.welsato.common.track.LogParams
import org.json.JSONObject
import com.ss.android.common.ext.onClick as doClick
import support.ext.withAlpha
import kotlin.math.min

private const val TAG = "SparkContentFragment"

class SparkContentFragment : BaseLoadFragment(), IBrowserContainerView, ISparkBridgeHandler {
    /**
     * Stays null until setToolbarVisible runs, so every use goes through a safe call.
     */
    private var webView: WebView? = null
    /**
     * Set by the first resizeHeight call; once true, showCustomLoading returns early, so a later
     * LOADING state cannot shrink or hide a card that is already shown.
     */
    private var contentShowed = false
    var pageReady = false
    /**
     * contentShown and started are only read in this class, by webPageReadyObserver, to decide
     * whether data is sent to the page.
     */
    var contentShown = false
    var started = false
    private val webDevTrackerHelper = WebDevTrackerHelper(this)
    private val viewModel: SparkViewModel by activityViewModels()

    // Minimum content height passed to H5, chosen by the screen height in dp
    private val minHeight: Int = run {
        val dm = BaseApplication.getApp().resources.displayMetrics
        // Screen height in dp; e.g. 2400 px at density 3 is 800 dp, below 812, giving 208, while
        // 2560 px at density 3 is about 853 dp, giving 278.
        val rate = StatusBarHelper.getAppScreenHeight() / dm.density
        return@run if (rate < 812) {
            208
        } else if (rate > 844) {
            278
        } else {
            228
        }
    }
    /**
     * Pixel cap used by resizeHeight: 55% of the screen height minus 60 dp; e.g. 2400 px at
     * density 3 gives 1320 - 180 = 1140 px.
     */
    private val maxHeight = StatusBarHelper.getAppScreenHeight() * 0.55 - DpUtils.dpToPx(BaseApplication.getApp(), 60f).toInt()

    override fun fragmentLayoutId() = R.layout.fragment_spark_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseLoadFragment>.onViewCreated(view, savedInstanceState)
        // The same provider type serves both the loading and the error state.
        load?.apply {
            register(LoadStatusType.LOADING, SparkLoadViewProvider())
            replaceErrorLoadStatus(SparkLoadViewProvider())
        }

        // In this class the call obtains the WebView if there is none, adds it to rootview and
        // starts observing its page state; false keeps an existing WebView.
        setToolbarVisible(false)

        ivTitle.apply {
            val icon = ResourceUtils.getDrawable(R.drawable.ic_spark)
            // The title icon is tinted with the grey background colour at 30% alpha.
            icon?.setTint(ResourceUtils.getColor(R.color.ui_standard_color_grey_bg).withAlpha(0.3f))
            setImageDrawable(icon)
        }

        viewModel.isLiked.observe(viewLifecycleOwner) {
            if (it) {
                val targetDrawable = ResourceUtils.getDrawable(R.drawable.ic_spark_thumb_clicked)?.apply {
                    safeRun {
                        // The liked colour comes from the role config; if any link in the chain is
                        // null, the icon keeps its drawable's own tint.
                        val sparkConfig = SparkConfigService.confLiveData.value
                        sparkConfig?.userRole?.sparkRoleColor?.likeButtonColor?.color?.let { strColor ->
                            setTint(Color.parseColor(strColor).withAlpha(0.5f))
                        }
                    }
                }
                ivThumbsUp.setImageDrawable(targetDrawable)
            } else {
                ivThumbsUp.setImageResource(R.drawable.ic_spark_thumb_unclick)
            }
        }

        ivThumbsUp.doClick {
            // Tapping while liked sends "dislike"; otherwise it sends "like", and only then is the
            // host told through onLiked.
            if (viewModel.isLiked.value == true) {
                viewModel.submitLikeStatus(this, "dislike")
            } else {
                viewModel.submitLikeStatus(this, "like")
                (activity as? SparkPageHost)?.onLiked()
            }
            // Recorded after both a like and a dislike.
            viewModel.setLikeClicked(true)
        }
    }

    private val webPageReadyObserver = Observer<PageReadyState> {
        AppLogger.i(TAG, "webPageReadyObserver.onChange: $it, fragment=${hashCode()}, pageReady: ${it?.pageReady}")
        it?.let {
            // pageReady is updated on every non-null emission, even when no data ends up being
            // sent.
            pageReady = it.pageReady
            // Data goes to H5 only when the page is ready, loaded successfully and the host has shown
            // the content without starting it yet. This check runs before the load state updates the UI.
            if (pageReady && it.loadState == WebLoadState.SUCCESS && contentShown && !started) {
                sendDataToH5()
            }
            when (it.loadState) {
                WebLoadState.SUCCESS -> showContent()
                WebLoadState.ERROR -> showNetworkError()
                WebLoadState.LOADING -> showCustomLoading()
                else -> {}
            }
        }
    }

    fun sendDataToH5() {
        AppLogger.d(TAG, "call sendDataToH5, data: ${viewModel.sparkTmpl.value}，" +
                " curPageIdex: ${viewModel.curPageIdx}, minHeight: $minHeight")
        // Nothing is sent until the template is loaded.
        viewModel.sparkTmpl.value?.let {
            // Page index 0 is reported as page 1; any other index is kept as it is, and the last
            // argument is passed as 0 in both cases.
            if (viewModel.curPageIdx == 0) {
                viewModel.updatePage(1, 1, 0)
            } else {
                viewModel.updatePage(viewModel.curPageIdx, viewModel.curPageIdx, 0)
            }
            // The JSON reads curPageIdx after updatePage has run.
            CommonJsbEvent.sendWebviewRefresh(view = webView, jsonObject = JSONObject().apply {
                put("sparkTmplDetail", JsonUtils.toJson(it))
                put("ocr_subject", viewModel.ocrSubject)
                put("question_id", viewModel.questionId.toString())
                put("spark_record_id", viewModel.sparkRecordId.toString())
                put("spark_temp_id", viewModel.sparkTempId.toString())
                put("curPageIdx", viewModel.curPageIdx)
                put("minHeight", minHeight)
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The key is the WebView's hash code as a string, the same key used when setToolbarVisible
        // bound the handler.
        CommonJsbEvent.unbindBridgeHandler(this, webView?.hashCode().toString())
        WebviewWrapper.recycle(webView)
    }

    override fun onReload() {
        super.onReload()
        // The reload goes through the pool so that the pooled WebView is the one reloaded.
        SparkWebViewPool.reload(webView)
    }

    override fun dispatchEventToJs(key: String, value: String) {
        // Events are dropped when no WebView exists.
        webView?.let {
            CommonJsbEvent.dispatchEventToJs(it, key, value)
        }
    }

    override fun showShareBtn(shouldShow: Boolean) {
    }

    override fun onPopWindow(popupType: Int?, data: String?) {
    }

    override fun ocrTextEdited(edited: Boolean) {
    }

    override fun enableGestureBack() {
    }

    override fun disableGestureBack(disable: Boolean) {
    }

    override fun openNewPage(url: String) {
    }

    override fun sendJsbEvent(eventName: String, params: JSONObject?) {
    }

    override fun logPageShowOrStay(eventName: String?, params: JSONObject?) {
    }

    override fun onTeaLogEvent(eventName: String?, data: JSONObject?): Boolean {
        return false
    }

    override fun showTitleBar(shouldShow: Boolean, showCloseIcon: Boolean) {
    }

    override fun getNativeFromPage() = null

    override fun showNetworkError(errorMsg: String?) {
        super.showNetworkError(errorMsg)
        // After an error, the spinner is hidden and the title shown, so the error view is not
        // covered.
        performHideLoading()
    }

    fun performHideLoading() {
        // Safe calls let this run even when the view is gone.
        loading?.visibility = View.GONE
        sparkTitle?.visibility = View.VISIBLE
    }

    override fun showContent() {
        super.showContent()
        AppLogger.d(TAG, "call showContent")
    }

    /**
     * The WebView is hosted in rootview, the same view used as the load target and resized by
     * resizeHeight.
     */
    override fun getWebViewContainerView(): ViewGroup? = rootview

    override fun handleTrackEvent(params: LogParams) = super<BaseLoadFragment>.handleTrackEvent(params)

    // The host page looks up the title views and colours the card's border once the role is known.
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    fun setStrokeColor(color: Int) {
        // The action looks up sparkContainer through the fragment's view, so it is skipped when no
        // view exists.
        if (view != null) SetStrokeColorAction(this, color).invoke()
    }

    override fun getWebview() = webView

    override fun onClick(id: String, context: IBridgeContext?) {
    }

    override fun onClickCopyText() {
        // do nothing
    }

    override fun sendButtonEnable(enable: Boolean) {
    }

    override fun obtainLoadTargetView(): View? {
        return rootview
    }

    override fun notifyPageReady(bridgeContext: IBridgeContext) {
    }

    override fun sendPageState(page: String?, pageState: String?, messageCount: String?, errorCode: Int) {
    }

    override fun changeSpark(type: String, pageIdx: Int, pageIndex: Int, totalIndex: Int) {
        AppLogger.d(TAG, "call changeSpark, type = $type, pageIdx = $pageIdx")
        // Any type not listed here is ignored.
        when (type) {
            "spark_page" -> { // 加载翻页
                // The page reports its own page index, position and total, and they are stored in
                // the view model.
                viewModel.updatePage(pageIdx, pageIndex, totalIndex)
            }
            "spark_replay" -> {
            }
            "spark_finish" -> { //结束spark
                // The process entry is removed before the activity finishes.
                SparkProcessManager.removeProcess(viewModel.questionId, viewModel.sparkTempId)
                activity?.finish()
            }
            "spark_fireworks" -> {
                (activity as? SparkPageHost)?.showFireworks()
            }
            "spark_popup_show" -> {
                SparkProcessManager.removeProcess(viewModel.questionId, viewModel.sparkTempId)
                // The detail page opens only if the detail loader has already succeeded; otherwise
                // a connection toast is shown and the current activity stays open.
                if (SparkCardWebLoader.loadState.value == WebLoadState.SUCCESS) {
                    activity?.let {
                        val getSparkTmplResp = viewModel.sparkDetail
                        val sparkTmplDetail = viewModel.sparkTmpl.value
                        val ocrSubject = viewModel.ocrSubject
                        val questionId = viewModel.questionId
                        val sparkRecordId = viewModel.sparkRecordId
                        // The open scene is passed on from the launching intent, or as an empty
                        // string if it is absent.
                        val openScene = it.intent.getStringExtra("spark_card_open_scene") ?: ""
                        Router.buildRoute(it, "pribelor://spark_card_detail_page").apply {
                            intent.putExtra("getSparkTmplResp", JsonUtils.toJson(getSparkTmplResp))
                            intent.putExtra("sparkTmplDetail", JsonUtils.toJson(sparkTmplDetail))
                            intent.putExtra("ocr_subject", ocrSubject)
                            intent.putExtra("question_id", questionId)
                            intent.putExtra("spark_record_id", sparkRecordId)
                            // The template id is taken from the template itself, so it is null
                            // when no template is loaded.
                            intent.putExtra("spark_temp_id", sparkTmplDetail?.sparkTmplId)
                            intent.putExtra("spark_card_open_scene", openScene)
                            open()
                        }
                    }
                } else {
                    ToastView.create().show(ResourceUtils.getString(R.string.gauth_tutor_connection_unstable))
                }
            }
        }
    }

    override fun resizeHeight(height: Int) {
        AppLogger.d(TAG, "call resizeHeight, height = ${DpUtils.dpToPx(BaseApplication.getApp(), height.toFloat()).toInt()}，" +
                " maxHeight = $maxHeight")
        // The first call hides the custom loading and sets contentShowed, which blocks later
        // loading states.
        if (!contentShowed) {
            contentShowed = true
            performHideLoading()
        }
        // The page height arrives in dp and is capped at maxHeight; e.g. 500 dp at density 3 is
        // 1500 px, capped to 1140 px.
        var newHeight = min(DpUtils.dpToPx(BaseApplication.getApp(), height.toFloat()).toInt(), maxHeight.toInt())
        // The 200 dp floor is applied after the cap, so it wins even when maxHeight is smaller;
        // e.g. 50 dp at density 3 is 150 px, raised to 600 px.
        if (newHeight < DpUtils.dpToPx(BaseApplication.getApp(), 200f).toInt()) {
            newHeight = DpUtils.dpToPx(BaseApplication.getApp(), 200f).toInt()
        }
        AppLogger.d(TAG, "animatorWebView, newHeight: $newHeight")

        rootview?.let { rootview ->
            val curHeight = rootview.layoutParams.height
            AppLogger.d(TAG, "animatorWebView, curHeight: $curHeight")
            // The animation's listener receives the target height and rootview.
            HeightAnimation(rootview, newHeight, curHeight).apply {
                setAnimationListener(HeightAnimationListener(newHeight, rootview))
                duration = 200
                // The animation runs for 200 ms and is started on sparkContainer.
                sparkContainer.startAnimation(this)
            }
        }
    }

    private fun showCustomLoading() {
        AppLogger.d(TAG, "call showCustomLoading, contentShowed = $contentShowed")
        // Once content has been shown, loading never takes over again.
        if (contentShowed) {
            return
        }
        loading?.visibility = View.VISIBLE
        sparkTitle?.visibility = View.INVISIBLE
        rootview?.updateLayoutParams<ViewGroup.LayoutParams> {
            // While loading, the card is fixed at 198 dp.
            height = DpUtils.dpToPx(BaseApplication.getApp(), 198f).toInt()
        }
    }

    override fun setToolbarVisible(forceRecreateWebview: Boolean) {
        // A new WebView is taken only when forced or when none is held yet.
        if (forceRecreateWebview || webView == null) {
            webView = SparkWebViewPool.obtainWebView(this)
            webView?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                // The bridge key is the WebView's own hash code, because the receiver inside apply
                // is the WebView; onDestroy unbinds it with the same key.
                CommonJsbEvent.bindBridgeHandler(this@SparkContentFragment, hashCode().toString())
                setBackgroundColor(Color.TRANSPARENT)
            }
            AppLogger.i(TAG, "initWebview: ${webView?.hashCode()}")

            webView?.let {
                rootview?.apply {
                    // Existing children are cleared so that rootview holds only this WebView.
                    removeAllViews()
                    addView(it)
                }
            }
        }

        // Tracking and page-state observation are tied to the view lifecycle and are bound on
        // every call, even when the WebView is kept.
        WebDevTrackerHelper.bind(webDevTrackerHelper, webView, viewLifecycleOwner, SparkWebViewPool)
        // Only a WebView that has a state entry in the pool is observed; otherwise no page-state
        // updates arrive.
        SparkWebViewPool.webPageStates[webView]?.observe(viewLifecycleOwner, webPageReadyObserver)
    }
}
