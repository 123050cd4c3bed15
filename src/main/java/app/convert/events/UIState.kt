/*
 * Immutable state holding the list of convert source types.
 */
package app.convert.events

import com.ss.android.service.study_converter.ConvertSourceType

data class UIState(
    val entries: List<ConvertSourceType>,
)
