package com.ss.android.service.guide

/**
 * How a shown feature guide ended: the user chose to try a feature, closed it, it could not be
 * presented, or its host went away.
 */
sealed class CandidateSnapshot {
    data class Try(val key: String) : CandidateSnapshot()

    object Closed : CandidateSnapshot()

    object Failed : CandidateSnapshot()

    object Destroyed : CandidateSnapshot()
}
