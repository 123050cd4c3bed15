/*
 * Filters media button broadcasts by the current music state before the base receiver handles
 * them. onReceive reads the pair held in QuestionHolder's music state live data and passes the
 * intent to the superclass only when its second element is PLAY or PAUSED. A null value or any
 * other state drops the event without handling.
 */
package com.pribelor.business.music.service

import android.content.Context
import android.content.Intent
import com.ss.android.service.music.PlayState
import logging.AppLogger
import mediasession.BaseMediaButtonReceiver
import musicservice.QuestionHolder

class ProtectionMediaButtonReceiver : BaseMediaButtonReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // If the live data holds no value, playState and second are null and the event is dropped.
        val playState = QuestionHolder.getMusicStateLiveData().value as Pair<PlayState, PlayState>?
        val second = playState?.second
        AppLogger.d("ProtectionMediaButtonReceiver", "call onReceive $second")
        // Media button events are only handled while music is playing or paused
        if (second == PlayState.PLAY || second == PlayState.PAUSED) {
            super.onReceive(context, intent)
        }
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
