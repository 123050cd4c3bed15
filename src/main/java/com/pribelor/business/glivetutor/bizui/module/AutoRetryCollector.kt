/*
 * Handles each auto-retry websocket event by restoring the bottom view's playback button and
 * subtitle.
 */
package com.pribelor.business.glivetutor.bizui.module

import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorBottomView
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class AutoRetryCollector<T>(private val module: ElsaZoTutorTeachModule) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        AppLogger.info("tutor teach module received autoRetryConnectWebsocketEvent: $value, isPauseShowing: ${module.teachBinding.bottomView.pauseShowing}")
        // Only when the pause control is showing is the button switched to VISIBLE_START;
        // otherwise it is left as is, while the subtitle update below runs in both cases.
        if (module.teachBinding.bottomView.pauseShowing) {
            module.teachBinding.bottomView.renderPlaybackControlButton(ElsaZoTutorBottomView.PlaybackControlButtonState.VISIBLE_START)
        }
        module.teachBinding.bottomView.updateSubtitle("", true)
    }
}
