/*
 * Listens to the lesson rate dialog and only writes debug logs under the LessonRatePresenter tag
 * when the dialog is shown or closed. Rate results get an empty body and are ignored.
 */
package com.pribelor.business.lesson.rate;

import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.ChatInputMedia;

import java.util.List;

import kotlin.Pair;

import logging.Logger;

public final class LessonRateDialogCallback implements ChatInputMedia {
  @Override
  public final void onCloseRate(boolean submitted) {
    Logger.holder.debug("LessonRatePresenter", "rate dialog submit click positive=" + submitted);
  }

  @Override
  public final void onShowRate(boolean showing) {
    Logger.holder.debug("LessonRatePresenter", "rate dialog show positive=" + showing);
  }

  @Override
  public final void onRateResult(boolean s1, boolean s2, List<Pair<Long, String>> pair) {
  }
}
