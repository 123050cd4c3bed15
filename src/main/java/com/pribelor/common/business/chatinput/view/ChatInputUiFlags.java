/*
 * Mutable holder of three boolean flags, each false until set.
 */
package com.pribelor.common.business.chatinput.view;

public final class ChatInputUiFlags {
    public boolean hasText;
    public boolean isExpandedLayout;
    public boolean isRecording;
}
