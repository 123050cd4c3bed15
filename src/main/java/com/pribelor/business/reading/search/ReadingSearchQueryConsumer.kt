/*
 * Forwards a query to the activity's search, tagged "search".
 */
package com.pribelor.business.reading.search

import function.ValueConsumer

class ReadingSearchQueryConsumer(private val a: ReadingSearchActivity) :
    ValueConsumer<String> {
    override fun accept(query: String) {
        a.search(query, "search")
    }
}
