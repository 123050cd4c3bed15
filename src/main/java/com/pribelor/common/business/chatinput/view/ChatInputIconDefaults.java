package com.pribelor.common.business.chatinput.view;

public final class ChatInputIconDefaults {
    /**
     * Compile-time constant that callers inline.
     */
    public static final int DEFAULT_VALUE = 0;
}
