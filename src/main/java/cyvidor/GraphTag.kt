package cyvidor

/**
 * The tag for log messages from within the Graph.
 */
private val TAG = AppGraph::class.simpleName
