// Stand-in for the RTC engine (a device/media service; no registry serves it): told the range
// audio of the users around.
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.type.RangeAudioInfo;

public interface IRangeAudioObserver {
    void OnRangeAudioInfo(RangeAudioInfo[] rangeAudioInfos);
}
