/*
 * Player action that sets the stored float speed on the player unchanged; zero or negative values
 * pass through without checks here.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

public final class SpeedSetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final float speed;

  public SpeedSetter(float speed) {
    this.speed = speed;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    float speed = this.speed;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    player.setSpeed(speed);
  }
}
