/*
 * Handles a verification-code field on InputInvitationCodeActivity. Each edit hides the failure
 * text and restores the field's grey, borderless style. A completed entry first locks the screen:
 * it shows a non-cancelable loading indicator, disables back and disables the left icon. If the
 * network check fails, it hands a connection-unstable string to the view model's errorMessage
 * through i. Otherwise it runs bindActivationCode in the view model's coroutine scope.
 */
package com.ss.android.business.activation

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import codeinput.VerifyCodeInputListener
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ResourceExtKt
import com.ss.android.common.utility.utils.DeviceRegistrationChecker
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.android.ui_standard.verifycode.VerCodeEditText
import kotlinx.coroutines.launch

class ActivationCodeInputListener(private val activity: InputInvitationCodeActivity) : VerifyCodeInputListener {
    override fun onInputChanged() {
        (activity.`_$_findCachedViewById`(R.id.tv_fail) as GTextView?)?.visibility = View.INVISIBLE
        (activity.`_$_findCachedViewById`(R.id.verify_code) as VerCodeEditText?)?.let {
            it.setBottomSelectedColor(R.color.ui_standard_color_grey_bg)
            it.setmNormalBackgroundPaint(R.color.ui_standard_color_grey_bg)
            it.setShouldDrawBorder(false)
        }
    }

    override fun onInputComplete(input: CharSequence?) {
        GlobalLoadingHelper.showLoading(cancelable = false)
        activity.isBackEnabled = false
        activity.findViewById<ImageView>(R.id.icon_left)?.isEnabled = false
        val viewModel = activity.viewModel
        // A null input becomes an empty string, so bindActivationCode always receives a non-null
        // code.
        val rootCode = input?.toString() ?: ""
        if (!DeviceRegistrationChecker.isNetworkReadyWithDeviceId()) {
            viewModel.errorMessage.i(ResourceExtKt.getString(R.string.gauth_tutor_connection_unstable))
        } else {
            viewModel.viewModelScope.launch {
                bindActivationCode(rootCode, false, viewModel)
            }
        }
    }
}
