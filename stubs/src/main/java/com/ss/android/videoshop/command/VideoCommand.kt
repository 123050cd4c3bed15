// Stand-in for the video layer SDK (a player and renderer; no registry serves it): a player control's command, by its
// type (play, pause, speed, ...) and its parameter.
package com.ss.android.videoshop.command

class VideoCommand(val commandType: Int, val commandParams: Any? = null) : IVideoLayerCommand {
    override fun getCommand(): Int = commandType

    override fun getParams(): Any? = commandParams
}
