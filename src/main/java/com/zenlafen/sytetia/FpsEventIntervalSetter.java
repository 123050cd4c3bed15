/*
 * Player action that forwards the stored fps event interval to the player when applied; the value
 * is fixed at construction and passed without validation or conversion.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

public final class FpsEventIntervalSetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final int fpsEventInterval;

  public FpsEventIntervalSetter(int fpsEventInterval) {
    this.fpsEventInterval = fpsEventInterval;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    int fpsEventInterval = this.fpsEventInterval;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    player.setFpsEventInterval(fpsEventInterval);
  }
}
