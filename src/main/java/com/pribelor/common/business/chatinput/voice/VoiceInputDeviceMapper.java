/*
 * Turns an Android AudioDeviceInfo into a VoiceRecordingInput carrying an input type and the
 * device id. Only source devices with one of a fixed set of type codes map to an input; everything
 * else gives null.
 */
package com.pribelor.common.business.chatinput.voice;

import android.media.AudioDeviceInfo;

import com.bytedance.ehi.common.audio_record.file.VoiceRecordingInput;
import com.bytedance.ehi.common.audio_record.file.VoiceRecordingInputType;

public final class VoiceInputDeviceMapper {
    /** Maps an audio source device to a recording input; unsupported device types yield null. */
    public static final VoiceRecordingInput toRecordingInput(AudioDeviceInfo info) {
        VoiceRecordingInputType voiceRecordingInputType;
        // All three properties are read up front, so a null info throws here before any mapping
        // starts.
        int type = info.getType();
        int deviceId = info.getId();
        boolean isSource = info.isSource();
        VoiceRecordingInput recordingInput = null;
        // Devices that are not sources skip all the type checks and return the initial null.
        if (isSource) {
            // Codes map as written: 3 to WIRED, 7 and 26 to BLUETOOTH, and 11, 12 and 22 to USB;
            // any other code returns null early. For example, a source of type 22 with id 5
            // becomes a USB input for device 5.
            if (type == 3) {
                voiceRecordingInputType = VoiceRecordingInputType.WIRED;
            } else if (type == 7) {
                voiceRecordingInputType = VoiceRecordingInputType.BLUETOOTH;
            } else if (type == 11 || type == 12) {
                voiceRecordingInputType = VoiceRecordingInputType.USB;
            } else if (type == 22) {
                voiceRecordingInputType = VoiceRecordingInputType.USB;
            } else if (type == 26) {
                voiceRecordingInputType = VoiceRecordingInputType.BLUETOOTH;
            } else {
                return recordingInput;
            }
            recordingInput = new VoiceRecordingInput(voiceRecordingInputType, deviceId);
        }
        return recordingInput;
    }
}
