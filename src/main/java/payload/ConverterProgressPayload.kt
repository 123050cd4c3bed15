package payload

/**
 * A conversion's progress as the detail page reads it: the upload status, the ids, the chosen
 * types, each source and, on a failed create, the server's error code.
 */
data class ConverterProgressPayload(
    val status: Int,
    val localConverterId: String? = null,
    val convertId: String? = null,
    val types: List<String>? = null,
    val sourceStates: List<ConverterItemRecord>? = null,
    val pageSource: Int,
    val castTime: Long? = null,
    val errorCode: String? = null,
)
