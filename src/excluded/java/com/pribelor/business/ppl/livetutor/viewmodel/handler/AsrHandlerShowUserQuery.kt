/*
 * Shows the user's query in grey, at most two lines, for two seconds. It then clears the
 * recognizing flag, hides the view and runs endRunnable.
 */
package com.pribelor.business.ppl.livetutor.viewmodel.handler

import android.widget.TextView
import com.base.core.ui.common.res.ResourceUtils
import com.common.kit.ext.hideView
import com.common.kit.ext.showView
import com.renvenia.android.h.intelligence.R
import kotlinx.coroutines.delay

suspend fun showUserQueryDelayed(handler: AsrHandler, asrText: TextView?, text: String, endRunnable: Runnable) {
    // asrText may be null; then only the view updates are skipped.
    asrText?.showView()
    asrText?.requestLayout()
    asrText?.text = text
    asrText?.maxLines = 2
    asrText?.setTextColor(ResourceUtils.getColor(R.color.ui_standard_color_grey_text6))
    delay(2000)
    handler.isRecognizing = false
    asrText?.hideView()
    endRunnable.run()
}
