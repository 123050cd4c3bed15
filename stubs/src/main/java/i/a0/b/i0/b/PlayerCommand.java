// Stand-in for the video layer SDK (a player and renderer; no registry serves it): a command a layer sends to the player.
package i.a0.b.i0.b;

public interface PlayerCommand {
}
