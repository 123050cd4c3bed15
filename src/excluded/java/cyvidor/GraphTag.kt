package cyvidor

/**
 * The tag for log messages from within the Graph.
 */
internal val TAG = AppGraph::class.simpleName
