/*
 * Holds a filter map, categories and an id. The no-argument constructor gives empty mutable ones.
 */
package app.filter

data class CheckFilter(
    val filter: MutableMap<String, MutableList<String>>,
    val category: MutableList<String>,
    val id: String
) {
    constructor() : this(HashMap(), mutableListOf(), "")
}
