package notesource

/** An uploaded source of a note: its local image url, its name, its file url and its uploaded url. */
data class SourceDetail(
    val source: String?,
    val title: String,
    val sourceLocal: String,
    val url: String,
)
