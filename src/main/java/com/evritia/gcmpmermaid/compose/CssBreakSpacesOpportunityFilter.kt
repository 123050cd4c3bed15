/*
 * Predicate that accepts only indices strictly between start and end, excluding both bounds.
 */
package com.evritia.gcmpmermaid.compose

private class CssBreakSpacesOpportunityFilter(
    private val start: Int,
    private val end: Int,
) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean = index > start && index < end
}
