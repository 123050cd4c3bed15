/*
 * Player action that forwards the captured end frame to the player unchanged; no range check is
 * made here.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

public final class EndFrameSetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final int endFrame;

  public EndFrameSetter(int endFrame) {
    this.endFrame = endFrame;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    int endFrame = this.endFrame;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    player.setEndFrame(endFrame);
  }
}
