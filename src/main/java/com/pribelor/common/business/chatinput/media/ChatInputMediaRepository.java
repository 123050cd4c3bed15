/*
 * Media contract with two operations: a suspending load of ChatInputPickedMedia items from a
 * source, limited by maxCount, and a non-suspending publish of an item list.
 */
package com.pribelor.common.business.chatinput.media;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ChatInputMediaRepository {
    public Object loadMediaItems(@NotNull ChatInputMediaSource source, int maxCount, @NotNull Continuation<? super List<ChatInputPickedMedia>> continuation);
    void publishMediaItems(@NotNull List<ChatInputPickedMedia> items);
}
