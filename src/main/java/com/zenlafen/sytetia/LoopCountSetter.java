/*
 * Player action that forwards the stored loop count to the player as-is; no bounds check or
 * conversion happens here, so zero or negative counts pass through.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

public final class LoopCountSetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final int loopCount;

  public LoopCountSetter(int loopCount) {
    this.loopCount = loopCount;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    int loopCount = this.loopCount;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    player.setLoopCount(loopCount);
  }
}
