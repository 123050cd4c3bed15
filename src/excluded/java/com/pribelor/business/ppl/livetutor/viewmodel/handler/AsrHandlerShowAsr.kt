/*
 * After two seconds, hides the recognition text unless recognition is still running, then always
 * runs endRunnable.
 */
package com.pribelor.business.ppl.livetutor.viewmodel.handler

import android.widget.TextView
import com.common.kit.ext.hideView
import kotlinx.coroutines.delay

suspend fun showAsrDelayed(handler: AsrHandler, asrText: TextView, endRunnable: Runnable) {
    delay(2000)
    if (!handler.isRecognizing) {
        asrText.hideView()
    }
    endRunnable.run()
}
