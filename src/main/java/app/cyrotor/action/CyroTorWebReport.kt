/*
 * Carries one web report event's name, parameters, optional metrics and upload flag.
 */
package app.cyrotor.action

data class CyroTorWebReport(
    val eventName: String,
    val params: Map<String, @JvmSuppressWildcards Any>,
    val metricList: List<String>?,
    val uploadToSlardar: Boolean,
)
