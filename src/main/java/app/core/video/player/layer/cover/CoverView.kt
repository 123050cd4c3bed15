package app.core.video.player.layer.cover

/** A view that shows a video's cover before it plays. */
interface CoverView
