/*
 * Renders each batch adjust item as its qid for joined log text.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal val BatchAdjustItemIdFormatter: (PageBatchAdjustItem) -> CharSequence = { item -> item.qid }
