// Stand-in for the RTC engine (a device/media service; no registry serves it): the speech
// recognition events the app's ASR handler passes on.
package com.ss.bytertc.engine.handler;

public interface IRTCASREngineEventHandler {
    void onSuccess();

    void onMessage(String message);

    void onError(int errorCode, String errorMessage);
}
