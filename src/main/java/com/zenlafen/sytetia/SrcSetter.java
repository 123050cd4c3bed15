/*
 * Player action with the same steps as SrcAndStateSetter: it sets the source on the player, then
 * calls updateSrc and notifySrc on the owning UISyteTia.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

public final class SrcSetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final UISyteTia syteTia;
  public final String src;

  public SrcSetter(UISyteTia syteTia, String src) {
    this.syteTia = syteTia;
    this.src = src;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    UISyteTia syteTia = this.syteTia;
    String src = this.src;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    player.setSrc(src);
    syteTia.updateSrc(src);
    syteTia.notifySrc(src);
  }
}
