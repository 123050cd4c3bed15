/*
 * Runs as the delayed stop posted by DrabeTiaAudioRecordController.stopRecording. It stops capture
 * through realStopRecord and logs when nothing was sent.
 */
package com.pribelor.business.drabetia.audiorecord

import com.pribelor.business.drabetia.audiorecord.DrabeTiaAudioRecordController.Companion.TAG
import logging.Logger

class StopRecordRunnable(val controller: DrabeTiaAudioRecordController) : Runnable{
    override fun run() {
        Logger.i(TAG, "stopRecordRunnable invoke isStopRecord=${controller.isStopRecord} sendRecordCount=${controller.sendRecordCount}")
        controller.realStopRecord()
        // A count of zero means the stop came before any chunk was sent.
        if (controller.sendRecordCount == 0) {
            Logger.w(TAG, "stopRecordRunnable: sendRecordCount=0, recording too short, discard")
        }
    }
}
