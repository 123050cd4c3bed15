/*
 * Asks for microphone recording permission on the main thread and maps the outcome to a
 * VoicePermissionResult. The host from activityProvider serves as the Context for the check and as
 * the source of permissionRequester, so a null host returns UNAVAILABLE before anything is asked.
 */
package com.pribelor.common.business.chatinput.voice

import android.Manifest
import androidx.core.app.ActivityCompat
import com.ss.android.common.utility.context.PermissionHandlerHost
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat

class AndroidVoicePermissionRequester(
  private val activityProvider: () -> PermissionHandlerHost?
) : VoicePermissionRequester {
  override suspend fun requestPermission(): VoicePermissionResult = withContext(Dispatchers.Main.immediate) {
    val activity = activityProvider() ?: return@withContext VoicePermissionResult.UNAVAILABLE
    if (
      ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) ==
      android.content.pm.PackageManager.PERMISSION_GRANTED
    ) {
      return@withContext VoicePermissionResult.GRANTED
    }
    // Suspends until the request callback fires; the isActive check keeps the callback from
    // resuming a continuation that was already cancelled or resumed.
    val granted = suspendCancellableCoroutine<Boolean> { continuation ->
      activity.permissionRequester.requestPermissions(listOf(Manifest.permission.RECORD_AUDIO)) { results ->
        if (continuation.isActive) {
          // A missing entry counts as denied, because only an explicit true becomes granted.
          continuation.resume(results[Manifest.permission.RECORD_AUDIO] == true)
        }
      }
    }
    when {
      granted -> VoicePermissionResult.GRANTED
      // A rationale may still be shown, so the user can be asked again later.
      ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO) -> VoicePermissionResult.DENIED
      else -> VoicePermissionResult.PERMANENTLY_DENIED
    }
  }
}
