package com.ss.android.service.sandbox

import android.content.ClipData
import android.content.ClipDescription
import com.bytedance.bpea.basics.Cert
import app.servicelocator.ServiceLocator

/**
 * Forwards every clipboard call to the first SandboxClipboardService that ServiceLocator finds for
 * the given path.
 */
object BpeaClipboardProxy : SandboxClipboardService{

    /**
     * This is resolved once, on first use of this object. Cert and callback then pass through
     * unchanged on every call.
     */
    private val clipboardApi: SandboxClipboardService = ServiceLocator.loadFirst(
        SandboxClipboardService::class.java,
        "com/ss/android/service/sandbox/IBpeaClipboardApi"
    )

    override fun clearPrimaryClip() {
        clipboardApi.clearPrimaryClip()
    }

    override fun getPrimaryClipDescription(cert: Cert, callback: ((String) -> Unit)?): ClipDescription? {
        return clipboardApi.getPrimaryClipDescription(cert, callback)
    }

    override fun getText(cert: Cert, callback: ((String) -> Unit)?): CharSequence? {
        return clipboardApi.getText(cert, callback)
    }

    override fun hasPrimaryClip(): Boolean {
        return clipboardApi.hasPrimaryClip()
    }

    override fun setPrimaryClip(cert: Cert, clipData: ClipData, callback: ((String) -> Unit)?) {
        clipboardApi.setPrimaryClip(cert, clipData, callback)
    }

    override fun setText(cert: Cert, text: String, callback: ((String) -> Unit)?) {
        clipboardApi.setText(cert, text, callback)
    }

    // The title is always passed on empty.
    override fun setTitleAndText(cert: Cert, title: CharSequence, text: CharSequence) {
        clipboardApi.setTitleAndText(cert, "", text)
    }
}
