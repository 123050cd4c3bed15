/*
 * Handles completion of the take-photo job: it releases the memory candidates, sorts the outcome
 * into a success flag and log message, reports failures through the supplied reporter, posts a
 * crop error task for exceptions other than plain cancellation, and re-enables the fragment.
 */
package com.ss.android.business.takephoto

import com.ss.android.business.crop.PhotoCropErrorTask
import com.ss.android.business.takephoto.memory.PhotoMemoryStore
import com.ss.android.business.takephoto.utils.TakePhotoError
import com.ss.android.business.takephoto.utils.TakePhotoResult
import com.ss.android.common.utility.model.Outcome
import com.ss.android.common.utility.utils.ThreadManager
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutCancellationException
import logging.Logger

internal class OnPhotoTakenCompletion(
  private val memoryCandidates: List<String>,
  private val routedMemoryToken: Ref.ObjectRef<String?>,
  private val reportTakePhotoWorksETIfHasNot: (takePhotoResult: Outcome<TakePhotoResult, TakePhotoError>) -> Unit,
  private val fragment: BaseTakePhotoFragment,
) : (Throwable?) -> Unit {

  override fun invoke(e: Throwable?) {
    val candidateTokens: List<String> = memoryCandidates.toList()
    PhotoMemoryStore.releaseCandidates(routedMemoryToken.element, candidateTokens)
    // TimeoutCancellationException is a subtype of CancellationException, so it must be matched
    // first or a timeout would be labelled a plain cancellation.
    val (success, msg) = when (e) {
      null -> true to "suc"
      is TimeoutCancellationException -> false to "TimeoutCancellationException ${e.message}"
      is CancellationException -> false to "CancellationException ${e.message}"
      else -> false to "exception $e"
    }
    Logger.i("TakePhoto", "#invokeOnCompletion# takePhotoAndProcessJob$e with $msg")
    if (!success) {
      reportTakePhotoWorksETIfHasNot(
        Outcome.Failure(
          TakePhotoError("#invokeOnCompletion# $msg")
        )
      )
    }
    if (e != null) {
      // A timeout is treated as an error here and posts a PhotoCropErrorTask, while an ordinary
      // cancellation is only logged.
      if (e is CancellationException && e !is TimeoutCancellationException) {
        Logger.i("PhotoCrop", "Cancel a task")
      } else {
        Logger.i("PhotoCrop", "Exception $e occurred")
        ThreadManager.post(PhotoCropErrorTask(e))
      }
    }
    // Runs on every outcome, success included.
    fragment.recoverIsEnabledStatus()
  }
}
