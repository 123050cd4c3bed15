/*
 * Forwards range-audio info arrays from native code to the IRangeAudioObserver registered on a
 * NativeRangeAudio, which is reached through a weak reference so this observer does not keep it
 * alive.
 */
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.IRangeAudioObserver;
import com.ss.bytertc.engine.NativeRangeAudio;
import com.ss.bytertc.engine.type.RangeAudioInfo;

import java.lang.ref.WeakReference;

import org.webrtc.CalledByNative;

public class RangeAudioObserver {
    public WeakReference<NativeRangeAudio> mRangeAudio;

    public RangeAudioObserver(NativeRangeAudio rangeAudio) {
        mRangeAudio = new WeakReference<>(rangeAudio);
    }

    @CalledByNative
    public void onRangeAudioInfo(RangeAudioInfo[] rangeAudioInfos) {
        NativeRangeAudio nativeRangeAudio = mRangeAudio.get();
        // The NativeRangeAudio has been garbage-collected, so the update is ignored.
        if (nativeRangeAudio == null) {
            return;
        }
        // The observer is looked up again on every callback, so a replaced or cleared observer
        // takes effect at the next update.
        IRangeAudioObserver observer = nativeRangeAudio.getRangeAudioObserver();
        if (observer != null) {
            observer.OnRangeAudioInfo(rangeAudioInfos);
        }
    }
}
