/*
 * Describes one content provider by authority, with two monitor values and a list of data types,
 * bound from snake_case keys.
 */
package app.config3

import app.binding3.NameAlias

data class InterestContentProviderConfig(
    @NameAlias("authority") val authority: String = "",
    @NameAlias("monitor_normal") val monitorNormal: Double = 0.0,
    @NameAlias("monitor_error") val monitorError: Double = 0.0,
    @NameAlias("data_types") val dataTypes: List<String> = emptyList()
)
