/*
 * Stores the last answered question index for a chapter in the fragment's view model, and sets the
 * fragment's first-exercise flag when that index is zero.
 */
package com.pribelor.business.exercise

import logging.Logger
import app.business.BusinessHandler

class SatAnswerProgressHandler(private val fragment: ExerciseMainPageFragment) : BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, Any>, eventName: String, source: String?) {
        Logger.d("ExerciseMainPageFragment", "sat answer progress, data: $dataMap")
        val chapterId = dataMap["chapterId"].toString()
        val lastQuestionIndex = dataMap["questionIndex"] as String?
        val finalIndex = lastQuestionIndex?.toLong() ?: -1L
        if (finalIndex == 0L) {
            fragment.firstExercise = true
        }
        fragment.viewModel.answerProgress.questionIndexByChapter[chapterId] = finalIndex
    }
}
