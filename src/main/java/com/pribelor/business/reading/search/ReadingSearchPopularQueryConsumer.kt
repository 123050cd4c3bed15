/*
 * Forwards a chosen popular query to the activity's search, tagged "popular_search".
 */
package com.pribelor.business.reading.search

import function.ValueConsumer

class ReadingSearchPopularQueryConsumer(private val a: ReadingSearchActivity) :
    ValueConsumer<String> {
    override fun accept(query: String) {
        a.search(query, "popular_search")
    }
}
