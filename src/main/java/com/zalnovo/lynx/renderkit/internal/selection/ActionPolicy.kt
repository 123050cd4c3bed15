package com.zalnovo.lynx.renderkit.internal.selection

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import az.InstallationState
import az.copyToHostClipboard
import az.hostServiceStatus
import az.openHostLink
import com.zalnovo.lynx.renderkit.RenderKitHostService

/**
 * Which built-in selection actions the page may offer, and how each runs on the selected text:
 * copy to the clipboard, share and translate through the platform, search through the host's
 * link service.
 */
internal class ActionPolicy(private val installationState: InstallationState) {
    fun isAllowed(context: Context, systemRole: String): Boolean =
        when (systemRole) {
            "copy" -> hostServiceStatus(installationState.hostServices, RenderKitHostService.CLIPBOARD).supported
            "searchWeb" -> hostServiceStatus(installationState.hostServices, RenderKitHostService.LINK).supported
            "translate" -> isTranslationAvailable(context)
            "selectAll", "share" -> true
            else -> false
        }

    /** Runs the token's action on [selectedText]; false when it could not run. */
    fun perform(context: Context, token: ActionToken, selectedText: String): Boolean {
        val contextId = "page-${System.identityHashCode(context)}"
        return when (token.systemRole) {
            "copy" -> copyToHostClipboard(installationState, context, selectedText, contextId)
            "searchWeb" -> {
                val searchUrl = token.searchUrl ?: return false
                openHostLink(installationState, context, searchUrl + Uri.encode(selectedText), contextId)
            }
            "share" -> start(
                context,
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, selectedText),
                    null,
                ),
            )
            "translate" -> start(context, Intent(Intent.ACTION_TRANSLATE).putExtra(Intent.EXTRA_TEXT, selectedText))
            else -> false
        }
    }

    private fun start(context: Context, intent: Intent): Boolean {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (error: ActivityNotFoundException) {
            false
        }
    }

    companion object {
        /** Translation needs the platform's translate action (API 29+) and an app that handles it. */
        fun isTranslationAvailable(context: Context): Boolean =
            Build.VERSION.SDK_INT >= 29 &&
                context.packageManager.resolveActivity(Intent(Intent.ACTION_TRANSLATE), 0) != null
    }
}
