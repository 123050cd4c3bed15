/*
 * Tracks chat submissions that carry media attachments, one pending session per conversation key,
 * and reports their upload progress as JSON messages. trySend starts a session and sends a first
 * message with the text and attachment payloads. When the uploads finish, the session's onComplete
 * callback sends an upload_status message. If retry is enabled, a failed entry moves from the
 * active map, keyed by conversation, to the retry map, keyed by batch id. ResponseStateUpdater
 * pauses or resumes bindings, releases fully uploaded entries and keeps the input view's lock in
 * step with whether any ready entry remains.
 */
package com.pribelor.common.business.chatinput.media

import app.chatinput.config.ChatInputDraft
import com.pribelor.common.business.chatinput.model.AttachmentState
import com.pribelor.common.business.chatinput.view.ChatInputView
import org.json.JSONObject

internal class ChatInputPendingBinding(
    private val createSession: () -> ChatInputPendingSession,
    private val input: () -> ChatInputView?,
    private val preview: (String) -> String?,
    private val sendFirst: (JSONObject) -> Boolean,
    private val sendTerminal: (JSONObject) -> Unit,
    private val clearQueue: () -> Unit,
    private val autoSend: Boolean = true,
    private val onReleased: ((String) -> Unit)? = null,
    private val retryOnFailure: Boolean = false,
    private val onPendingResponseFailed: () -> Unit = {},
    private val onResponseAvailabilityChanged: () -> Unit = {}
) {
    // Pairs a session with its conversation key, which remapKey may rewrite later.
    internal class Entry(
        val session: ChatInputPendingSession,
        var conversationKey: String
    ) {
        /**
         * Set to the session id while response state is paused; ResponseStateUpdater only
         * completes an entry whose id still matches it.
         */
        var retainedSessionId: String? = null
        /**
         * True after a failed upload when retry is enabled; it keeps the entry out of readyEntries
         * until an attachment is uploading again.
         */
        var retryQueued: Boolean = false
    }

    private var currentKey = ""
    // Starts with one entry under the empty key; currentEntry uses getValue, so currentKey must
    // always have an entry here.
    private val entries = linkedMapOf(currentKey to Entry(createSession(), currentKey))

    // Entries whose upload failed, keyed by their upload batch id, kept until a retry finishes.
    private val retryEntries = linkedMapOf<String, Entry>()

    // Local conversation keys that have been replaced by their server-side parent key.
    private val localToParent = linkedMapOf<String, String>()
    // True after a pause (resumed == false) and false after a resume.
    private var paused = false
    // Records whether a submission was ready when the pause began; hasUploadsRemaining depends on
    // it.
    private var sendPending = false
    private var cleared = false

    init {
        // Constructing with retryOnFailure true and no onReleased throws IllegalArgumentException.
        require(!retryOnFailure || onReleased != null)
        bindEntry(currentEntry())
    }

    // Does nothing if localKey is already mapped, if no entry uses localKey, if some entry already
    // uses parentKey, or if parentKey is already a mapping target. Example: with only the ""
    // entry, remapKey("", "p1") renames it, re-keys it to "p1" and moves currentKey to "p1".
    internal fun remapKey(localKey: String, parentKey: String) {
        localToParent[localKey]?.let { return }
        if (allEntries().none { it.conversationKey == localKey }) return
        if (allEntries().any { it.conversationKey == parentKey }) return
        if (parentKey in localToParent.values) return
        localToParent[localKey] = parentKey
        // Entries in retryEntries are renamed too, so they keep matching currentKey.
        allEntries().filter { it.conversationKey == localKey }.forEach {
            it.conversationKey = parentKey
        }
        entries.remove(localKey)?.let { entries[parentKey] = it }
        if (currentKey == localKey) currentKey = parentKey
    }

    // Acts only when id belongs to the current session. It returns that session to an unsubmitted
    // state, keeps its attachments, unlocks input and shows the attachments again.
    internal fun releaseSession(id: String) {
        if (currentSession().sessionId == id) {
            val session = currentSession()
            session.submittedDraft = null
            session.sessionId = null
            session.submittedPayload = null
            session.pickFinished = false
            session.completionReported = false
            clearQueue()
            input()?.setPendingSubmissionLocked(false)
            input()?.setAttachments(currentSession().attachments)
        }
    }

    // Refuses when the current conversation already has a ready entry, when the attachments cannot
    // be turned into payloads, or when startSession returns null.
    internal fun trySend(draft: ChatInputDraft, context: JSONObject): Boolean {
        if (hasPendingSubmission()) return false
        val payloads = ChatInputMediaPayloads.toPayloadArray(draft.attachments, preview, requireCloudFields = false) ?: return false
        val id = currentSession().startSession(draft) ?: return false
        // Copies context through its string form, so the caller's object is not changed by the
        // puts below.
        val first = JSONObject(context.toString())
        first.put("text", draft.text.trim())
        first.put("upload_batch_id", id)
        first.put("resourceInfo", JSONObject().put("Resources", payloads))
        input()?.setPendingSubmissionLocked(true)
        // If the first message is not accepted, the session is reset and input is unlocked, the
        // same as in releaseSession but with the queue left as it is.
        if (!sendFirst(first)) {
            val session = currentSession()
            session.submittedDraft = null
            session.sessionId = null
            session.submittedPayload = null
            session.pickFinished = false
            session.completionReported = false
            input()?.setPendingSubmissionLocked(false)
            return false
        }
        if (autoSend) input()?.clearDraft()
        input()?.dismissFromHost()
        // Marking the pick finished lets checkCompletion fire onComplete at once if the uploads
        // are already done.
        if (autoSend) {
            val session = currentSession()
            session.pickFinished = true
            session.checkCompletion()
        }
        return true
    }

    // Entries in the current conversation that have a session id and are not waiting for retry,
    // taken from both maps.
    internal fun readyEntries(): List<Entry> = allEntries().filter {
        val id = it.session.sessionId
        it.conversationKey == currentKey &&
            id != null &&
            !it.retryQueued
    }

    // Releases every session and leaves one fresh entry under currentKey, which keeps any remapped
    // key.
    internal fun clearAll() {
        allEntries().forEach { it.session.release() }
        entries.clear()
        entries[currentKey] = Entry(createSession(), currentKey).also { bindEntry(it) }
        retryEntries.clear()
        localToParent.clear()
        paused = false
        sendPending = false
        cleared = false
        clearQueue()
        input()?.setPendingSubmissionLocked(false)
    }

    // Retry entries come first, then active ones; the result is a new list, so callers can change
    // the maps while iterating it.
    private fun allEntries() = retryEntries.values + entries.values.toList()

    private fun currentEntry() = entries.getValue(currentKey)

    internal fun currentSession() = currentEntry().session

    // Can be true only while sendPending was set by a pause.
    internal fun hasUploadsRemaining(): Boolean = sendPending &&
        readyEntries().any { !it.session.isAllUploaded() }

    private fun hasPendingSubmission(): Boolean = readyEntries().isNotEmpty()

    // Removes the entry by identity from both maps. If it had a session id, it reports that id to
    // onReleased, or clears the queue when onReleased is absent.
    private fun releaseEntry(entry: Entry) {
        val id = entry.session.sessionId
        entries.entries.removeAll { it.value === entry }
        retryEntries.entries.removeAll { it.value === entry }
        entry.session.release()
        id?.let { onReleased?.invoke(it) ?: clearQueue() }
    }

    private fun bindEntry(entry: Entry) {
        val session = entry.session
        // A retry-queued entry becomes ready again once any attachment is uploading. The view's
        // attachments are refreshed only for the current, unsubmitted entry.
        session.onChange = {
            if (entry.retryQueued &&
                session.orderedAttachments().any { it.state == AttachmentState.UPLOADING }
            ) {
                entry.retryQueued = false
                if (entry.conversationKey == currentKey) {
                    input()?.setPendingSubmissionLocked(hasPendingSubmission())
                }
            }
            if (entry === entries[currentKey] && session.sessionId == null) {
                input()?.setAttachments(session.attachments)
            }
        }
        session.onComplete = onComplete@{ id, attachments, error ->
            val payloads = if (error == null) {
                ChatInputMediaPayloads.toPayloadArray(attachments, preview, requireCloudFields = true)
            } else {
                null
            }
            val body = JSONObject()
                .put("type", "upload_status")
                .put("upload_batch_id", id)
                .put("status", if (payloads != null) "success" else "failed")
            if (payloads != null) {
                body.put("resources", payloads)
            } else {
                body.put("error_code", (error as? ChatInputMediaException)?.code ?: -1)
                body.put("error_message", error?.message ?: "Invalid image resource")
            }
            // The failed entry is stored under its batch id. If it was the active entry for its
            // key, a fresh session takes that slot so new input can start.
            if (retryOnFailure && body.optString("status") == "failed") {
                entry.retryQueued = true
                entry.retainedSessionId = null
                retryEntries[id] = entry
                if (entries[entry.conversationKey] === entry) {
                    Entry(createSession(), entry.conversationKey).also {
                        bindEntry(it)
                        entries[entry.conversationKey] = it
                    }
                }
                if (entry.conversationKey == currentKey) {
                    // When nothing is left to submit while a send was pending, pause state is
                    // cleared and the failure callback runs.
                    if (!hasPendingSubmission() && sendPending) {
                        paused = false
                        sendPending = false
                        onPendingResponseFailed()
                    }
                    input()?.setPendingSubmissionLocked(hasPendingSubmission())
                }
            }
            // Entries already released elsewhere send no terminal message.
            if (allEntries().none { it === entry }) return@onComplete
            sendTerminal(body)
            if (allEntries().any { it === entry } && entry.conversationKey == currentKey) {
                onResponseAvailabilityChanged()
            }
            // Entries from other conversations are released once fully uploaded, unless they are
            // waiting for a retry.
            if (entry.conversationKey != currentKey && !entry.retryQueued && session.isAllUploaded()) {
                releaseEntry(entry)
            }
        }
    }

    // Pausing records sendPending only on the first transition and stores retained ids. Resuming
    // clears sendPending and cleared. Entries are collected when fully uploaded with a matching
    // retained id, applyResponseState runs, and then the collected entries are released.
    internal object ResponseStateUpdater {
        fun apply(
            resumed: Boolean,
            bindings: Collection<ChatInputPendingBinding>,
            applyResponseState: (Boolean) -> Unit
        ) {
            val completed = mutableListOf<Pair<ChatInputPendingBinding, String>>()
            bindings.forEach { binding ->
                if (!resumed && !binding.paused) {
                    binding.sendPending = binding.hasPendingSubmission() && !binding.cleared
                }
                binding.paused = !resumed
                if (resumed) {
                    binding.sendPending = false
                    binding.cleared = false
                }
                completed += binding.readyEntries()
                    .mapNotNull { entry ->
                        val id = entry.session.sessionId ?: return@mapNotNull null
                        // On resume the retained id is not refreshed, so only entries retained
                        // during an earlier pause can complete.
                        if (!resumed) entry.retainedSessionId = id
                        id.takeIf {
                            entry.session.isAllUploaded() && entry.retainedSessionId == id
                        }
                    }
                    .map { binding to it }
            }
            applyResponseState(!resumed)
            // Each entry is looked up again because applyResponseState may have changed the state.
            completed.forEach { (binding, id) ->
                val entry = binding.readyEntries()
                    .firstOrNull { it.session.sessionId == id }
                    ?.takeIf { it.session.isAllUploaded() } ?: return@forEach
                val current = entry === binding.currentEntry()
                // The current entry is replaced before release, so currentEntry always finds an
                // entry.
                if (current) Entry(binding.createSession(), binding.currentKey).also {
                    binding.bindEntry(it)
                    binding.entries[binding.currentKey] = it
                }
                binding.sendPending = false
                binding.releaseEntry(entry)
                if (current) {
                    binding.input()?.setAttachments(binding.currentSession().attachments)
                }
                binding.input()?.setPendingSubmissionLocked(binding.hasPendingSubmission())
            }
        }
    }

}
