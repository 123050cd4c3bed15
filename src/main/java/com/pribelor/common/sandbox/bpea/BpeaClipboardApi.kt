/*
 * Implements SandboxClipboardService over the system ClipboardManager. Whenever enableBpea returns
 * true, each method that takes a Cert sends its read or write through ClipboardEntry with that
 * cert; otherwise it calls the manager directly. Each call looks up the manager again from the
 * application context. A missing manager turns the call into a no-op that returns null, the
 * initial text or false. Exceptions are caught and logged per method, and only setPrimaryClip also
 * reports them through errorCallback. clearPrimaryClip and hasPrimaryClip take no Cert and always
 * call the manager directly.
 */
package com.pribelor.common.sandbox.bpea

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.entry.api.clipboard.ClipboardEntry
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.sandbox.SandboxClipboardService
import logging.Logger

@Keep
class BpeaClipboardApi : SandboxClipboardService {
    companion object{

    }

    /**
     * Returns true, which selects the ClipboardEntry branch in each cert-taking method below.
     */
    private fun enableBpea(): Boolean = true

    private fun getClipboardManager(): ClipboardManager? {
        // as? yields null if the service is absent or of another type, and each caller then skips
        // the work through ?.
        return BaseApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }

    private fun printLog(log: String) {
        Logger.d("ClipboardBPEAManager", log)
    }

    override fun clearPrimaryClip() {
        try {
            // ClipboardManager.clearPrimaryClip exists only from API 28 (P), so older versions
            // replace the current clip with a new plain-text one instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getClipboardManager()?.clearPrimaryClip()
            } else {
                getClipboardManager()?.setPrimaryClip(
                    ClipData.newPlainText(
                        "Label", ""
                    )
                )
            }
        } catch (e: Exception) {
            Logger.e("ClipboardBPEAManager", "clearPrimaryClip Exception：${e.message}")
        }
    }

    fun getPrimaryClip(cert: Cert, errorCallback: ((message: String) -> Unit)?): ClipData? {
        var clipData: ClipData? = null
        try {
            // An exception leaves clipData null and skips the log, so the caller gets the same
            // result as for an empty clipboard.
            clipData = if (enableBpea()) {
                getClipboardManager()?.run {
                    ClipboardEntry.getPrimaryClip(this, cert)
                }
            } else {
                getClipboardManager()?.primaryClip
            }
            printLog("getPrimaryClip cert = $cert, clipData = $clipData")
        } catch (e: Exception) {
            Logger.e("ClipboardBPEAManager", "getPrimaryClip Exception：${e.message}")
        }
        return clipData
    }

    override fun getPrimaryClipDescription(cert: Cert, errorCallback: ((message: String) -> Unit)?): ClipDescription? {
        try {
            return if (enableBpea()) {
                getClipboardManager()?.run {
                    ClipboardEntry.getPrimaryClipDescription(this, cert)
                }
            } else {
                getClipboardManager()?.primaryClipDescription
            }
        } catch (e: Exception) {
            Logger.e("ClipboardBPEAManager", "getPrimaryClip Exception：${e.message}")
            return null
        }
    }

    override fun getText(cert: Cert, errorCallback: ((message: String) -> Unit)?): CharSequence? {
        // Starts non-null, so this initial value is returned when the clipboard is empty or
        // unavailable, or the read throws; it becomes null only when item 0 exists but has no
        // text.
        var text: CharSequence? = ""
        try {
            val clipData = if (enableBpea()) {
                getClipboardManager()?.run {
                    ClipboardEntry.getPrimaryClip(this, cert)
                }
            } else {
                getClipboardManager()?.primaryClip
            }

            // Guards getItemAt(0): with a null clip the elvis gives 0, so 0 < 0 is false and no
            // item is read; with one item, 0 < 1 reads it.
            if (0 < (clipData?.itemCount ?: 0)) {
                text = clipData?.getItemAt(0)?.text
            }

            printLog("getText cert = $cert, sequence = $text")
        } catch (e: Exception) {
            Logger.e("ClipboardBPEAManager", "getText Exception：${e.message}")
        }
        return text
    }

    override fun hasPrimaryClip(): Boolean {
        // Null here means the manager was unavailable, and the final elvis turns that into false,
        // just as the catch does.
        var result: Boolean? = null
        try {
            result = getClipboardManager()?.hasPrimaryClip()
        } catch (e: Exception) {
            Logger.e("ClipboardBPEAManager", "hasPrimaryClip Exception：${e.message}")
            result = false
        }
        return result ?: false
    }

    override fun setPrimaryClip(cert: Cert, clipData: ClipData, errorCallback: ((message: String) -> Unit)?) {
        try {
            if (enableBpea()) {
                getClipboardManager()?.run {
                    ClipboardEntry.setPrimaryClip(this, clipData, cert)
                }
            } else {
                getClipboardManager()?.setPrimaryClip(clipData)
            }
            printLog("setPrimaryClip cert = $cert, clipData = $clipData")
        } catch (e: Exception) {
            Logger.e("ClipboardBPEAManager", "setPrimaryClip Exception：${e.message}")
            // Unlike the other setters, a failure here also goes to errorCallback, with a fixed
            // message when the exception has none.
            errorCallback?.invoke(e.message ?: "Unknown Error")
        }
    }

    override fun setText(cert: Cert, text: String, errorCallback: ((message: String) -> Unit)?) {
        try {
            if (enableBpea()) {
                getClipboardManager()?.run {
                    // Wraps text in a plain-text ClipData and passes it down the same
                    // ClipboardEntry.setPrimaryClip path that setPrimaryClip uses.
                    ClipboardEntry.setPrimaryClip(this, ClipData.newPlainText("", text), cert)
                }

            } else {
                getClipboardManager()?.setPrimaryClip(ClipData.newPlainText("", text))
            }
            printLog("setText cert = $cert, text = $text")
        } catch (e: Exception) {
            Logger.e("ClipboardBPEAManager", "setText Exception：${e.message}")
        }
    }

    override fun setTitleAndText(cert: Cert, title: CharSequence, text: CharSequence) {
        try {
            if (enableBpea()) {
                getClipboardManager()?.run {
                    // title becomes the ClipData label, which is shown by its ClipDescription,
                    // while text is the content of its single item.
                    ClipboardEntry.setPrimaryClip(this, ClipData.newPlainText(title, text), cert)
                }

            } else {
                getClipboardManager()?.setPrimaryClip(ClipData.newPlainText(title, text))
            }
            printLog("setText cert = $cert, text = $text")
        } catch (e: Exception) {
            Logger.e("ClipboardBPEAManager", "setText Exception：${e.message}")
        }
    }
}
