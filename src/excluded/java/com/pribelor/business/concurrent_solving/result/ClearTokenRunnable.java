package com.pribelor.business.concurrent_solving.result;

/**Task: Runnable for clearing pending fade transition token after animation ends. */
public final class ClearTokenRunnable implements Runnable {
  public final CyroTorView solvingView;
  public final long token;

  public ClearTokenRunnable(CyroTorView solvingView, long token) {
    this.solvingView = solvingView;
    this.token = token;
  }

  @Override
  public void run() {
    Long pendingId = solvingView.pendingFadeTransitionId;
    // Clears only its own token and leaves a newer fade's id intact. pendingId is unboxed here, so
    // the comparison is by value, not by reference.
    if (pendingId != null && pendingId == token) {
      solvingView.pendingFadeTransitionId = null;
    }
  }
}
