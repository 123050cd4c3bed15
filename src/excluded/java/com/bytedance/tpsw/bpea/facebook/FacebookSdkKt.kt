/*
 * Runs the Facebook ShareDialog check and show steps inside a collected SdkCall that is bound to a
 * certificate, so each use is recorded under the Facebook descriptor with the content URL as its
 * parameter. Both extensions fill the dialog's handler list lazily, then walk it in order. canShow
 * stops at the first handler that accepts the content. show builds an AppCall from the first
 * accepting handler and falls back to an error call when none accepts or creation throws. show
 * then launches the call's request intent through the activity result registry or
 * startActivityForResult, depending on the host type, and marks the call pending.
 */
package com.bytedance.tpsw.bpea.facebook

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import certutil.CertHelper
import sdk.collect.CollectedCall
import com.bytedance.bpea.basics.DataflowID
import com.bytedance.tpsw.core.ext.runIn
import com.facebook.FacebookException
import com.facebook.share.widget.ShareDialog
import crashshield.AppCallUtils
import facebookdialog.AppCall
import facebookdialog.DialogBase
import facebookdialog.DialogCalls
import facebookdialog.DialogResultCallback
import facebookdialog.FacebookDialogContract
import kotlin.jvm.internal.Ref
import sdkcall.Result2
import sdkcall.SdkCall
import sharemodel.ShareContent

/**
 * Returns if the content can be shown.
 * @sdk Facebook
 * @scope canShow
 */
public fun ShareDialog.canShow(
  content: ShareContent<*, *>,
  cert: DataflowID,
): Result2<Boolean> {
  // Only the content URL is recorded. It is captured before the collected call, so the record and
  // the SdkCall share one map.
  val methodParams = mapOf(
    "contentUrl" to content.contentUrl,
  )
  return CollectedCall.runCollected(
    "Facebook",
    "canShow",
    cert,
  ) {
    val builder = SdkCall.Builder()
    builder.sdkDescriptor = "Facebook"
    builder.methodName = "canShow"
    builder.methodParams = methodParams
    builder.withCert(CertHelper.wrap(cert))
    SdkCall(builder) runIn {
      val dialog = this@canShow
      // Mode handlers are resolved once and cached on the dialog
      if (dialog.b == null) {
        dialog.b = dialog.b()
      }
      val handlers = dialog.b as List<DialogBase.ModeHandler>
      var canShow = false
      for (handler in handlers) {
        // The second argument is false here and true in show. One accepting handler is enough, so
        // the loop stops at the first one, and an empty list yields false.
        if (handler.canShow(content, false)) {
          canShow = true
          break
        }
      }
      Result2.success(canShow)
    }
  }
}

/**
 * Shows the provided [ShareContent] using the [ShareDialog] provided using as this.
 * @sdk Facebook
 * @scope show
 */
public fun ShareDialog.show(
  content: ShareContent<*, *>,
  cert: DataflowID,
) {
  val methodParams = mapOf(
    "contentUrl" to content.contentUrl,
  )
  CollectedCall.runCollected(
    "Facebook",
    "show",
    cert,
  ) {
    val builder = SdkCall.Builder()
    builder.sdkDescriptor = "Facebook"
    builder.methodName = "show"
    builder.methodParams = methodParams
    builder.withCert(CertHelper.wrap(cert))
    SdkCall(builder) runIn {
      val dialog = this@show
      if (dialog.b == null) {
        dialog.b = dialog.b()
      }
      val handlers = dialog.b as List<DialogBase.ModeHandler>
      var call: AppCall? = null
      for (handler in handlers) {
        if (!handler.canShow(content, true)) {
          continue
        }
        // Only the first accepting handler is used. A FacebookException from it becomes an error
        // AppCall rather than moving on to later handlers.
        call = try {
          handler.createAppCall(content)
        } catch (exception: FacebookException) {
          val errorCall = dialog.a()
          DialogCalls.setupAppCallForError(errorCall, exception)
          errorCall
        }
        break
      }
      // This is reached when no handler accepted the content, including when the list is empty, so
      // show still ends with an AppCall that carries the error.
      if (call == null) {
        call = dialog.a()
        DialogCalls.setupAppCallForError(
          call,
          FacebookException(
            "Unable to show the provided content via the web or the installed version of the Facebook app. Some dialogs are only supported starting API 14."
          ),
        )
      }
      val activity = dialog.a
      var requestIntent: Intent? = null
      var requestCode = 0
      if (activity is ActivityResultRegistryOwner) {
        val registry = activity.activityResultRegistry
        val callbackManager = dialog.d
        // Each read of the call's intent or code is skipped once AppCallUtils reports the call as
        // crashing. Anything thrown during a read goes to handleThrowable instead of escaping.
        if (!AppCallUtils.isCrashing(call)) {
          try {
            requestIntent = call.requestIntent
          } catch (throwable: Throwable) {
            AppCallUtils.handleThrowable(call, throwable)
          }
        }
        if (requestIntent != null) {
          if (!AppCallUtils.isCrashing(call)) {
            try {
              requestCode = call.requestCode
            } catch (throwable: Throwable) {
              AppCallUtils.handleThrowable(call, throwable)
            }
          }
          // The ref is handed to the callback empty and filled right after register returns, so
          // the callback can reach the launcher that register creates.
          val launcherRef = Ref.ObjectRef<ActivityResultLauncher<Intent>>()
          // The registry key includes the request code, so a code of 5 registers under
          // "facebook-dialog-request-5".
          val launcher = registry.register(
            "facebook-dialog-request-$requestCode",
            FacebookDialogContract(),
            DialogResultCallback(
              callbackManager,
              requestCode,
              launcherRef,
            ),
          )
          launcherRef.element = launcher
          launcher.launch(requestIntent)
          call.setPending()
        }
        call.setPending()
      } else if (activity != null) {
        if (!AppCallUtils.isCrashing(call)) {
          try {
            requestIntent = call.requestIntent
          } catch (throwable: Throwable) {
            AppCallUtils.handleThrowable(call, throwable)
          }
        }
        if (!AppCallUtils.isCrashing(call)) {
          try {
            requestCode = call.requestCode
          } catch (throwable: Throwable) {
            AppCallUtils.handleThrowable(call, throwable)
          }
        }
        activity.startActivityForResult(
          requestIntent,
          requestCode,
        )
        call.setPending()
      }
      Result2.success(Unit)
    }
  }
}
