/*
 * Player action that passes the stored autoReverse flag to the player when applied, keeping no
 * reference to the player between calls.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

public final class AutoReverseSetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final boolean autoReverse;

  public AutoReverseSetter(boolean autoReverse) {
    this.autoReverse = autoReverse;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    boolean autoReverse = this.autoReverse;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    player.setAutoReverse(autoReverse);
  }
}
