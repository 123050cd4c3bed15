package com.pribelor.business.solving.chat.legacy.fragment

import android.os.Bundle
import android.view.View
import bridge.BridgeEventHandler
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.BrowserFragment
import com.welsato.common.track.LogParams
import org.json.JSONObject

/**
 * The OCR editor as a web page (the launch extras' "url"). The page tells when its text was edited
 * (`app.ocrTextEdited`) and hands the edited text over (`app.submitEditedOcrText`) when the page's
 * Done asks it to ("ocr_edit_submit").
 */
class WebOcrEditFragment : BrowserFragment(), BridgeEventHandler {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BrowserFragment>.onViewCreated(view, savedInstanceState)
        webView?.let { CommonJsbEvent.bindBridgeHandler(this, it.hashCode().toString()) }
    }

    override fun onDestroyView() {
        webView?.let { CommonJsbEvent.unbindBridgeHandler(this, it.hashCode().toString()) }
        super<BrowserFragment>.onDestroyView()
    }

    override fun onOcrTextEdited() {
        (activity as? OcrEditActivity)?.setDoneEnabled(true)
    }

    override fun submitEditedOcrText(onSubmitted: (Boolean) -> Unit, questionId: String, ocrText: String) {
        val host = activity as? OcrEditActivity
        if (host == null) {
            onSubmitted(false)
            return
        }
        host.submitOcrText(ocrText) { onSubmitted(it) }
    }

    /** Asks the page for its edited text. */
    fun submit() {
        webView?.let { JsbridgeEventHelper.sendEvent("ocr_edit_submit", JSONObject(), it) }
    }

    override fun handleTrackEvent(params: LogParams) = super<BrowserFragment>.handleTrackEvent(params)

    companion object {
        fun newInstance(extras: Bundle?): WebOcrEditFragment = WebOcrEditFragment().apply { arguments = extras }
    }
}
