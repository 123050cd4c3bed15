/*
 * Three no-argument callbacks for when recording starts, stops and fails.
 */
package com.pribelor.common.business.chatinput.voice;

public interface VoiceRecorderListener {
    void onRecordingFailed();

    void onRecordingStarted();

    void onRecordingStopped();
}
