/*
 * Player action that parses the stored object-fit string with ObjectFitParser and sets the parsed
 * result on the player.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

import config.ObjectFitParser;

public final class ObjectFitSetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final String objectFit;

  public ObjectFitSetter(String objectFit) {
    this.objectFit = objectFit;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    String objectFit = this.objectFit;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    // Parsing happens on each apply rather than in the constructor, so it runs only when the
    // action is applied.
    player.setObjectFit(ObjectFitParser.parse(objectFit));
  }
}
