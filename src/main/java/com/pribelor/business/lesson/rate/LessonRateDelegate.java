/*
 * Adapts the feedback helper's suspend rate callback to the lesson rating flow. It passes the
 * stored lesson rate event, the submitted flag, the selected items and the text to
 * LessonRateDialogPresenter.submitRateLesson and returns its coroutine result unchanged.
 */
package com.pribelor.business.lesson.rate;

import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class LessonRateDelegate implements FeedbackHelper.SuspendRateHandler {
  public final ShowLessonRateEvent presenter;

  public LessonRateDelegate(ShowLessonRateEvent item) {
    presenter = item;
  }

  @Override
  public final Object submitRate(boolean s, @NotNull List items, @NotNull String text, @NotNull Continuation continuation) {
    return LessonRateDialogPresenter.INSTANCE.submitRateLesson(presenter, s, items, text, continuation);
  }
}
