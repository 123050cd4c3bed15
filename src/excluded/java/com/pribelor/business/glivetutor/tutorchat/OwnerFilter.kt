/*
 * A predicate over map entries that keeps only those whose MonitorRecord owner equals the given
 * owner.
 */
package com.pribelor.business.glivetutor.tutorchat

import belroria.MonitorRecord

private class OwnerFilter(
    private val owner: String
) : (Map.Entry<String, MonitorRecord>) -> Boolean {
    override fun invoke(it: Map.Entry<String, MonitorRecord>): Boolean {
        return it.value.owner == owner
    }
}
