/*
 * Bridges native audio callbacks to the Java audio processor. Native code first wraps a buffer
 * into an IAudioFrame with the static factory. It then passes that frame to ProcessAudioFrame,
 * which finds the engine's current IAudioProcessor through a weak reference and forwards the frame
 * to it.
 */
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.IAudioProcessor;
import com.ss.bytertc.engine.data.AudioChannel;
import com.ss.bytertc.engine.data.AudioSampleRate;
import com.ss.bytertc.engine.engineimpl.RTCEngineImpl;
import com.ss.bytertc.engine.utils.AudioFrameImpl;
import com.ss.bytertc.engine.utils.IAudioFrame;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.webrtc.CalledByNative;

public class NativeAudioProcessor {
    /**
     * Held weakly so this callback object does not keep the engine alive; once the engine is
     * collected, ProcessAudioFrame returns -1.
     */
    public WeakReference<RTCEngineImpl> mRtcEngineImpl;


    public NativeAudioProcessor(RTCEngineImpl engineImpl) {
        mRtcEngineImpl = new WeakReference<>(engineImpl);
    }

    @CalledByNative
    public static IAudioFrame createAudioFrameImpl(ByteBuffer buffer, int channelNum,
                                                         AudioSampleRate sampleRate, AudioChannel channel) {
        // Sets the buffer to the platform's byte order so that multi-byte samples written by
        // native code read back with the same values.
        buffer.order(ByteOrder.nativeOrder());
        return new AudioFrameImpl(buffer, channelNum, sampleRate, channel);
    }

    @CalledByNative
    public int ProcessAudioFrame(IAudioFrame audioFrame) {
        RTCEngineImpl engineImpl = mRtcEngineImpl.get();
        if (engineImpl == null) {
            // Engine has already been released.
            return -1;
        }

        // The processor's own result is returned; with no processor registered, the frame is left
        // alone and 0 is returned.
        IAudioProcessor processor = engineImpl.getAudioProcessor();
        if (processor != null) {
            return processor.processAudioFrame(audioFrame);
        }

        return 0;
    }

  

}
