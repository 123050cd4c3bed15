package app.core.api.model.im

/**
 * The messages of a conversation opened for preview, as the preview listener receives them.
 */
class PreviewData
