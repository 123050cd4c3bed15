package app.business.base.debug.report

/** Keeps the camera's latest debug info (JSON text) for the debug pages: its preview and its last picture ("" until recorded). */
object DebugInfoRecorder {
    @Volatile
    var previewInfo: String = ""
        private set

    @Volatile
    var pictureInfo: String = ""
        private set

    fun recordPreviewInfo(json: String) {
        previewInfo = json
    }

    fun recordPictureInfo(json: String) {
        pictureInfo = json
    }
}
