/*
 * Player action that forwards the stored start frame to the player unchanged; no check against the
 * end frame or any range is made here.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

public final class StartFrameSetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final int startFrame;

  public StartFrameSetter(int startFrame) {
    this.startFrame = startFrame;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    int startFrame = this.startFrame;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    player.setStartFrame(startFrame);
  }
}
