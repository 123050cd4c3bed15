/*
 * Chooses the question search type from the action query parameter of the view model's SEO URL.
 */
package com.pribelor.business.fullpage.query.viewmodel

import android.net.Uri
import com.pribelor.common.business.solve.QuestionSearchType
import com.ss.android.common.utility.extension.getQueryParameterOrNull
import seo.SeoInfo

class QuestionSearchTypeProvider(private val model: QueryResultViewModel) : () -> QuestionSearchType {

    override fun invoke(): QuestionSearchType {
        val seoInfo: SeoInfo? = model.seoInfo
        val uri = seoInfo?.seoUrl?.let { Uri.parse(it) }
        val action: String? = uri?.let { getQueryParameterOrNull(it, "action") }
        // Only an exact "search" gives TEXT; for example, ?action=search yields TEXT, while
        // ?action=photo, a missing parameter, a missing URL or no seoInfo all yield SINGLE_IMAGE.
        return if (action == "search") {
            QuestionSearchType.TEXT
        } else {
            QuestionSearchType.SINGLE_IMAGE
        }
    }
}
