/*
 * Shows an AI answer page inside the inherited WebView and keeps the surrounding question screen
 * in step with it. initData picks a Solution and AnswerExt, either from the fragment's Param
 * arguments or from the shared QuestionViewModel, and loadAnswerUrl turns them into a URL with
 * extra query parameters. Status codes from sendPageState, height reports from resizeHeight and
 * load errors then switch the loading overlay, the WebView height and the parent's
 * ContentHost/SolvingHost flags. A show event is reported only after content has finished loading
 * and the page is visible.
 */
package com.pribelor.business.ppl.question.answer

import common.android.ui.density.DensityUtils
import common.base.framework.page.fragment.args.FragmentArgs
import logging.Logger
import common.base.framework.monitor.solve.DevSolveReporter
import common.base.feature.question.intro.util.IntroductionUtils
import common.solving.page.question.answer.SolvingHost
import common.solving.page.question.answer.web.BaseWebFragment
import common.solving.page.question.content.ContentHost
import common.track.event.model.EventBuilder
import common.track.event.model.LoggableActivity
import common.widget.ext.ViewUtils
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bytedance.common.utility.NetworkUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.soloader.SysUtil
import com.pribelor.business.ppl.question.QuestionFragment
import com.pribelor.business.ppl.question.QuestionViewModel
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.android.synthetic.main.ppl_answer_ai_fragment.*
import kotlin.math.max
import kotlin.reflect.full.primaryConstructor

@Keep
class AiAnswerFragment : BaseWebFragment() {
    /**
     * Read when the fragment instance is created, so they stay null unless an activity is already
     * attached at that point.
     */
    override var currentPageInfo: PageInfo? = (activity as? BaseActivity)?.currentPageInfo
    override var fromPageInfo: PageInfo? = (activity as? BaseActivity)?.fromPageInfo

    companion object {
        const val TAG = "solving.ai"
    }

    override fun fragmentLayoutId(): Int = R.layout.ppl_answer_ai_fragment

    /**
     * Cleared by markAiAnswerAdWatched; it is not set to true anywhere in this class.
     */
    private var needReportAdShow = false
    /**
     * Set by tryToReportShow and never cleared, so that path reports at most once per fragment
     * instance.
     */
    private var reported = false
    /**
     * True after resizeHeight or onPageLoadError and false again after onReload; tryToReportShow
     * requires it.
     */
    private var contentLoadFinish = false
    /**
     * With no arguments, a Param built from its default values is used, giving an empty Solution,
     * answerId 0 and isDetail false.
     */
    private val tmpSolution: Solution by lazy {
        val args = arguments?.getParcelable<Param>(Param::class.java.name)
            ?: Param::class.primaryConstructor!!.callBy(emptyMap())
        args.solution
    }
    /**
     * An answerId of 0, whether passed in or defaulted, makes initData wait for the view model
     * instead of binding straight away.
     */
    private val tmpAnswerId: Long by lazy {
        val args = arguments?.getParcelable<Param>(Param::class.java.name)
            ?: Param::class.primaryConstructor!!.callBy(emptyMap())
        args.answerId
    }
    private val isDetail: Boolean by lazy {
        val args = arguments?.getParcelable<Param>(Param::class.java.name)
            ?: Param::class.primaryConstructor!!.callBy(emptyMap())
        args.isDetail
    }
    /**
     * Scoped to the nearest QuestionFragment ancestor so the answer is shared with it; this
     * fragment is the owner only when no such ancestor exists.
     */
    private val solvingViewModel: QuestionViewModel by viewModels(ownerProducer = { ViewUtils.findAncestorFragment(this, QuestionFragment::class) ?: this })

    /**
     * Stays -1 until the first sendPageState call; loadAnswerUrl enables content again only when
     * this is 0.
     */
    private var pageState = -1
    /**
     * Once true, showCustomLoading returns early, so the loading overlay cannot come back over
     * content that is already shown.
     */
    private var contentShowed = false
    private var pageShow = false

    override fun markAiAnswerAdWatched() {
        needReportAdShow = false
    }

