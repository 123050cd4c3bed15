/*
 * A held recording lease, given back by calling release().
 */
package com.bytedance.ehi.common.audio_record.file;

public interface RecordingLease {
    
    void release();
}
