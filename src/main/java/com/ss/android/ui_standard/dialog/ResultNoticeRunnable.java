/*
 * Runnable whose run calls the static GeneratedResultNoticeCoordinator.showNext; it also keeps the
 * coordinator reference given at construction.
 */
package com.ss.android.ui_standard.dialog;

public final class ResultNoticeRunnable implements Runnable {

  public final GeneratedResultNoticeCoordinator coordinator;

  public ResultNoticeRunnable(GeneratedResultNoticeCoordinator coordinator) {
    this.coordinator = coordinator;
  }

  @Override
  public final void run() {
    GeneratedResultNoticeCoordinator.showNext();
  }
}
