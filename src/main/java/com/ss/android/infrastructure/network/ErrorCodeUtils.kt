/*
 * Turns a failed backend response into a message for the user. Each RegisterErrno adds itself to a
 * shared registry, keyed by code, when it is constructed, so a code must be constructed before
 * handleError can match it. A later instance with the same code replaces the earlier one.
 * handleError looks up the response's error code there. If that gives no message, it falls back to
 * the backend text or to a generic network-exception popup. It returns true whenever it chose to
 * show something.
 */
package com.ss.android.infrastructure.network

import android.util.SparseArray
import app.toast.ToastManager
import logging.AppLogger
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getString
import com.welsato.h.comm_base.proto.PB_Base.BaseResp
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.ui_standard.floattoast.EHIToastPopup
import netutil.isSuccess

object ErrorCodeUtils {

    /**
     * Keyed by error code; filled only by RegisterErrno's init block and read by handleError and
     * getErrno.
     */
    private val errnoRegistry = SparseArray<RegisterErrno>()

    /**
     * BaseResp为空时，根据传入的backendMessage提示，否则进行类型分发
     */
    fun handleError(resp: BaseResp?,backendMessage: String?): Boolean {
        //为空直接提示
        if (resp == null) {
            // A null response with a null or empty message shows nothing and returns false.
            // Otherwise the brand popup goes to the top activity, and true is returned even when
            // no activity is on top.
            if(backendMessage.isNullOrEmpty().not()){
                ActivityStack.getTopActivity()
                    ?.let {
                    EHIToastPopup.createBrandToast(it, backendMessage!!)
                }
                return true
            }
            return false
        }
        // A successful response is not an error, so false is returned without showing anything.
        if (resp.isSuccess()) return false
        val code = resp.error?.code
        if (code != null) {
            val errno = errnoRegistry[code]
            if (errno != null) {
                AppLogger.log("ErrorCodeUtils", "code = $code log id = ${resp.logId}")
                // A registered code whose showMsgRes is 0 falls through to the generic popup
                // below. A showType other than 0 or 1 shows nothing, yet still returns true.
                if (errno.showMsgRes != 0) {
                    errno.showMessage()
                    return true
                }
            } else {
                AppLogger.log("ErrorCodeUtils", "unknown code $code log id = ${resp.logId}")
                // Unknown codes prefer the backend text, shown as a negative toast.
                if(backendMessage.isNullOrEmpty().not()){
                    showError(backendMessage!!)
                    return true
                }
            }
        } else {
            AppLogger.log("ErrorCodeUtils", "no code log id = ${resp.logId}")
        }
        // Reached for a missing code, for a registered code without a message, or for an unknown
        // code without backend text.
        val toastMsg = getString(R.string.ui_standard_network_exception)
        ActivityStack.getTopActivity()?.let {
            EHIToastPopup.createBrandToast(it, toastMsg)
        }
        return true
    }

    /**
     * Returns null for any code that no RegisterErrno has been constructed with.
     */
    fun getErrno(code: Int): RegisterErrno? = errnoRegistry[code]

    /**
     * The toast is posted to the main thread, so it appears later, and nothing is shown if no
     * activity is on top by then.
     */
    fun showError(string: String){
        MainThreadHandler.postToMainThread(){
            ActivityStack.getTopActivity()
                ?.let {
                    val snackbarContext = it
                    ToastManager.builder(snackbarContext)
                        .showNegative(string)
                }
        }
    }

    /**
     * showType 0 selects a negative toast and 1 a positive one; showMsgRes is a string resource
     * id, where 0 means no message.
     */
    class RegisterErrno(val code: Int, val showMsgRes: Int = 0, val showType: Int = 0) {
        init {
            // Registration is a side effect of construction, so creating the object is enough for
            // handleError to recognise the code.
            errnoRegistry.put(code, this)
        }

        fun showMessage() {
            when (this.showType) {
                0 -> showErrorToast()
                1 -> showSuccessToast()
            }
        }

        private fun showErrorToast() {
            MainThreadHandler.postToMainThread {
                if (showMsgRes == 0) return@postToMainThread
                ActivityStack.getTopActivity()?.let {
                    ToastManager.builder(it).showNegative(it.getString(showMsgRes))
                }
            }
        }

        private fun showSuccessToast() {
            MainThreadHandler.postToMainThread {
                if (showMsgRes == 0) return@postToMainThread
                ActivityStack.getTopActivity()?.let {
                    ToastManager.builder(it).showPositive(it.getString(showMsgRes))
                }
            }
        }

        fun showErrorPopup() {
            MainThreadHandler.postToMainThread {
                // The popups are called directly rather than through handleError, so this guard is
                // their only check against a missing resource.
                if (showMsgRes == 0) return@postToMainThread
                ActivityStack.getTopActivity()?.let {
                    EHIToastPopup.createBrandToast(it, it.getString(showMsgRes))
                }
            }
        }

        fun showSuccessPopup() {
            MainThreadHandler.postToMainThread {
                if (showMsgRes == 0) return@postToMainThread
                ActivityStack.getTopActivity()?.let {
                    // Success uses the gray popup style, and errors use the brand style.
                    EHIToastPopup.createGrayToast(it, it.getString(showMsgRes))
                }
            }
        }
    }
}
