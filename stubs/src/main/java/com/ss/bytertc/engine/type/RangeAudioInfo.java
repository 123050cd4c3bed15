// Stand-in for the RTC engine (a device/media service; no registry serves it): one user's range
// audio entry; no member is read here.
package com.ss.bytertc.engine.type;

public class RangeAudioInfo {
}
