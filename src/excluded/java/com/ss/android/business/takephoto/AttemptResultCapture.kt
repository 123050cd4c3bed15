/*
 * Callback that stores an attempt result, possibly null, in a shared reference cell; each call
 * overwrites the previous value.
 */
package com.ss.android.business.takephoto

import com.ss.common.ehiphoto.CandidateProvider
import kotlin.jvm.internal.Ref

internal class AttemptResultCapture(
  private val localResult: Ref.ObjectRef<CandidateProvider.AttemptResult?>
) : (CandidateProvider.AttemptResult?) -> Unit {
  override fun invoke(attempt: CandidateProvider.AttemptResult?) {
    localResult.element = attempt
  }
}
