package payload

/** One source of a conversion as the detail page shows it: its label and its image, text or media. */
data class ConverterItemRecord(
    val text: String,
    val imgUrl: String? = null,
    val textContent: String? = null,
    val mediaUrl: String? = null,
)
