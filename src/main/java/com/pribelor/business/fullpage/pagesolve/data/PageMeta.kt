/*
 * Describes one page: its image source, its pixel size (defaulting to 0) and its questions.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.common.business.utility.tosimage.TosImage

data class PageMeta(
    val pageId: String,
    val pageImageUrl: String,
    val pageImage: TosImage? = null,
    val pageImageWidth: Int = 0,
    val pageImageHeight: Int = 0,
    val questions: List<PageQuestionMeta>,
    val selectedQid: String? = questions.firstOrNull()?.qid,
)
