/*
 * Player action that forwards the stored float progress to the player unchanged when applied; no
 * clamping to any range is done here.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

public final class ProgressSetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final float progress;

  public ProgressSetter(float progress) {
    this.progress = progress;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    float progress = this.progress;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    player.setProgress(progress);
  }
}
