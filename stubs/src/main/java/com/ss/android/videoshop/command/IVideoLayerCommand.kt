// Stand-in for the video layer SDK (a player and renderer; no registry serves it): a command a player layer sends.
package com.ss.android.videoshop.command

interface IVideoLayerCommand {
    fun getCommand(): Int

    fun getParams(): Any?
}
