package com.pribelor.business.glivetutor.basecore.controller;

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
        // A delayed run after release does nothing.
        if (iWsContext.isRelease) {
            return;
        }
        iWsContext.wsContext.onDelayedStop();
        LogHelper.instance.logInfo(this.controller.logTag + " runnable delay invoke isStopRecord=" + this.controller.isStopRecord + " isCancelRecord=" + this.controller.isCancelRecord, false);
        this.controller.getClass();
        GauthAudioRecord.instance.getClass();
        // Recording stops before the encoder is freed. -1 means no encoder, and the reset stops a
        // second release.
        GauthAudioRecord.stopRecord(true);
        if (this.controller.encoderHandle != -1) {
            GauthAudioCodec.INSTANCE.releaseAudioEncoder(this.controller.encoderHandle);
            this.controller.encoderHandle = -1L;
        }
        // A cancelled recording ends here with no state change. Otherwise the state moves to
        // Thinking with the current session, room and task IDs.
        if (this.controller.isCancelRecord) {
            return;
        }
        this.controller.wsContext.stateStore().dispatch(new GWsState.ConnectedState(new LiveTutorBizState.Thinking(5, new ConnectInfo(this.controller.wsContext.session().current().sessionId, this.controller.wsContext.session().current().roomId, this.controller.wsContext.session().current().taskId))));
    }
}
