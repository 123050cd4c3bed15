/*
 * Builds ReviewViewModel from the hosting activity's intent extras, ignoring modelClass and
 * casting the result.
 */
package com.pribelor.business.review.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReviewViewModelFactory(private val fragment: ReviewFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val isExample: Int? = fragment.activity?.intent?.getIntExtra("isExample", 0)
        // Int? text is "null" when there is no activity or intent, otherwise the number, with "0"
        // when the extra is absent.
        val isSample = isExample.toString()
        val questionId = fragment.activity?.intent?.getStringExtra("question_id")
        val localReviewId = fragment.activity?.intent?.getStringExtra("localReviewId") ?: ""
        @Suppress("UNCHECKED_CAST")
        return ReviewViewModel(isSample, questionId, localReviewId) as T
    }
}