    /**
     * A detail page gets a white loading background and any other page gets the alternate colour;
     * the WebView itself is transparent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d(TAG, "AiAnswerFragment onViewCreated")
        webview?.let {
            CommonJsbEvent.register(it.hashCode().toString(), this)
        }
        webview?.setBackgroundColor(Color.TRANSPARENT)
        if (isDetail) {
            loading_container
                .setBackgroundColor(ViewUtils.getColor(R.color.ui_standard_color_white))
        } else {
            loading_container
                .setBackgroundColor(ViewUtils.getColor(R.color.ui_standard_color_F9FAFD))
        }
    }

    override fun bindJszBridgeEvent() {
        webview?.let {
            Logger.i(TAG, "bindJszBridgeEvent")
            CommonJsbEvent.register(it.hashCode().toString(), this)
        }
    }

    override fun unBindJszBridgeEvent() {
        webview?.let {
            CommonJsbEvent.unregister(it.hashCode().toString(), this)
        }
    }

    /**
     * A non-zero answerId binds the argument solution at once; otherwise the observer binds each
     * non-null answer whose AnswerExt has answerType 2 and ignores the rest.
     */
    override fun initData() {
        questionId = solvingViewModel.questionId
        Logger.d(TAG, "initData, answerId: $tmpAnswerId")
        if (tmpAnswerId != 0L) {
            bindAnswer(tmpSolution, SysUtil.a(tmpSolution, tmpAnswerId))
        } else {
            solvingViewModel.answerLiveData.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    val answerExt = it.answerExt
                    if (answerExt != null && answerExt.answerType == 2) {
                        bindAnswer(it.solution, answerExt)
                    }
                }
            })
        }
    }

    /**
     * Clearing the loaded flag stops tryToReportShow until the next resizeHeight or error, and
     * retryCount goes into later reports.
     */
    override fun onReload() {
        super.onReload()
        retryCount++
        switchAnswerLoadedState(false)
        val params = LogParams()
        params.put("question_id", questionId)
        params.put("tab_type", "ai")
        val event = EventBuilder.create("result_refresh_click")
        event.addParams(params)
        EventLogger.log(this, event)
    }

    override fun onPageLoadError(webview: WebView?, errCode: Int, reason: String) {
        Logger.d(TAG, "call showErrorView")
        super.onPageLoadError(webview, errCode, reason)
        solvingViewModel.addLog("AiAnswerFragment, onPageLoadError: $errCode, msg: $reason")
        performHideLoading()
        switchAnswerLoadedState(true)
        // The error view fills the parent instead of keeping the last height set from resizeHeight
        // or showCustomLoading.
        rootview?.let {
            it.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.requestLayout()
        }
        // Reports directly with the error details, without going through tryToReportShow or
        // setting reported.
        reportDevSolveShowAi(errCode, reason)
        if (!isDetail) {
            solvingViewModel.updateState(true)
            (parentFragment as? SolvingHost)?.setSolvingEnabled(false)
        }
    }

    /**
     * The post defers the sizing until after layout so measuredHeight is valid. The WebView gets
     * the overlay height minus 22sp, never below zero; for example, 600px minus 66px at a scale of
     * 3 gives 534px.
     */
    override fun showCustomLoading() {
        Logger.d(TAG, "call showCustomLoading")
        if (contentShowed) {
            return
        }
        loading_container?.isVisible = true
        loading_container?.post {
            rootview?.let {
                it.layoutParams?.height = max((loading_container?.measuredHeight
                    ?: 0) - DensityUtils.spToPx(BaseApplication.context, 22f).toInt(), 0)
                it.requestLayout()
            }
        }
    }

    /**
     * Left empty because the overlay is hidden through performHideLoading, from performShowContent
     * or onPageLoadError.
     */
    override fun hideCustomLoading() {}

    private fun performShowContent() {
        if (!contentShowed) {
            contentShowed = true
            performHideLoading()
        }
    }

    private fun performHideLoading() {
        loading_container?.isVisible = false
    }

    /**
     * Sets the height directly with no animation; newHeight is already in pixels.
     */
    private fun animatorWebView(newHeight: Int) {
        if (rootview != null) {
            Logger.d(TAG, "animatorWebView, not current ai")
            rootview.layoutParams = rootview.layoutParams.also {
                it.height = newHeight
            }
        }
    }

    fun bindAnswer(solution: Solution, answerExt: AnswerExt?) {
        Logger.d(TAG, "call bindAnswer, solutionId: ${solution.solutionID}, answerId: ${answerExt?.answerID}")
        if (answerExt != null) {
            loadAnswerUrl(answerExt, solution)
        }
    }

    /**
     * If the answer has no aiSummaryUrl the result is null; if openUrl is also null, the two
     * compare equal and nothing is loaded.
     */
    private fun loadAnswerUrl(answerExt: AnswerExt, solution: Solution) {
        val aiSummaryUrl = answerExt.answer?.aiSummaryUrl?.let { url ->
            var u = Uri.parse(url).buildUpon()
                .appendQueryParameter("sourceId", answerExt.answerID.toString())
                .appendQueryParameter("solutionId", solution.solutionID.toString())
                .appendQueryParameter("is_introduction", IntroductionUtils.isIntroduction(questionId).toString())
                .appendQueryParameter("isScreenShot", if (instanceApp(BaseApplication.context)) ViewUtils.boolToString(true) else ViewUtils.boolToString(false))
                .appendQueryParameter("isAppIframe", ViewUtils.boolToString(true))
                .build()
            u.toString()
        }
        // A new URL disables content until the page sends status 0. The same URL skips the reload
        // and restores the enabled state from the last pageState.
        if (openUrl != aiSummaryUrl) {
            openUrl = aiSummaryUrl
            Logger.d(TAG, "show summary url: $openUrl")
            (parentFragment as? ContentHost)?.setContentEnabled(false)
            solvingViewModel.addLog("AiAnswerFragment, loadUrl: $openUrl")
            load(openUrl)
            return
        }
        Logger.d(TAG, "openUrl == aiSummaryUrl, nothing to do")
        (parentFragment as? ContentHost)?.setContentEnabled(pageState == 0) // host get pageState
    }

    /**
     * Status 0 enables content and status 2 disables it and shows the overlay. On non-detail
     * pages, status 0 or 1 also disables solving; other codes only update pageState here.
     */
    override fun sendPageState(pageName: String?, url: String?, msg: String?, status: Int) {
        super.sendPageState(pageName, url, msg, status)
        Logger.d(TAG, "sendPageState, status: $status, isDetail: $isDetail")
        pageState = status
        if (!isDetail) {
            solvingViewModel.updateState(true)
            solvingViewModel.addLog("AiAnswerFragment, sendPageState: $status, msg: $msg")
            if (status == 0 || status == 1) {
                (parentFragment as? SolvingHost)?.setSolvingEnabled(false)
            }
        }
        if (status == 0) {
            (parentFragment as? ContentHost)?.setContentEnabled(true)
        } else if (status == 2) {
            (parentFragment as? ContentHost)?.setContentEnabled(false)
            showCustomLoading()
        }
    }

    override fun dispatchEventToJs(key: String, value: String) {
        webview?.let {
            CommonJsbEvent.dispatchEvent(it, key, value)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*** monitor */

    private var retryCount = 0
    /**
     * The defaults 0 and "" are what the success path in tryToReportShow sends; withImage becomes
     * 1 only for a non-zero errCode.
     */
    private fun reportDevSolveShowAi(
        errCode: Int = 0,
        errMsg: String = "") {
        DevSolveReporter.reportShow(
            activity as? LoggableActivity,
            openUrl,
            loadingTime.toInt(),
            errCode,
            errMsg,
            mobileNetwork = if (NetworkUtils.g(BaseApplication.context)) "0" else if (!NetworkUtils.f(BaseApplication.context)) "2" else "1",
            questionId = solvingViewModel.questionId.toString(),
            retryCount = retryCount,
            withImage = if (errCode == 0) 0 else 1
        )
    }

    private fun switchAnswerLoadedState(loadFinish: Boolean) {
        contentLoadFinish = loadFinish
    }

    /**
     * Needs both a finished load and the inherited pageVisible flag, so it is also called from
     * pageVisibleState, covering pages that become visible after loading.
     */
    private fun tryToReportShow() {
        if (reported) {
            return
        }
        if (contentLoadFinish && pageVisible) {
            reported = true
            reportDevSolveShowAi()
        }
    }

    override fun pageVisibleState(isVisible: Boolean) {
        super.pageVisibleState(isVisible)
        Logger.d(TAG, AiAnswerFragment::class.java.simpleName + " pageVisibleState, isVisible:$isVisible")
        // Assigned from the Fragment's isVisible property rather than from the parameter.
        pageShow = this.isVisible
        if (isVisible) {
            tryToReportShow()
        }
    }

    /**
     * The height is converted as sp to pixels; for example, 200 at a scale of 3 becomes 600px.
     * Content is shown and resized before the loaded flag is set, so the report in tryToReportShow
     * follows a real height.
     */
    override fun resizeHeight(height: Int) {
        Logger.d(TAG, "call resizeHeight: $height")
        solvingViewModel.addLog("AiAnswerFragment, resizeHeight: ${DensityUtils.spToPx(BaseApplication.context, height.toFloat()).toInt()}")
        performShowContent()
        animatorWebView(DensityUtils.spToPx(BaseApplication.context, height.toFloat()).toInt())
        switchAnswerLoadedState(true)
        tryToReportShow()
    }

    /**
     * Every field has a default so the fallback in the lazy properties can build one with no
     * values.
     */
    class Param(
        val solution: Solution = Solution(),
        val answerId: Long = 0L,
        val isDetail: Boolean = false,
    ): FragmentArgs<AiAnswerFragment> {
        /**
         * Fields are written in this order, and createFromParcel must read them back in the same
         * order; isDetail travels as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(solution)
            parcel.writeLong(answerId)
            parcel.writeInt(if (isDetail) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Parcelable machinery can find it; it rebuilds Param positionally
         * from the parcel.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(
                    parcel.readSerializable() as Solution,
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }

        }
    }

}
