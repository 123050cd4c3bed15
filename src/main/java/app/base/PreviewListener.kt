package app.base

/**
 * Receives the messages of an IM conversation opened for preview.
 */
interface PreviewListener
