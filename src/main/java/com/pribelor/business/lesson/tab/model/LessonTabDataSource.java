/*
 * Defines a suspend-style source that loads one lesson list page for a request and delivers the
 * page through the continuation.
 */
package com.pribelor.business.lesson.tab.model;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LessonTabDataSource {
  Object loadPage(@NotNull LessonListRequest listRequest, @NotNull Continuation<? super LessonListPage> continuation);
}
