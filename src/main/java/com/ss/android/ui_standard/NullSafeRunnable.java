package com.ss.android.ui_standard;

// Runs the wrapped action only if one was given
public final class NullSafeRunnable implements Runnable {
  public final Runnable action;

  /**
   * action may be null, and run() then does nothing.
   */
  public NullSafeRunnable(Runnable action)
  {
    this.action = action;
  }

  @Override
  public final void run()
  {
    Runnable action = this.action;
    if (action != null) {
      action.run();
    }
  }
}
