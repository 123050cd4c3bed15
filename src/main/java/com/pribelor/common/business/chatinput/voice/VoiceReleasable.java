/*
 * Single-method contract: one no-argument release call with no result.
 */
package com.pribelor.common.business.chatinput.voice;

public interface VoiceReleasable {
    void release();
}
