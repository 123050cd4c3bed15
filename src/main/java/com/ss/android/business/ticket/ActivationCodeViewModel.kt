/*
 * Binds an activation code through ActivationManager and reports the outcome as a string on
 * resultLiveData, which the input page observes. bindActivationCode checks connectivity first. It
 * then runs the request in viewModelScope and turns the numeric result into "true", or into
 * "false" with errorMessage set to the matching resource text. The remaining methods expose the
 * same LiveData, the invitation code and the clipboard text under the names the page uses.
 */
package com.ss.android.business.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.NetworkUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.intelligence.ActivationManager
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.launch
import lib.app.base.ext.getClipboardText

class ActivationCodeViewModel : ViewModel() {

    /**
     * Holds one of three kinds of value: "true", "false", or the connection-unstable text itself
     * when the precheck fails.
     */
    @JvmField
    val resultLiveData = MutableLiveData<String>()

    /**
     * Only written on a failed result or through setErrorMessage. Readers should take it after a
     * "false" value has arrived.
     */
    @JvmField
    var errorMessage: String = ""

    var lastCode = ""

    /**
     * Resolved once, when the view model is constructed.
     */
    val connectionUnstableMessage =
        BaseApplication.instance.resources.getString(R.string.gauth_tutor_connection_unstable)

    fun bindActivationCode(code: String, skip: Boolean) {
        // With no network or an empty server device id, no request is made. The message text is
        // posted directly and errorMessage keeps its old value.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance) || TeaAgent.getServerDeviceId().isNullOrEmpty()) {
            resultLiveData.setValue(connectionUnstableMessage)
            return
        }

        viewModelScope.launch {
            val result = ActivationManager.bindActivationResult(code, skip)
            // Each failure branch sets errorMessage before setValue. An observer that reads
            // errorMessage when "false" arrives therefore sees the text for this result.
            when (result) {
                0 -> {
                    resultLiveData.setValue(true.toString())
                }
                2 -> {
                    errorMessage = BaseApplication.instance.resources.getString(R.string.pribelor_service_err_code_2)
                    resultLiveData.setValue(false.toString())
                }
                3 -> {
                    errorMessage = BaseApplication.instance.resources.getString(R.string.pribelor_service_err_code_3)
                    resultLiveData.setValue(false.toString())
                }
                4 -> {
                    errorMessage = BaseApplication.instance.resources.getString(R.string.pribelor_service_err_code_4)
                    resultLiveData.setValue(false.toString())
                }
                39010101 -> {
                    errorMessage = BaseApplication.instance.resources.getString(R.string.pribelor_service_err_code_39010101)
                    resultLiveData.setValue(false.toString())
                }
                else -> {
                    errorMessage = connectionUnstableMessage
                    resultLiveData.setValue(false.toString())
                }
            }
        }
    }

    /** The start page's name for bindActivationCode. */
    fun activate(code: String, skip: Boolean) = bindActivationCode(code, skip)

    /** A code for the start page's field: the one a link brought, when there is one. */
    fun codeData(): LiveData<String> = MutableLiveData(ActivationManager.invitationCode)

    /** The start page's name for the bind outcome. */
    fun stateData(): LiveData<String> = resultLiveData

    /** The clipboard's text, cut to the six characters of a code. */
    fun getPasteCode(): String = BaseApplication.instance.getClipboardText().trim().take(6)

    /**
     * Lets the page replace the text that showVerifyError displays.
     */
    fun setErrorMessage(msg: String) {
        errorMessage = msg
    }

    fun getResultLiveData(): LiveData<String> {
        return resultLiveData
    }
}
