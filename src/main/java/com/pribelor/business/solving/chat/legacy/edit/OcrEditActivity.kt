/*
 * Hosts an editor for a question's recognized text, choosing a native or web fragment at creation
 * and sending the edited text to the server through an update-question call. The companion's start
 * packs the question data into intent extras, which onCreate reads back and hands whole to the
 * chosen fragment. The done button checks the network, shows the loading view and passes control
 * to submitFromFragment. submitOcrText sends the request, then reports through onSubmitSuccess,
 * which closes the screen, or onSubmitFailed, which hides loading and shows a toast. The
 * doneEnabled flag, set through setDoneEnabled, also decides whether leaving asks for
 * confirmation.
 */
package com.pribelor.business.solving.chat.legacy.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renvenia.android.h.intelligence.R
import logging.AppLogger
import app.common.base.ui.toast.ToastHelper
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.pribelor.business.solving.chat.legacy.event.HideBottomEvent
import com.pribelor.business.solving.chat.legacy.fragment.NativeOcrEditFragment
import com.pribelor.business.solving.chat.legacy.fragment.WebOcrEditFragment
import com.pribelor.business.solving.chat.legacy.model.ChatNetType
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.rpc.client.api.core.RpcClient
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.dialog.AlertCenterDialog
import com.ss.android.ui_standard.loading.CommonLoadingView
import com.ss.commonbusiness.context.BaseActivity
import apm.EventLogger as EventReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class OcrEditActivity : BaseActivity() {
    /**
     * Zero marks a question id that is missing or not numeric, and submitOcrText refuses to send
     * in that case.
     */
    private var questionId: Long = 0
    private var chatId: String? = null
    /**
     * Mirrors the done button's enabled state, and onBackPressed also reads it to decide whether
     * to ask before leaving.
     */
    private var doneEnabled = false
    private var fragment: Fragment? = null
    /**
     * Held so onDestroy can dispose the pending request and stop its callbacks from reaching a
     * destroyed activity.
     */
    private var submitDisposable: Disposable? = null

    companion object {
        fun start(
            context: Context, questionId: String, chatId: String?, ocrText: String,
            image: TosImage?, charts: List<MODEL_QUESTION.Chart>?, eventUrl: String?
        ) {
            val intent = Intent(context, OcrEditActivity::class.java)
            intent.putExtra("ocr_text", ocrText)
            // A string id that does not parse becomes 0, so "abc" reaches the activity as 0 and
            // any later submit fails at once.
            intent.putExtra("question_id", questionId.toLongOrNull() ?: 0L)
            intent.putExtra("chat_id", chatId)
            if (image != null) {
                intent.putExtra("chat_image", image)
            }
            if (charts != null) {
                intent.putExtra("charts", ArrayList(charts))
            }
            if (eventUrl != null) {
                intent.putExtra("url", eventUrl)
            }
            intent.putExtra("from_page", "chat_page")
            context.startActivity(intent)
        }
    }

    public override fun getLayoutResId(): Int? {
        return R.layout.flutter_chat_edit_activity
    }

    override fun getCurrentPageInfo(): PageInfo? {
        // Also caches the page info that onSubmitSuccess logs; while fragment is still null the
        // name is "web_editor_page", because null is not a NativeOcrEditFragment.
        curPageInfo = PageInfo.create(if (fragment is NativeOcrEditFragment) "ocr_edit_page" else "web_editor_page")
        return curPageInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        val intent = intent
        questionId = intent.getLongExtra("question_id", 0L)
        chatId = intent.getStringExtra("chat_id")
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.tv_done).setOnClickListener {
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                ToastHelper.create().show(resources.getString(R.string.ui_standard_network_exception))
                return@setOnClickListener
            }
            submitFromFragment()
        }
        val url = intent.getStringExtra("url")
        // A missing or empty url picks the native editor, and any other url picks the web editor;
        // both receive the full set of intent extras.
        if (url == null || url.isEmpty()) {
            fragment = NativeOcrEditFragment.newInstance(this.intent.extras)
        } else {
            fragment = WebOcrEditFragment.newInstance(this.intent.extras)
        }

        val fm = supportFragmentManager
        // This local shadows the field, so the add below needs this.fragment, which is non-null
        // because both branches above assign it.
        val fragment = fm.beginTransaction()
        fragment.add(R.id.ocr_edit_fragment, this.fragment!!)
        fragment.commit()
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity", "onCreate", false)
    }

    override fun onBackPressed() {
        // Asks for confirmation only while done is enabled; otherwise back closes the screen at
        // once.
        if (doneEnabled) {
            AlertCenterDialog(this)
                .setTitle(getString(R.string.flutter_ocr_edit_exit_hint))
                .setLeftButton(getString(R.string.flutter_cancel)) {
                    it.dismiss()
                }
                .setRightButton(getString(R.string.flutter_exit)) {
                    // Inside this lambda, super refers to the activity's own back handling, so
                    // choosing exit closes the screen without asking again.
                    super.onBackPressed()
                }
                .show()
        } else {
            super.onBackPressed()
        }
    }

    fun onSubmitSuccess() {
        if (questionId != 0L) {
            EventLogger.logSimple(
                "ocr_edit_submit",
                JSONObject().apply {
                    put("question_id", questionId.toString())
                    put(
                        "page",
                        curPageInfo?.pageName ?: ""
                    )
                    put("from_page", "chat_page")
                }
            )
        }
        // Loading is hidden before finish, and HideBottomEvent is posted to the event bus once the
        // screen is closing.
        setLoadingVisible(false)

        finish()
        EventBus.getDefault().post(HideBottomEvent(null))
    }

    fun setDoneEnabled(enabled: Boolean) {
        doneEnabled = enabled
        // Uses a null-safe lookup, so calling this before the layout has the button only updates
        // the flag.
        findViewById<View>(R.id.tv_done)?.isEnabled = enabled
    }

    fun submitOcrText(ocrText: String, onResult: ((Boolean) -> Unit)?) {
        // Clears the loading view and reports false so the caller does not wait for a request that
        // was never sent.
        if (questionId == 0L) {
            setLoadingVisible(false)
            onResult?.invoke(false)
            return
        }
        val request = PB_QUESTION.UpdateQuestionReq().apply {
            questionId = this@OcrEditActivity.questionId
            this.updateType = PB_QUESTION.UpdateType.UPDATE_OCR.value
            this.confirm = true
            this.ocrText = ocrText
        }
        submitDisposable = RpcClient.getInstance()
            .updateQuestion(request)
            .retry(3L)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val resp = it
                    val code = resp.baseResp?.error?.code
                    // A null code, from a missing baseResp or error, counts as failure just like a
                    // nonzero code; only an exact 0 succeeds.
                    val success = code == 0
                    if (success) {
                        onSubmitSuccess()
                    } else {
                        onSubmitFailed(null)
                    }
                    // On success the screen has already begun finishing when the callback runs, so
                    // the caller should not expect the activity to stay usable.
                    onResult?.invoke(success)
                    // The reported error code is the response code, or -1 when it is missing.
                    EventReporter.logEvent(
                        "chat_request_result",
                        JSONObject().apply {
                            put("question_id", "${questionId}")
                            put("chat_id", "$chatId")
                            put("is_success", if (success) "1" else "0")
                            put("error_code", "${code ?: -1}")
                            put("type", "${ChatNetType.pollingMsg.ordinal}")
                        },
                        null, null
                    )
                },
                {
                    // On error the callback runs before the failure toast, which is the reverse of
                    // the order used in the success handler.
                    onResult?.invoke(false)
                    onSubmitFailed(it)
                }
            )
    }

    fun setLoadingVisible(visible: Boolean) {
        findViewById<CommonLoadingView>(R.id.clv_loading)?.setLoading(visible)
    }

    fun onSubmitFailed(error: Throwable?) {
        AppLogger.e("submitOcrFailed", null, error)
        setLoadingVisible(false)
        ToastHelper.create().show(resources.getString(R.string.share_submission_failed))
    }

    fun submitFromFragment() {
        // Loading is shown before the fragment type is checked, so the native and web submit paths
        // both start with the spinner visible.
        setLoadingVisible(true)
        val frag = fragment
        if (frag is NativeOcrEditFragment) {
            // The native editor's text goes straight to submitOcrText with no callback, while the
            // web editor's submit() is left to produce its text.
            submitOcrText(frag.ocrText, null)
        } else if (frag is WebOcrEditFragment) {
            frag.submit()
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity", "onStart", false)
    }

    override fun onDestroy() {
        // Disposing stops result delivery, so a reply that arrives after this cannot call finish
        // or show a toast on a destroyed activity.
        submitDisposable?.dispose()
        submitDisposable = null
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
