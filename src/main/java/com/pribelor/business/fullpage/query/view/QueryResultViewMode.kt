/*
 * Lists the two display modes of the query result view, QUERY_RESULT and PAGE_SOLVE.
 */
package com.pribelor.business.fullpage.query.view

enum class QueryResultViewMode {
    QUERY_RESULT,
    PAGE_SOLVE
}
