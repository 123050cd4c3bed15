/*
 * Writes tutor chat history events as one-line text records to two sinks. logKey sends a line with
 * hashed ids to Logger at the chosen level and to the "online_key" debug log, then writes a raw-id
 * copy prefixed "[KEY]" to "full_flow". logFlow writes only the raw-id line to "full_flow". Both
 * build their lines through buildLogLine, which calls formatId for each id. The object holds no
 * mutable state, so calls need no particular order.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import com.ss.android.service.glivetutor.TutorChatHistoryDebugServices
import logging.Logger

internal object TutorChatHistoryLogger {
    /**
     * Every Logger call from this object uses this tag.
     */
    private const val LOG_TAG = "TutorChatHistory"

    /**
     * The level picks only the Logger method (i, w or e); the debug-log lines are identical at
     * every level.
     */
    internal enum class KeyLevel {
        INFO,
        WARN,
        ERROR,
    }

    /**
     * The prefix starts every line, so readers can see which side of the native/H5 boundary raised
     * the event.
     */
    internal enum class Direction(val prefix: String) {
        NATIVE("[Native]"),
        NATIVE_TO_H5("[Native\u2192H5]"),
        H5_TO_NATIVE("[H5\u2192Native]"),
    }

    internal fun logKey(
        event: String,
        localChatId: String? = null,
        parentChatId: String? = null,
        detail: String = "",
        level: KeyLevel = KeyLevel.INFO,
        direction: Direction = Direction.NATIVE,
    ) {
        // The online key line carries only hashed ids, so raw chat ids reach Logger and the
        // "online_key" log only as hash codes.
        val keyLine = buildLogLine(
            event = event,
            localChatId = localChatId,
            parentChatId = parentChatId,
            detail = detail,
            hashIds = true,
            direction = direction,
        )
        // A failing Logger call is swallowed so the debug logs below are still written.
        runCatching {
            when (level) {
                KeyLevel.INFO -> Logger.logger.i(LOG_TAG, keyLine)
                KeyLevel.WARN -> Logger.logger.w(LOG_TAG, keyLine)
                KeyLevel.ERROR -> Logger.logger.e(LOG_TAG, keyLine)
            }
        }
        TutorChatHistoryDebugServices.appendDebugLog("online_key", keyLine)
        // The same event is rebuilt here with raw ids and marked "[KEY]", so key events can be
        // told apart from logFlow entries in "full_flow".
        val flowLine = "[KEY] ${
            buildLogLine(
                event = event,
                localChatId = localChatId,
                parentChatId = parentChatId,
                detail = detail,
                hashIds = false,
                direction = direction,
            )
        }"
        TutorChatHistoryDebugServices.appendDebugLog("full_flow", flowLine)
    }

    /**
     * Flow events go only to the "full_flow" debug log, never to Logger.
     */
    internal fun logFlow(
        event: String,
        localChatId: String? = null,
        parentChatId: String? = null,
        detail: String = "",
        direction: Direction = Direction.NATIVE,
    ) {
        TutorChatHistoryDebugServices.appendDebugLog(
            "full_flow",
            buildLogLine(
                event = event,
                localChatId = localChatId,
                parentChatId = parentChatId,
                detail = detail,
                hashIds = false,
                direction = direction,
            ),
        )
    }

    private fun buildLogLine(
        event: String,
        localChatId: String?,
        parentChatId: String?,
        detail: String,
        hashIds: Boolean,
        direction: Direction,
    ): String {
        // Each id is formatted on its own, so a missing local id still leaves the parent id
        // visible.
        val localDisplay = formatId(localChatId, hashIds)
        val parentDisplay = formatId(parentChatId, hashIds)
        return buildString {
            append(direction.prefix)
            append(" event=")
            append(event)
            append(" local=")
            append(localDisplay)
            append(" parent=")
            append(parentDisplay)
            // A blank detail is left out along with its separating space: event "open", local
            // "abc", no parent and empty detail on NATIVE give "[Native] event=open local=abc
            // parent=-".
            if (detail.isNotBlank()) {
                append(' ')
                append(detail)
            }
        }
    }

    // Blank ids show as "-"; when hashing, only the hex hash code of the id is shown.
    private fun formatId(rawId: String?, hashIds: Boolean): String {
        val value = rawId?.takeIf { it.isNotBlank() } ?: return "-"
        // The hash is shown as an unsigned hex string, so a negative hashCode appears as eight hex
        // digits rather than with a minus sign.
        return if (hashIds) "#${Integer.toHexString(value.hashCode())}" else value
    }
}
