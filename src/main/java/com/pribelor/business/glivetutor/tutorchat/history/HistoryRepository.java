/*
 * Suspend-style contract for loading a history page and deleting an entry by id, each returning
 * its outcome wrapped in a Kotlin Result.
 */
package com.pribelor.business.glivetutor.tutorchat.history;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface HistoryRepository {

    Object loadHistory(@NotNull TutorChatHistoryPageRequest request, @NotNull Continuation<? super Result<TutorChatHistoryPage>> continuation);

    Object deleteHistory(@NotNull String id, @NotNull Continuation<? super Result<Unit>> continuation);
}
