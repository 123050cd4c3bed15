/*
 * Holds one public int constant, DEFAULT_TYPE, set to zero.
 */
package com.pribelor.common.business.chatinput.media;

public final class ChatInputMediaDefaults {
    public static final int DEFAULT_TYPE = 0;
}
