package payload

/** An event the converter detail page receives as app.notifyPageRefresh: its type and its progress. */
data class ConverterEventPayload(
    val eventType: Int,
    val data: ConverterProgressPayload,
)
