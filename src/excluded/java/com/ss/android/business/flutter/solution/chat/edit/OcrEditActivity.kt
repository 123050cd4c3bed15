/*
 * Hosts an OCR text editor for a chat question: it picks a native editor fragment when no url
 * extra is given and a web editor fragment otherwise. start packs the question id, chat id, OCR
 * text and the optional image, charts and url into the intent. onCreate reads the ids back and
 * hands all extras to the chosen fragment. The done button checks the network, shows loading, and
 * then either uploads the native editor's text through an UpdateQuestion request or lets the web
 * fragment submit. Fragments report edits through setEditState, which enables done and makes back
 * ask for confirmation, and onDestroy disposes any pending request.
 */
package com.ss.android.business.flutter.solution.chat.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.analytics.event.EventTracker
import com.base.network.api.question.RpcService
import com.base.track.page.PageInfo
import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.EventLogger
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.business.flutter.R
import com.ss.android.business.flutter.solution.chat.event.ChatInvisibleEvent
import com.ss.android.business.flutter.solution.chat.fragment.NativeOcrEditFragment
import com.ss.android.business.flutter.solution.chat.fragment.WebOcrEditFragment
import com.ss.android.business.flutter.solution.chat.model.ChatImageItem
import com.ss.android.business.flutter.solution.chat.model.PollingType
import com.ss.android.business.web.view.AlertCenterDialog
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infra.util.log.core.AppLog
import com.ss.android.ui.widget.toast.ToastHelper
import com.ss.android.ui_standard.loading.CommonLoadingView
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.util.ViewUtils
import com.ss.commonbusiness.context.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class OcrEditActivity : BaseActivity() {
    /**
     * Zero means no usable question id: submitOcrText then stops without sending a request, and
     * onSubmitSuccess skips its log event.
     */
    private var questionId: Long = 0
    private var chatId: String? = null
    /**
     * Set once in onCreate; its runtime type decides both the page name and how submit proceeds.
     */
    private var fragment: Fragment? = null
    private var isEdited: Boolean = false
    private var submitDisposable: Disposable? = null

    companion object {
        fun start(
            context: Context,
            questionId: String,
            chatId: String?,
            ocrText: String,
            chatImage: ChatImageItem?,
            charts: List<MODEL_QUESTION.Chart>?,
            url: String?,
        ) {
            val intent = Intent(context, OcrEditActivity::class.java)
            intent.putExtra("ocr_text", ocrText)
            // A non-numeric id such as "abc" becomes 0L, which later blocks the upload.
            intent.putExtra("question_id", questionId.toLongOrNull() ?: 0L)
            // A null chatId stays null; only a non-null one passes through
            // ViewUtils.orDefaultValue with an empty default.
            intent.putExtra("chat_id", if (chatId != null) ViewUtils.orDefaultValue(chatId, "") else null)
            if (chatImage != null) {
                intent.putExtra("chat_image", chatImage)
            }
            if (charts != null) {
                // Copied into an ArrayList so the list can be stored in the intent as a single
                // extra.
                intent.putExtra("charts", ArrayList(charts))
            }
            if (url != null) {
                intent.putExtra("url", url)
            }
            intent.putExtra("from_page", "chat_page")
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int? = R.layout.flutter_chat_edit_activity

    override fun getPageInfo(): PageInfo? {
        // Recomputed on each call from the fragment's type, so before onCreate assigns fragment it
        // reports "web_editor_page"; onSubmitSuccess later reads the stored curPageInfo.
        curPageInfo = PageInfo.create(if (fragment is NativeOcrEditFragment) "ocr_edit_page" else "web_editor_page")
        return curPageInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        questionId = intent.getLongExtra("question_id", 0L)
        chatId = intent.getStringExtra("chat_id")

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<FlatButton>(R.id.tv_done).setOnClickListener {
            // Checked before setLoading, so no spinner appears when offline.
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApp())) {
                ToastHelper.with(this).show(resources.getString(R.string.ui_standard_network_exception))
                return@setOnClickListener
            }
            submit()
        }
        // A null or empty url selects the native editor; either fragment receives the whole extras
        // bundle.
        val fragment = if (intent.getStringExtra("url")
                .isNullOrEmpty()) NativeOcrEditFragment.newInstance(intent.extras)
        else WebOcrEditFragment.newInstance(intent.extras)
        this.fragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.ocr_edit_fragment, fragment)
        transaction.commit()
    }

    // The native editor hands its text over for upload; the web editor submits on its own.
    private fun submit() {
        // Loading is hidden again by onSubmitSuccess, by onSubmitFailed or by the zero-id return
        // in submitOcrText; on the web path it stays visible until that flow ends in one of these.
        setLoading(true)
        fragment.apply {
            when (this) {
                is NativeOcrEditFragment -> submitOcrText(getOcrText(), null)
                is WebOcrEditFragment -> submit()
            }
        }
    }

    /**
     * Logs ocr_edit_submit only for a nonzero question id, then hides loading, finishes the screen
     * and posts a ChatInvisibleEvent with null.
     */
    fun onSubmitSuccess() {
        if (questionId != 0L) {
            val json = JSONObject().apply {
                put("question_id", questionId.toString())
                put("page", curPageInfo?.pageName ?: "")
                put("from_page", "chat_page")
            }
            EventLogger.log(json, "ocr_edit_submit")
        }
        setLoading(false)
        finish()
        q.b.a.c.a().b(ChatInvisibleEvent(null))
    }

    private fun submitOcrText(ocrText: String, callback: ((Boolean) -> Unit)?) {
        if (questionId == 0L) {
            setLoading(false)
            callback?.invoke(false)
            return
        }
        val request = PB_QUESTION.UpdateQuestionReq().also {
            it.questionId = questionId
            it.updateType = PB_QUESTION.UpdateType.UPDATE_OCR.value
            it.confirm = true
            it.ocrText = ocrText
        }
        submitDisposable = RpcService.get().updateQuestion(request)
            .a(3)
            .a()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                val isSuccess = resp.baseResp?.error?.let { ViewUtils.orDefault(it.code, 0) } == 0
                if (isSuccess) {
                    onSubmitSuccess()
                } else {
                    onSubmitFailed()
                }
                // Runs after the success or failure handling; from submit the callback is null, so
                // nothing happens there.
                callback?.invoke(isSuccess)
                val json = JSONObject()
                json.put("question_id", questionId.toString())
                // A null chatId is logged as the text "null" because of toString.
                json.put("chat_id", chatId.toString())
                json.put("is_success", if (isSuccess) "1" else "0")
                json.put("error_code", (resp.baseResp?.error?.code ?: -1).toString())
                json.put("type", PollingType.pollingMsg.ordinal.toString())
                EventTracker.onEvent("chat_request_result", json, null, null)
            }, {
                // A thrown error sends no chat_request_result event, unlike a received response.
                callback?.invoke(false)
                onSubmitFailed(it)
            })
    }

    fun setEditState(edited: Boolean) {
        isEdited = edited
        // The done button stays disabled until a fragment reports an edit.
        findViewById<TextView>(R.id.tv_done)?.isEnabled = edited
    }

    override fun onBackPressed() {
        // With edits, back first asks for confirmation. Cancel only dismisses the dialog, and exit
        // calls super.onBackPressed directly, skipping this check.
        if (isEdited) {
            AlertCenterDialog(this)
                .setTitleText(getString(R.string.flutter_ocr_edit_exit_hint))
                .setLeftButton(getString(R.string.flutter_cancel)) { dialog ->
                    dialog.dismiss()
                }
                .setRightButton(getString(R.string.flutter_exit)) {
                    super.onBackPressed()
                }.show()
        } else {
            super.onBackPressed()
        }
    }

    private fun onSubmitFailed(t: Throwable? = null) {
        AppLog.logError("submitOcrFailed", t)
        setLoading(false)
        ToastHelper.with(this).show(resources.getString(R.string.share_submission_failed))
    }

    private fun setLoading(loading: Boolean) {
        findViewById<CommonLoadingView>(R.id.clv_loading)?.setLoadingVisible(loading)
    }

    override fun onDestroy() {
        // Dropping the pending request keeps its handlers, which touch views and may finish the
        // activity, from running after destroy.
        submitDisposable?.dispose()
        submitDisposable = null
        super.onDestroy()
    }
}
