// Stand-in for the RTC engine (a device/media service; no registry serves it): the range audio
// module. No range audio runs here, so no observer is registered with it.
package com.ss.bytertc.engine;

public class NativeRangeAudio {
    public IRangeAudioObserver getRangeAudioObserver() {
        return null;
    }
}
