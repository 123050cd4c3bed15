package app.core.video.player.layer.beforeplay

/** What a before-play view is handed: the layer that decides whether playing may start. */
interface ForePlayCallback
