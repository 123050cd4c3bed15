/*
 * Player action that hands an inline JSON string to the player and then reports the source to the
 * owning UISyteTia.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.setter.UISyteTiaPropsPrioritySetter;

public final class JsonSetter
    implements UISyteTiaPropsPrioritySetter.PlayerAction {

  public final UISyteTia syteTia;
  public final String json;

  public JsonSetter(UISyteTia syteTia, String json) {
    this.syteTia = syteTia;
    this.json = json;
  }

  @Override
  public final void apply(SyteTiaPlayer player) {
    UISyteTia syteTia = this.syteTia;
    String json = this.json;
    UISyteTiaPropsPrioritySetter.ExecutionPriority priority = UISyteTia.priority;
    player.setJson(json);
    // The literal "json" is passed as the source name, not the JSON text itself; updateSrc runs
    // before notifySrc.
    syteTia.updateSrc("json");
    syteTia.notifySrc("json");
  }
}
