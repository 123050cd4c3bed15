/*
 * Picks the search type from the page URL's action query parameter.
 */
package com.pribelor.business.ppl.query.viewmodel

import android.net.Uri

import com.pribelor.common.business.solve.QuestionSearchType
import com.ss.android.common.utility.extension.getQueryParameterOrNull

internal class QuestionSearchTypeResolver(private val model: QueryResultViewModel) : () -> QuestionSearchType {
    /**
     * Text only when action equals search; a null page, URL or parameter gives single image.
     */
    override fun invoke(): QuestionSearchType = if (model.pageData?.url?.let { Uri.parse(it) }
            ?.getQueryParameterOrNull("action") == "search"
    ) {
        QuestionSearchType.TEXT
    } else {
        QuestionSearchType.SINGLE_IMAGE
    }
}
