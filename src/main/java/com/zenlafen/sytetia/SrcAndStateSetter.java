/*
 * Player action that sets the source on the player, then updates and notifies the owning UISyteTia
 * with the same string.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

public final class SrcAndStateSetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final UISyteTia syteTia;
  public final String src;

  public SrcAndStateSetter(UISyteTia syteTia, String src) {
    this.syteTia = syteTia;
    this.src = src;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    UISyteTia syteTia = this.syteTia;
    String src = this.src;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    // The player gets the source first, then updateSrc runs before notifySrc with the identical
    // value.
    player.setSrc(src);
    syteTia.updateSrc(src);
    syteTia.notifySrc(src);
  }
}
