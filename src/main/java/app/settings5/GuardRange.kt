/*
 * Holds the API ids to include, the API ids to exclude and the data type names. All three default
 * to empty lists.
 */
package app.settings5

import app.binding3.NameAlias

internal data class GuardRange @JvmOverloads constructor(
    @NameAlias("api_ids")
    val apiIds: List<Int> = emptyList(),
    @NameAlias("exclude_api_ids")
    val excludeApiIds: List<Int> = emptyList(),
    @NameAlias("data_types")
    val dataTypes: List<String> = emptyList(),
)
