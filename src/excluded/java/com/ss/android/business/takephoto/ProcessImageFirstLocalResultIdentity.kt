/*
 * Suspend function that returns the given attempt unchanged, null included.
 */
package com.ss.android.business.takephoto

import com.ss.common.ehiphoto.CandidateProvider

internal suspend fun firstLocalResultIdentity(
  attempt: CandidateProvider.AttemptResult?
): CandidateProvider.AttemptResult? = attempt
