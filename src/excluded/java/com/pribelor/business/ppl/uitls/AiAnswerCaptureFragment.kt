/*
 * Loads an AI summary web page for the current question and saves an image of the top 80dp of that
 * page to the question view model. initData picks the first answer whose answerExt type is 2 and
 * builds its URL in loadAnswerUrl. The page later reports a status, which sendPageState stores,
 * and a height, which resizeHeight receives. Once the height passes 80dp while the stored status
 * is 0, a one-shot layout listener schedules capture one second after the next layout. Load errors
 * reload up to three times. After that the fragment sets captureState to DONE without storing a
 * path.
 */
package com.pribelor.business.ppl.uitls

import app.common.ui.util.dp2px
import app.feature.solve.page.question.web.BaseWebFragment
import app.foundation.base.image.io.file.bitmap.captureBitmap
import logging.Logger
import app.foundation.feature.question.intro.util.IntroductionUtils
import app.util.ext.findParentFragment
import app.util.ext.safeSetValue
import app.util.ext.string

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.fragment.app.viewModels

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.question.QuestionFragment
import com.pribelor.business.ppl.question.QuestionViewModel
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common.utility.context.BaseApplication

import kotlinx.android.synthetic.main.ppl_answer_ai_fragment.*

@Keep
class AiAnswerCaptureFragment : BaseWebFragment() {
    // Only DONE is ever set by this fragment, in onReload and capture.
    enum class State {
        TODO, DOING, DONE
    }

    // Set as soon as the capture is armed, not when it finishes, so later resizeHeight calls never
    // schedule a second capture for this instance.
    private var captureDone = false
    // Counts reloads across the fragment's life and is not reset here, so the three-retry limit
    // covers all load errors together.
    private var retryCount = 0

    // Scoped to the enclosing QuestionFragment when there is one, so captureState and the capture
    // path reach that parent; otherwise the view model is private to this fragment.
    private val solvingViewModel: QuestionViewModel by viewModels(ownerProducer = {
        findParentFragment(QuestionFragment::class) ?: this
    })

    /**
     * pageState 是网页底层上报
     * */
    private var pageState = 1

    override fun showCustomLoading() {
        // 空实现
    }

    override fun hideCustomLoading() {
        // 空实现
    }

    override fun fragmentLayoutId() = R.layout.ppl_answer_ai_fragment

    // If no answer has answerType 2, nothing is loaded and this fragment never sets captureState.
    override fun initData() {
        questionId = solvingViewModel.currentQuestionId()
        solvingViewModel.answerList.a()?.find {
            val currentAnswer = it.answerExt
            currentAnswer?.answerType == 2
        }?.let {
            // Cannot be null here, because the find predicate only matches when answerExt is
            // non-null.
            val answerExt = it.answerExt!!
            val solution = it.data
            loadAnswerUrl(answerExt, solution)
        }
    }

    // The query parameters are added to the summary URL from the answer. For example, answerID 12
    // and solutionID 34 add sourceId=12 and solutionId=34, plus the introduction, screenshot,
    // iframe and scene flags.
    private fun loadAnswerUrl(answerExt: PB_QUESTION.AnswerExt, solution: PB_QUESTION.Solution) {
        val aiSummaryUrl =
            answerExt.answer?.aiSummaryUrl?.let {
                Uri.parse(it).buildUpon()
                    .appendQueryParameter("sourceId", answerExt.answerID.toString())
                    .appendQueryParameter("solutionId", solution.solutionID.toString())
                    .appendQueryParameter("is_introduction", IntroductionUtils.isIntroduction(questionId).toString())
                    .appendQueryParameter(
                        "isScreenShot",
                        true.string()
                    )
                    .appendQueryParameter("isAppIframe", true.string())
                    .appendQueryParameter("scene", "1")
                    .build().toString()
            }
        // Avoids reloading when initData runs again and produces the same URL.
        if (openUrl != aiSummaryUrl) {
            openUrl = aiSummaryUrl
            Logger.d(TAG, "show summary url: $openUrl")
            load(openUrl)
        } else {
            Logger.d(TAG, "openUrl == aiSummaryUrl, nothing to do")
        }
    }

