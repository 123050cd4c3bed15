// Stand-in for the media kit's toolbar layer (part of the video layer SDK, a player and renderer; no registry serves it):
// the layer behind a toolbar view. It holds the video's entity and the player's state, shows or hides its view and
// passes the view's events to the layer host.
package media.kit.app.video.layer.toolbar

import android.media.PlaybackParams
import android.os.Bundle
import com.ss.ttvideoengine.Resolution
import media.kit.player.core.event.PlayerEvent
import media.kit.player.core.layer.base.BaseLayer
import media.kit.player.core.layer.base.LayerHostImpl

open class ToolbarLayer(private val view: ILayer) : BaseLayer(), ToolbarCallback {
    class PlayEntity(val bundle: Bundle?)

    interface Player {
        fun getCurrentResolution(): Resolution?
    }

    interface Inquirer {
        fun isPlaying(): Boolean
        fun isStarted(): Boolean
        fun canEnterFullScreen(): Boolean
        fun isFullScreen(): Boolean
        val player: Player?
        fun getPlaybackParams(): PlaybackParams?
    }

    var entity: PlayEntity? = null
    var stateInquirer: Inquirer? = null
    var onFeedbackBack: () -> Unit = {}
    var speedPanelShowing: Boolean = false

    init {
        view.setCallback(this)
    }

    fun getPlayEntity(): PlayEntity? = entity

    fun getInquirer(): Inquirer? = stateInquirer

    fun showToolbar(show: Boolean) {
        view.setToolbarVisible(show)
    }

    fun sendLayerEvent(event: PlayerEvent) {
        (layerHost as? LayerHostImpl)?.eventListener?.invoke(event)
    }
}
