/*
 * Declares a suspending preload that takes a list of strings and completes with a Result wrapping
 * a list of ImageResource values.
 */
package com.pribelor.common.business.chatinput.media;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.chatinput.config.ImageResource;

public interface ChatInputMediaPreloader {
    public Object preloadMedia(@NotNull List<String> list, @NotNull Continuation<? super Result<? extends List<ImageResource>>> continuation);
}
