package com.pribelor.common.business.chatinput.view;

public final class ChatInputLayoutDefaults {
    /**
     * Inlined compile-time constant; users must be recompiled if it changes.
     */
    public static final int DEFAULT_VALUE = 0;
}
