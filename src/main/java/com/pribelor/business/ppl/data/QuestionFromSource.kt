/*
 * The origin of a question. CROP and SEO both count as created, and HISTORY does not.
 */
package com.pribelor.business.ppl.data

enum class QuestionFromSource {
    CROP,
    SEO,
    HISTORY;

    fun isFromSeo() = this == SEO

    fun isFromCreate() = this != HISTORY

    fun isFromHistory() = this == HISTORY
}
