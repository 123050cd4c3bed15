// Stand-in for the video layer SDK (a player and renderer; no registry serves it): a command a layer sends its host, by code.
package app.common.base.video.event;

public class LayerEventCommand {
  public final int command;

  public LayerEventCommand(int command) {
    this.command = command;
  }
}
