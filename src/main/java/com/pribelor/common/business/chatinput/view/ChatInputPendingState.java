package com.pribelor.common.business.chatinput.view;

import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class ChatInputPendingState {
    /**
     * Starts null.
     */
    public Integer pendingIndex;
    /**
     * Starts as the shared immutable empty list, so replace it rather than adding to it.
     */
    @NotNull
    public List<String> pendingTexts = EmptyList.INSTANCE;
}
