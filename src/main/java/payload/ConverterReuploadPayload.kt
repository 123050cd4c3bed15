package payload

/** The detail page's ask to upload a conversion again: the conversion, its chosen types and where it came from. */
data class ConverterReuploadPayload(
    val converterId: String?,
    val chooseTypes: List<String>?,
    val converterPageSource: String?,
)
