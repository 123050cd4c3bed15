/*
 * Receives error, message and success callbacks from native code and relays each one to the
 * listener set through setAsrEventHandler; while no listener is set, each callback is silently
 * dropped.
 */
package com.ss.bytertc.engine.handler;

import org.webrtc.CalledByNative;

public class RTCASREngineEventHandler {
    public IRTCASREngineEventHandler asrEventHandler;

    @CalledByNative
    public void onError(final int errorId, final String error) {
        if (asrEventHandler != null) {
            asrEventHandler.onError(errorId, error);
        }
    }
    @CalledByNative
    public void onMessage(final String message) {
        if (asrEventHandler != null) {
            asrEventHandler.onMessage(message);
        }
    }
    @CalledByNative
    public void onSuccess() {
        if (asrEventHandler != null) {
            asrEventHandler.onSuccess();
        }
    }
    /**
     * Passing null detaches the listener; the field is public, so it can also be assigned
     * directly.
     */
    public void setAsrEventHandler(IRTCASREngineEventHandler engineEventHandler) {
        this.asrEventHandler = engineEventHandler;
    }
}
