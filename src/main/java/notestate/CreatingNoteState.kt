package notestate

/** The create request is running; beginTimeMillis is when the first create attempt began. */
data class CreatingNoteState(
    override val sources: MutableMap<String, NoteSourceResult>,
    override val retryCount: Int,
    override val metadata: NoteCreateMetadata,
    val beginTimeMillis: Long,
) : NoteCreateState()
