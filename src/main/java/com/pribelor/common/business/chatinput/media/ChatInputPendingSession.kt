/*
 * Holds the images picked for one chat message and ties them to a single submission whose upload
 * progress it reports. pick launches the coordinator's pick-and-upload on a main-thread scope and
 * mirrors each attachment list it sends back. startSession, reached through buildSubmitDecision,
 * freezes the chosen identifiers and assigns a random session id, after which new picks and
 * additions are refused. notifyIfComplete fires onComplete once per round after pickFinished is
 * set and no frozen attachment is still uploading, and retry re-uploads the failed ones and opens
 * a new round.
 */
package com.pribelor.common.business.chatinput.media

import org.json.JSONObject
import android.content.Context
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import com.pribelor.common.business.chatinput.model.AttachmentState
import com.ss.android.business.chatinput.media.ChatImagePreviewHelper
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.glivetutor.TutorChatInputPayload
import com.ss.android.service.glivetutor.TutorChatResourceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import java.io.File
import java.util.UUID

internal class ChatInputPendingSession(
    private val coordinator: ChatInputMediaCoordinator
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, so later picks and
     * retries can still launch; Main.immediate keeps every state update on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    var attachments: List<ChatInputAttachment> = emptyList()
        private set
    private var cancelled = false
    private var picking = false
    /**
     * Bumped by each pick; finishPick compares the value captured at launch, so an older pick's
     * callback cannot end a newer pick.
     */
    private var generation = 0
    /**
     * Identifiers frozen by startSession in draft order; null before a session starts and after
     * cancel. orderedAttachments and the completion checks read the live list through it.
     */
    private var attachmentIds: List<String>? = null
    var sessionId: String? = null
    var submittedDraft: ChatInputDraft? = null
    var submittedPayload: JSONObject? = null

    // Set from outside once picking is done; completion is only reported afterwards.
    var pickFinished = false
    var completionReported = false
    private var lastError: Throwable? = null

    var onChange: (() -> Unit)? = null
    var onComplete: ((String, List<ChatInputAttachment>, Throwable?) -> Unit)? = null

    val isPicking: Boolean
        get() = picking

    fun getCurrentDraft(): ChatInputDraft? = submittedDraft

    /** Reports the completion once picking is done and every upload has ended. */
    fun checkCompletion() = notifyIfComplete()

    /** Ends the session for good: its jobs stop and its attachments are discarded. */
    fun release() = cancel()

    /**
     * cancelled is set first so upload callbacks still in flight drop their lists. It is never
     * reset, so every later startSession, pick, addAttachment and retry returns early.
     */
    fun cancel() {
        cancelled = true
        onChange = null
        onComplete = null
        scope.cancel()
        attachments.forEach { attachment ->
            coordinator.discardAttachment(attachment, attachments)
        }
        attachments = emptyList()
        submittedDraft = null
        attachmentIds = null
        sessionId = null
    }

    // Calls onPrepared only once and only for the latest pick.
    private fun finishPick(gen: Int, onPrepared: () -> Unit) {
        if (!picking || gen != generation) return
        picking = false
        onPrepared()
    }

    fun startSession(draft: ChatInputDraft): String? {
        if (cancelled || picking || sessionId != null) return null
        if (draft.attachments.isEmpty()) return null
        // The return inside map leaves startSession itself, so one card whose identifier is not
        // among the picked attachments aborts the whole start with nothing frozen.
        val currentAttachments = draft.attachments.map { card ->
            attachments.firstOrNull { it.identifier == card.identifier } ?: return null
        }
        // Each attachment needs an existing local file and positive dimensions; a draft of two
        // images whose second file was deleted returns null and starts no session.
        currentAttachments.forEach { attachment ->
            val path = attachment.localPath
            if (path.isNullOrBlank()) return null
            if (!File(path).isFile) return null
            if (attachment.imageWidth <= 0 || attachment.imageHeight <= 0) return null
        }
        val frozenIds = currentAttachments.map { it.identifier }
        attachmentIds = frozenIds
        submittedDraft = draft.withAttachments(currentAttachments)
        val newId = UUID.randomUUID().toString()
        sessionId = newId
        return newId
    }

    /**
     * The tutor payload that sends [text] with the picked [attachments]: it starts the session
     * (its id is the payload's upload batch) and lists each image by its local file, with the cloud
     * fields it has so far. Null when no session can start (no attachments, a pick still running),
     * and the caller then sends the text alone.
     */
    fun buildSubmitDecision(text: String, attachments: List<ChatInputAttachment>): TutorChatInputPayload? {
        val id = startSession(ChatInputDraft(text = text, attachments = attachments)) ?: return null
        // Resources follow the frozen order; tosKey and the URLs may still be null or blank while
        // uploads run.
        val resources = orderedAttachments().map {
            TutorChatResourceInfo(
                it.tosKey,
                it.imageWidth,
                it.imageHeight,
                it.resourceUrl,
                it.resourceThumbnailUrl,
                GeckoDelegate.toAvailableLocalImageResourceUrl(it.localPath),
            )
        }
        return TutorChatInputPayload(text = text.trim(), resourceInfo = resources, uploadBatchId = id)
    }

    /** Opens the preview of the picked images at [attachment]. */
    fun previewAttachment(context: Context, attachment: ChatInputAttachment) {
        // An unknown identifier gives -1, which coerceAtLeast turns into 0, so the preview opens
        // at the first image.
        val index = attachments.indexOfFirst { it.identifier == attachment.identifier }
        ChatImagePreviewHelper.showImagePreview(context, attachments, index.coerceAtLeast(0))
    }

    /**
     * Identifiers no longer in the live list are dropped, so the result can be shorter than the
     * frozen ids; callers compare the sizes to notice this.
     */
    fun orderedAttachments(): List<ChatInputAttachment> {
        val ids = attachmentIds ?: return emptyList()
        return ids.mapNotNull { id ->
            attachments.firstOrNull { it.identifier == id }
        }
    }

    /**
     * True only when a session exists, every frozen attachment is still present, and each is
     * UPLOADED with a non-blank tosKey and resourceUrl.
     */
    fun isAllUploaded(): Boolean {
        val ids = attachmentIds ?: return false
        if (ids.isEmpty()) return false
        val ordered = orderedAttachments()
        if (ordered.size != ids.size) return false
        return ordered.all {
            it.state == AttachmentState.UPLOADED &&
                !it.tosKey.isNullOrBlank() &&
                !it.resourceUrl.isNullOrBlank()
        }
    }

    fun pick(
        source: ChatInputMediaSource,
        maximumCount: Int,
        onPrepared: () -> Unit
    ) {
        // A refused pick still calls onPrepared at once, so the caller is not left waiting.
        if (cancelled || picking || sessionId != null) {
            onPrepared()
            return
        }
        picking = true
        generation += 1
        val gen = generation
        scope.launch {
            try {
                // The coordinator gets a getter for the current list, a callback that stores each
                // new list unless cancelled, and a prepared callback routed through finishPick; a
                // failed Result is kept in lastError for the completion report.
                coordinator.pickAndUpload(
                    source,
                    { attachments },
                    maximumCount,
                    { new ->
                        if (!cancelled) {
                            attachments = new
                            onChange?.invoke()
                        }
                    },
                    { finishPick(gen, onPrepared) },
                    true
                ).onFailure { error ->
                    lastError = error
                }
                notifyIfComplete()
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (exception: Exception) {
                lastError = exception
                // Items left UPLOADING after an unexpected exception become FAILED, so retry can
                // pick them up and completion is not blocked forever.
                attachments = attachments.map {
                    if (it.state == AttachmentState.UPLOADING) it.copy(state = AttachmentState.FAILED) else it
                }
                onChange?.invoke()
                notifyIfComplete()
            } finally {
                // finally makes sure onPrepared runs even on error or cancellation; finishPick
                // makes this a no-op when the coordinator already reported.
                finishPick(gen, onPrepared)
            }
        }
    }

    fun addAttachment(attachment: ChatInputAttachment) {
        // Refused once a session is frozen; the list becomes whatever the coordinator returns for
        // this attachment.
        if (cancelled || sessionId != null) return
        attachments = coordinator.discardAttachment(attachment, attachments)
        onChange?.invoke()
    }

    fun notifyIfComplete() {
        val currentSessionId = sessionId ?: return
        val callback = onComplete ?: return
        if (cancelled || !pickFinished || completionReported) return
        val ordered = orderedAttachments()
        val ids = attachmentIds ?: return
        if (ordered.size != ids.size) return
        // Nothing is reported while an upload runs. completionReported then limits the callback to
        // one call until retry resets it.
        if (ordered.any { it.state == AttachmentState.UPLOADING }) return
        completionReported = true
        // With two frozen images, one UPLOADED and one FAILED, the stored lastError is passed on;
        // if none was stored, a generic ChatInputMediaException is created.
        val error = if (isAllUploaded()) null else (lastError ?: ChatInputMediaException("image upload failed"))
        callback(currentSessionId, ordered, error)
    }

    fun retry(id: String) {
        // Runs only for the current session while not everything is uploaded, nothing is uploading
        // and at least one frozen attachment has FAILED.
        if (cancelled || id != sessionId || isAllUploaded()) return
        if (attachments.any { it.state == AttachmentState.UPLOADING }) return
        val failedAttachments = orderedAttachments().filter { it.state == AttachmentState.FAILED }
        if (failedAttachments.isEmpty()) return
        // Reset before launching so the next notifyIfComplete may report again.
        completionReported = false
        lastError = null
        scope.launch {
            val failedIds = failedAttachments.map { it.identifier }
            // Failed items turn UPLOADING first, so notifyIfComplete and a second retry wait until
            // this loop ends.
            attachments = attachments.map {
                if (it.identifier in failedIds) it.copy(state = AttachmentState.UPLOADING) else it
            }
            onChange?.invoke()
            // Failed items are retried one after another; an exception marks only that item FAILED
            // and the loop goes on with the rest.
            failedAttachments.forEach { attachment ->
                try {
                    coordinator.retry(
                        attachment,
                        { attachments },
                        { new ->
                            if (!cancelled) {
                                attachments = new
                                onChange?.invoke()
                            }
                        }
                    ).onFailure { error ->
                        lastError = error
                    }
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (exception: Exception) {
                    lastError = exception
                    attachments = attachments.map {
                        if (it.identifier == attachment.identifier) it.copy(state = AttachmentState.FAILED) else it
                    }
                    onChange?.invoke()
                }
            }
            // Called once after all retries so the combined result is reported together.
            notifyIfComplete()
        }
    }
}
