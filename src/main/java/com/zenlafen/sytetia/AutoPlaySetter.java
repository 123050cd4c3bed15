/*
 * Player action that applies the stored autoPlay flag and, when it is true, starts playback at
 * once.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

public final class AutoPlaySetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final boolean autoPlay;

  public AutoPlaySetter(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    boolean autoPlay = this.autoPlay;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    player.setAutoPlay(autoPlay);
    // When false, only the flag is passed on; no play or pause call is made here.
    if (autoPlay) {
      player.play();
    }
  }
}
