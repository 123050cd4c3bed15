/*
 * The delayed stop step for the audio controller. Unless the controller is released, it resets the
 * shared ws context, stops recording and frees the encoder. Then, if recording was not cancelled,
 * it moves the state machine to a connected Thinking state tagged with the current tutor, round
 * and part IDs.
 */
package com.pribelor.business.glivetutor.basecore.controller;

import app.teach.TeachInfo;
import com.bytedance.ehi.common.audio_record.GauthAudioCodec;
import com.bytedance.ehi.common.audio_record.GauthAudioRecord;
import com.pribelor.business.glivetutor.basecore.state.ConnectInfo;
import com.pribelor.business.glivetutor.basecore.state.GWsState;
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState;

public final class AudioStopRunnable implements Runnable {
    public final GWsAudioController controller;

    public AudioStopRunnable(GWsAudioController gWsAudioController) {
        this.controller = gWsAudioController;
    }

    @Override
    public final void run() {
        GWsAudioController iWsContext = this.controller;
        // A released controller ends the run here, before any reset, stop or state change.
        if (iWsContext.isRelease()) {
            return;
        }
        iWsContext.getWsContext().reset();
        LogHelper.INSTANCE.logInfo(this.controller.getTAG() + " runnable delay invoke isStopRecord=" + this.controller.isStopRecord() + " isCancelRecord=" + this.controller.isCancelRecord(), false);
        this.controller.getClass();
        GauthAudioRecord.INSTANCE.getClass();
        GauthAudioRecord.INSTANCE.stopRecord(true);
        // A handle of -1 means no encoder. Setting it back to -1 after release keeps a later run
        // from releasing the same handle again.
        if (this.controller.getEncoderHandle() != -1) {
            GauthAudioCodec.INSTANCE.releaseAudioEncoder(this.controller.getEncoderHandle());
            this.controller.setEncoderHandle(-1L);
        }
        // A cancelled recording is still stopped and its encoder freed, but the Thinking
        // transition is skipped.
        if (this.controller.isCancelRecord()) {
            return;
        }
        TeachInfo info = this.controller.getWsContext().getSignalController().getTeachInfo();
        this.controller.getWsContext().getStateMachine().updateState(new GWsState.ConnectedState(new LiveTutorBizState.Thinking(5, new ConnectInfo(info.getTutorId(), info.getTutorRoundId(), info.getTutorPartId()))));
    }
}
