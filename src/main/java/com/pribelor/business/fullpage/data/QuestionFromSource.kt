/*
 * Origin of a question; every source except HISTORY counts as created.
 */
package com.pribelor.business.fullpage.data

enum class QuestionFromSource {
    CROP,
    SEO,
    HISTORY;

    fun isFromSeo() = this == SEO
    fun isFromHistory() = this == HISTORY
    fun isFromCreate() = !isFromHistory()
}
