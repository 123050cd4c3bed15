package base.platform.track.model

/**
 * Where a tracked page was entered from: the page that led to it.
 */
data class SourceInfo(val fromPage: String? = null)
