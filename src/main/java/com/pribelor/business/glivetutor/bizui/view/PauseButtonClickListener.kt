/*
 * Handles the pause/start button: it reads the bottom view's business state and auto-retry flag,
 * toggles the icon and the shared pauseShowing flag where the state allows, and reports the
 * outcome through onStateChanged.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.view.View
import android.widget.ImageView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import logging.AppLogger

class PauseButtonClickListener(
    private val bottomView: ElsaZoTutorBottomView,
    private val iconView: ImageView,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomView.run {
            val state = bizStateProvider?.invoke()
            // While auto-retry is active, the current pauseShowing is reported unchanged with the
            // last flag true, and nothing is toggled.
            if (autoRetryConnectState?.invoke() == true) {
                onStateChanged?.invoke(pauseShowing, false, true) ?: return
            } else {
                var isRoundThinking = false
                // Thinking only marks the round as thinking, without toggling; any state outside
                // the five listed, including a null state, returns without a callback.
                when (state) {
                    is LiveTutorBizState.Thinking -> {
                        isRoundThinking = true
                    }

                    is LiveTutorBizState.Speaking, is LiveTutorBizState.Pause, is LiveTutorBizState.Waiting, is LiveTutorBizState.RoundEnd -> {
                        // When pauseShowing is true the start icon is set and the flag becomes
                        // false, so the callback receives false; when it is false the pause icon
                        // is set and the flag becomes true.
                        if (pauseShowing) {
                            iconView.setImageResource(R.drawable.ic_g_live_tutor_start)
                            // Tips are hidden only in RoundEnd, and only on the switch to the
                            // start icon.
                            if (state is LiveTutorBizState.RoundEnd) {
                                hideTips()
                            }
                        } else {
                            iconView.setImageResource(R.drawable.ic_g_live_tutor_pause)
                        }
                        pauseShowing = !pauseShowing
                        AppLogger.info("click pause or start button, isPauseShowing: $pauseShowing")
                    }

                    else -> {
                        return
                    }
                }
                // Reached only for Thinking and the four toggling states; the second flag is true
                // only for Thinking.
                onStateChanged?.invoke(pauseShowing, isRoundThinking, false) ?: return
            }
        }

    }
}