    // Every load error goes through onReload, so the retry limit also applies to errors reported
    // during reloads.
    override fun onPageLoadError(webview: WebView?, errCode: Int, reason: String) {
        Logger.d(TAG, "call showErrorView")
        super.onPageLoadError(webview, errCode, reason)
        onReload()
    }

    // With retryCount at 0, 1 and 2 the page reloads. On the fourth error, captureState becomes
    // DONE and no capture path is stored.
    override fun onReload() {
        if (retryCount < 3) {
            retryCount++
            super.onReload()
        } else {
            solvingViewModel.captureState.safeSetValue(State.DONE)
        }
    }

    // Does nothing if the container view is already gone, for example when the delayed call runs
    // after the view is destroyed.
    fun capture() {
        val container = rootview_container
        if (container != null) {
            Logger.d(TAG, "width: ${container.width}, height: ${container.height}")
            // The bitmap is the container's width but only 80dp tall, so anything drawn below that
            // band is cut off.
            val containerBitmap =
                Bitmap.createBitmap(
                    container.width,
                    dp2px(BaseApplication.instance, 80f).toInt(),
                    Bitmap.Config.ARGB_8888
                )
            Logger.d(TAG, "containerBitmap: ${containerBitmap}")
            val canvas = Canvas(containerBitmap)
            container.draw(canvas)
            // A copy is saved, which lets the drawing bitmap be recycled right after the file is
            // written.
            val targetBitmap = Bitmap.createBitmap(containerBitmap)
            Logger.d(TAG, "targetBitmap: ${targetBitmap}, height: ${targetBitmap.height}")
            val path = targetBitmap.captureBitmap()
            Logger.d(TAG, "path: ${path}")
            containerBitmap.recycle()
            // The path is stored before the state becomes DONE, so an observer that reacts to DONE
            // can read it.
            solvingViewModel.updateCapturePath(path)
            solvingViewModel.captureState.safeSetValue(State.DONE)
        }
    }

    // newHeight is in dp. For example, 120 is converted to pixels and applied to rootview, and
    // because 120dp is more than 80dp it also arms the capture if the stored status is 0. A value
    // of 60 only resizes the view.
    override fun resizeHeight(newHeight: Int) {
        Logger.d(TAG, "call resizeHeight: ${newHeight}}")
        val containerView = rootview
        val layoutParams = containerView.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = dp2px(BaseApplication.instance, newHeight.toFloat()).toInt()
        containerView.layoutParams = layoutParams
        if (dp2px(BaseApplication.instance, newHeight.toFloat()).toInt() > dp2px(
                BaseApplication.instance, 80f
            ).toInt() && !captureDone && pageState == 0
        ) {
            captureDone = true
            val container = rootview
            if (container != null) {
                val listener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself, so it fires once for the layout that
                        // applies the new height. It then waits one more second before drawing.
                        view.removeOnLayoutChangeListener(this)
                        rootview?.postDelayed({ capture() }, 1000)
                    }
                }
                container.addOnLayoutChangeListener(listener)
            }
        }
    }

    // The registration key is the webview's hashCode; unBindJszBridgeEvent must use the same key
    // to remove it.
    override fun bindJszBridgeEvent() {
        webview?.let {
            Logger.i(TAG, "bindJszBridgeEvent")
            CommonJsbEvent.register(it.hashCode().toString(), this)
        }
    }

    override fun unBindJszBridgeEvent() {
        webview?.let { CommonJsbEvent.unregister(it.hashCode().toString(), this) }
    }

    override fun dispatchEventToJs(key: String, value: String) {
        webview?.let { CommonJsbEvent.sendEvent(it, key, value) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The stored status is checked by resizeHeight, and only 0 allows the capture to be armed.
    override fun sendPageState(
        pageName: String?,
        url: String?,
        msg: String?,
        status: Int
    ) {
        super.sendPageState(pageName, url, msg, status)
        Logger.d(TAG, "sendPageState, status: $status")
        pageState = status
    }

    // This registers the bridge under the same hashCode key as bindJszBridgeEvent, so both paths
    // use one entry per webview.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d(TAG, "AiAnswerFragment onViewCreated")
        loading_container?.visibility = View.GONE
        webview?.let {
            CommonJsbEvent.register(it.hashCode().toString(), this)
        }
    }

    companion object {
        private const val TAG = "AiAnswerCaptureFragment"
    }
}
