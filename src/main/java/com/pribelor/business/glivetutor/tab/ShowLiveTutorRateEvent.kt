package com.pribelor.business.glivetutor.tab

/**
 * @desc Define a LiveTutor Rate Event.
 *
 * @param tutorId      tutor id
 * @param questionId   question id
 * @param solutionId   solution id
 * @param rateDialogType rate dialog type
 */
data class ShowLiveTutorRateEvent constructor(
  val tutorId: String,
  val questionId: Long,
  val solutionId: Long,
  val rateDialogType: Int
)
