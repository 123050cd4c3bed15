// Stand-in for the course video player (a player and renderer; no registry serves it): the player's own handling
// of a page's video callbacks, which the stand-in player leaves to the media view.
package app.core.video.player

import com.ss.android.videoshop.api.IVideoPlayListener

class VideoPlayListenerDelegate : IVideoPlayListener
