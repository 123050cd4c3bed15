package az

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalnovo.lynx.renderkit.HostDiagnostic
import com.zalnovo.lynx.renderkit.HostServices
import com.zalnovo.lynx.renderkit.RenderKitHostService

/** Whether a host service can be used, with the status and reason reported for it. */
class HostServiceStatus(
    val supported: Boolean,
    val status: String,
    val reason: String,
)

/**
 * Clipboard and links go through the platform; resources need the host's source adapters;
 * diagnostics are kept in the services themselves; no accessibility policy is lent by the host.
 */
fun hostServiceStatus(hostServices: HostServices, service: RenderKitHostService): HostServiceStatus =
    when (service) {
        RenderKitHostService.CLIPBOARD -> HostServiceStatus(true, "supported", "android-clipboard-manager")
        RenderKitHostService.LINK -> HostServiceStatus(true, "supported", "android-view-intent")
        RenderKitHostService.RESOURCE ->
            if (hostServices.sourceAdapters != null) {
                HostServiceStatus(true, "supported", "host-source-adapters")
            } else {
                HostServiceStatus(false, "unavailable", "host-source-adapters-missing")
            }
        RenderKitHostService.DIAGNOSTICS -> HostServiceStatus(true, "supported", "host-diagnostics-buffer")
        RenderKitHostService.ACCESSIBILITY -> HostServiceStatus(false, "unavailable", "host-accessibility-policy-missing")
    }

/** Writes plain text to the system clipboard; a failure is recorded for the page. */
fun copyToHostClipboard(state: InstallationState, context: Context, value: String, contextId: String): Boolean {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (clipboard == null) {
        reportPageDiagnostic(state, "host-clipboard-unavailable", contextId)
        return false
    }
    return try {
        clipboard.setPrimaryClip(ClipData.newPlainText("text", value))
        true
    } catch (error: RuntimeException) {
        reportPageDiagnostic(state, "host-clipboard-write-failed", contextId)
        false
    }
}

/** Opens the link with the activity that views it; a link nothing can open is recorded for the page. */
fun openHostLink(state: InstallationState, context: Context, value: String, contextId: String): Boolean {
    val uri = Uri.parse(value)
    if (uri.scheme.isNullOrEmpty()) {
        reportPageDiagnostic(state, "host-link-invalid", contextId)
        return false
    }
    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        true
    } catch (error: ActivityNotFoundException) {
        reportPageDiagnostic(state, "host-link-open-failed", contextId)
        false
    }
}

private fun reportPageDiagnostic(state: InstallationState, code: String, contextId: String) {
    state.hostServices.diagnostics.record(
        HostDiagnostic(code, emptyMap(), System.currentTimeMillis(), "page", contextId),
    )
}
