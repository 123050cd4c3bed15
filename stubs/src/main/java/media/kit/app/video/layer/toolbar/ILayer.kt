// Stand-in for the media kit's toolbar layer (part of the video layer SDK, a player and renderer; no registry serves it):
// what the toolbar layer asks of the toolbar view it shows.
package media.kit.app.video.layer.toolbar

interface ILayer {
    fun setToolbarVisible(show: Boolean)
    fun updatePlayState()
    fun setCallback(callback: ToolbarCallback?)
    fun getBottomHeight(fullscreen: Boolean): Int
    fun onFullscreenChanged(fullscreen: Boolean)
    fun updateBufferProgress(loadPercent: Int)
    fun updateProgress(progress: Long, duration: Long)
    fun release()
}
