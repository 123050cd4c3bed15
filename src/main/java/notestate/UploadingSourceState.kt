package notestate

/** The sources are uploading; beginTimeMillis is when the first upload attempt began. */
data class UploadingSourceState(
    override val sources: MutableMap<String, NoteSourceResult>,
    override val retryCount: Int,
    override val metadata: NoteCreateMetadata,
    val beginTimeMillis: Long,
) : NoteCreateState()
