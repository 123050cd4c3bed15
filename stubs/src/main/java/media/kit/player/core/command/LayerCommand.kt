// Stand-in for the media kit player (part of the video layer SDK, a player and renderer; no registry serves it): a command
// a layer gives the player, by code.
package media.kit.player.core.command

class LayerCommand(val command: Int)
