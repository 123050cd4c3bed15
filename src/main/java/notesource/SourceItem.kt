package notesource

/** A source of a note still uploading: its local image url, its name, its file url and its file type. */
data class SourceItem(
    val source: String?,
    val title: String,
    val sourceLocal: String,
    val type: Int,
)
