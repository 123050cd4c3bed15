/*
 * On click, vibrates if permitted and then invokes the bottom view's voice-record-start callback,
 * doing nothing further when that callback is null.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils

class BottomViewClickListener(
    private val bottomView: ElsaZoTutorBottomView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomView.apply {
            VibratorUtils.vibrateIfPermitted()
            onVoiceRecordStart?.invoke()
        }
    }
}
