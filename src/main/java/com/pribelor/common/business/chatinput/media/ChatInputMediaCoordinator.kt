/*
 * Turns picked media into chat attachments and uploads them, writing every change back through the
 * caller's onAttachmentsChanged callback. The caller owns the attachment list, and the coordinator
 * re-reads it through currentAttachmentsProvider at each step, so an upload result is merged into
 * whatever the list holds when it arrives. Three collections keyed by attachment identifier
 * persist across calls on one instance. They let discardAttachment cancel a running upload, let
 * retry accept a fresh result, and let a later attempt reuse an upload whose resource lookup
 * failed. prepareSubmission then turns UPLOADED attachments into ImageResource entries, fetching
 * any missing URLs in one batch.
 */
package com.pribelor.common.business.chatinput.media

import android.graphics.BitmapFactory
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.ChatInputSubmission
import app.chatinput.config.ImageResource
import com.pribelor.common.business.chatinput.core.SubmissionRules
import com.pribelor.common.business.chatinput.model.AttachmentState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ChatInputMediaCoordinator(
    private val picker: ChatInputMediaRepository,
    private val uploader: DefaultChatInputImageUploader,
    private val resourceResolver: DefaultChatInputResourceResolver,
) {
    /**
     * Each placeholder gets a fresh identifier from here, which keys the collections below and is
     * sent as the upload traceId.
     */
    private val identifierFactory: ChatInputMediaIdentity = UuidGenerator
    /**
     * Identifiers the user discarded; uploadSingle drops their results, and retry removes the
     * entry so the new attempt's result is kept.
     */
    private val cancelledIds: MutableSet<String> = mutableSetOf()
    /**
     * Gates caching in uploadAndResolve; pickAndUpload adds to it only when decodeImageBounds is
     * true, and discardAttachment removes from it.
     */
    private val inFlightIds = mutableSetOf<String>()
    /**
     * Upload successes whose resource URL is not yet resolved; a later attempt for the same
     * identifier skips the uploader and only resolves again.
     */
    private val uploadedCache = mutableMapOf<String, UploadResult.Success>()

    /**
     * Returns the caller's latest list on success, or the first upload failure; onCompleted fires
     * once, after placeholders are published and before uploads finish.
     */
    suspend fun pickAndUpload(
        source: ChatInputMediaSource,
        currentAttachmentsProvider: () -> List<ChatInputAttachment>,
        maxCount: Int,
        onAttachmentsChanged: (List<ChatInputAttachment>) -> Unit,
        onCompleted: () -> Unit = {},
        decodeImageBounds: Boolean = false,
    ): Result<List<ChatInputAttachment>> {
        val currentAttachments = currentAttachmentsProvider()
        // Example: maxCount 9 with 7 attachments allows 2 more; with 10 the value is coerced to 0
        // and the list is returned unchanged.
        val remainingCount = (maxCount - currentAttachments.size).coerceAtLeast(0)
        if (remainingCount <= 0) {
            onCompleted()
            return Result.success(currentAttachments)
        }
        // Tracks whether onCompleted already ran, so the finally block does not call it a second
        // time.
        var completed = false
        try {
            val pickedMediaItems = picker.loadMediaItems(source, remainingCount)
            if (pickedMediaItems.isEmpty()) {
                return Result.success(currentAttachments)
            }
            // The list may have changed while the picker was open, so it is read again and the
            // picks trimmed; with 8 of 9 slots now used, 3 picks become 1.
            val latestAttachments = currentAttachmentsProvider()
            val mediaItems = pickedMediaItems.take((maxCount - latestAttachments.size).coerceAtLeast(0))
            if (mediaItems.isEmpty()) {
                return Result.success(latestAttachments)
            }
            val attachments = mediaItems.map { mediaItem ->
                ChatInputAttachment(
                    identifier = identifierFactory.getMediaId(),
                    uri = mediaItem.localUri,
                    localPath = mediaItem.localPath,
                    state = AttachmentState.UPLOADING,
                )
            }.let { pendingAttachments ->
                if (!decodeImageBounds) {
                    pendingAttachments
                } else {
                    // Decoding with inJustDecodeBounds reads only the image header into outWidth
                    // and outHeight; non-positive sizes are later skipped by the takeIf { it > 0 }
                    // checks.
                    withContext(Dispatchers.IO) {
                        pendingAttachments.map { attachment ->
                            val options = BitmapFactory.Options().apply {
                                inJustDecodeBounds = true
                            }
                            BitmapFactory.decodeFile(attachment.localPath, options)
                            attachment.copy(
                                imageWidth = options.outWidth,
                                imageHeight = options.outHeight,
                            )
                        }
                    }.also { decodedAttachments ->
                        inFlightIds.addAll(decodedAttachments.map { it.identifier })
                    }
                }
            }
            // New placeholders are placed before the existing attachments.
            onAttachmentsChanged(attachments + currentAttachmentsProvider())
            // Reads the list again after the callback, so only media whose placeholder the caller
            // actually kept is published.
            val latestAttachmentIDs = currentAttachmentsProvider().map { it.identifier }.toMutableSet()
            val mediaItemsOfValidAttachment = mediaItems.zip(attachments).mapNotNull { (media, att) ->
                if (att.identifier in latestAttachmentIDs) {
                    media
                } else {
                    null
                }
            }

            if (mediaItemsOfValidAttachment.isNotEmpty()) {
                picker.publishMediaItems(mediaItemsOfValidAttachment)
            }
            // Set before calling onCompleted so an exception thrown later does not make the
            // finally block fire it again.
            completed = true
            onCompleted()

            // Uploads all picked items concurrently and waits for every one; items whose
            // placeholder the caller dropped are still uploaded, and their results are then
            // ignored.
            val mergeResults = coroutineScope {
                mediaItems.zip(attachments).map { (mediaItem, attachment) ->
                    async {
                        uploadSingle(
                            mediaItem = mediaItem,
                            pendingAttachment = attachment,
                            currentAttachmentsProvider = currentAttachmentsProvider,
                            onAttachmentsChanged = onAttachmentsChanged,
                        )
                    }
                }.awaitAll()
            }

            // Only the first failure is returned; other failed items are still shown as FAILED in
            // the list.
            val failure = mergeResults.firstNotNullOfOrNull(AttachmentMergeResult::failure)
            val updatedAttachments = currentAttachmentsProvider()
            return if (failure != null) Result.failure(failure) else Result.success(updatedAttachments)
        } finally {
            // 保证 onCompleted 只回调一次
            if (!completed) {
                onCompleted()
            }
        }
    }

    /**
     * Fails if SubmissionRules reports a blocking reason; attachments in any state other than
     * UPLOADED are left out of the submission.
     */
    suspend fun prepareSubmission(draft: ChatInputDraft): Result<ChatInputSubmission> {
        val blockingReason = SubmissionRules.findBlockingReason(draft)
        if (blockingReason != null) {
            return Result.failure(ChatInputMediaException("submission blocked: $blockingReason"))
        }

        val uploadedAttachments = draft.attachments.filter { it.state == AttachmentState.UPLOADED }
        // getOrElse returns from prepareSubmission itself, so a failed resource lookup fails the
        // whole submission.
        val resourceByUri = resolveMissingResources(uploadedAttachments).getOrElse { throwable ->
            return Result.failure(throwable)
        }

        return Result.success(
            ChatInputSubmission(
                text = draft.text,
                quotation = draft.quotation,
                imageResources = uploadedAttachments.map { attachment ->
                    val resource = attachment.tosKey?.let { resourceByUri[it] }
                    val formalKey = attachment.tosKey?.takeIf { it.isNotBlank() }
                    val resourceUrl = attachment.resourceUrl?.takeIf { it.isNotBlank() }
                        ?: resource?.resourceUrl?.takeIf { it.isNotBlank() }
                    val resourceThumbnailUrl = attachment.resourceThumbnailUrl ?: resource?.thumbnailUrl
                    // Example: attachment width 0 and resolved width 1080 gives 1080; with neither
                    // known the width is 0.
                    val resolvedWidth = attachment.imageWidth.takeIf { it > 0 } ?: resource?.width ?: 0
                    val resolvedHeight = attachment.imageHeight.takeIf { it > 0 } ?: resource?.height ?: 0
                    // Returning here from inside map aborts the whole submission as soon as one
                    // attachment lacks a key or a URL.
                    if (formalKey == null || resourceUrl == null) {
                        return Result.failure(ChatInputMediaException("image formal resource is incomplete"))
                    }
                    ImageResource(
                        resourceUri = formalKey,
                        resourceUrl = resourceUrl,
                        thumbnailUrl = resourceThumbnailUrl,
                        width = resolvedWidth,
                        height = resolvedHeight,
                        localPath = attachment.localPath,
                    )
                },
                source = draft.source,
                suggestionId = draft.suggestionId,
                entrance = draft.entrance,
                extension = draft.extension,
            ),
        )
    }

    /**
     * Rebuilds the media from the attachment's localPath and uri with source GALLERY; the
     * incremented uploadRetryCount becomes the upload's retryCount.
     */
    suspend fun retry(
        attachment: ChatInputAttachment,
        currentAttachmentsProvider: () -> List<ChatInputAttachment>,
        onAttachmentsChanged: (List<ChatInputAttachment>) -> Unit,
    ): Result<List<ChatInputAttachment>> {
        val localPath = attachment.localPath
            ?: return Result.failure(ChatInputMediaException("attachment localPath is null"))
        cancelledIds.remove(attachment.identifier) // 重试接收新的结果
        val retryingAttachment = attachment.copy(
            state = AttachmentState.UPLOADING,
            uploadRetryCount = attachment.uploadRetryCount + 1,
        )
        // The attachment is shown as UPLOADING before the upload starts.
        onAttachmentsChanged(currentAttachmentsProvider().replace(retryingAttachment))
        val mergeResult = uploadSingle(
            mediaItem = ChatInputPickedMedia(
                localPath = localPath,
                localUri = attachment.uri,
                source = ChatInputMediaSource.GALLERY,
            ),
            pendingAttachment = retryingAttachment,
            currentAttachmentsProvider = currentAttachmentsProvider,
            onAttachmentsChanged = onAttachmentsChanged,
        )
        val failure = mergeResult.failure
        return if (failure != null) Result.failure(failure) else Result.success(mergeResult.attachments)
    }

    /**
     * Does not publish the change itself; the caller must apply the returned list, while the
     * cancelled mark makes a still-running upload remove its entry when it finishes.
     */
    fun discardAttachment(
        attachment: ChatInputAttachment,
        currentAttachments: List<ChatInputAttachment>,
    ): List<ChatInputAttachment> {
        inFlightIds -= attachment.identifier
        uploadedCache -= attachment.identifier
        cancelledIds.add(attachment.identifier)
        return currentAttachments.without(attachment)
    }

    /**
     * Merges one upload outcome into the list as it stands after the upload, not as it stood when
     * the upload began.
     */
    private suspend fun uploadSingle(
        mediaItem: ChatInputPickedMedia,
        pendingAttachment: ChatInputAttachment,
        currentAttachmentsProvider: () -> List<ChatInputAttachment>,
        onAttachmentsChanged: (List<ChatInputAttachment>) -> Unit,
    ): AttachmentMergeResult {
        val uploadResult = uploadAndResolve(pendingAttachment, mediaItem)
        val currentAttachments = currentAttachmentsProvider()
        val attachmentExists = currentAttachments.any { it.identifier == pendingAttachment.identifier }
        // Cancellation is checked first; a cancelled item is removed if the caller still shows it,
        // and is never reported as a failure.
        if (pendingAttachment.identifier in cancelledIds) {
            return if (!attachmentExists) {
                AttachmentMergeResult(attachments = currentAttachments, failure = null)
            } else {
                currentAttachments.without(pendingAttachment).also(onAttachmentsChanged).let { mergedAttachments ->
                    AttachmentMergeResult(attachments = mergedAttachments, failure = null)
                }
            }
        }
        // The caller dropped this item, so its result is neither merged nor reported.
        if (!attachmentExists) {
            return AttachmentMergeResult(attachments = currentAttachments, failure = null)
        }

        // On failure the pending copy is kept with state FAILED, keeping its uploadRetryCount so
        // retry can increase it.
        return when (uploadResult) {
            is UploadOutcome.Success -> currentAttachments.replace(uploadResult.attachment).also(onAttachmentsChanged).let { mergedAttachments ->
                AttachmentMergeResult(attachments = mergedAttachments, failure = null)
            }

            is UploadOutcome.Failure -> currentAttachments.replace(
                pendingAttachment.copy(
                    state = AttachmentState.FAILED,
                ),
            ).also(onAttachmentsChanged).let { mergedAttachments ->
                AttachmentMergeResult(attachments = mergedAttachments, failure = uploadResult.throwable)
            }
        }
    }

    /**
     * Runs two stages, upload then resource lookup; either stage's error comes back as a Failure
     * value instead of being thrown.
     */
    private suspend fun uploadAndResolve(
        attachment: ChatInputAttachment,
        mediaItem: ChatInputPickedMedia,
    ): UploadOutcome {
        val uploadAttempt = ChatInputImageUploadAttempt(
            media = mediaItem,
            traceId = attachment.identifier,
            retryCount = attachment.uploadRetryCount,
        )
        // A cached success skips the uploader, so a retry after a failed lookup only repeats the
        // lookup.
        val imageUploadResult = uploadedCache[attachment.identifier] ?: uploader.resolve(uploadAttempt)
        val result = when (imageUploadResult) {
            is UploadResult.Failure -> return UploadOutcome.Failure(
                ChatInputMediaException(
                    imageUploadResult.message ?: "image upload failed",
                    imageUploadResult.code,
                ),
            )
            is UploadResult.Success -> imageUploadResult
        }
        // 上传成功并且用户没有取消
        if (attachment.identifier in inFlightIds && attachment.identifier !in cancelledIds) {
            uploadedCache[attachment.identifier] = result
        }
        // mapCatching turns the missing-URL exception below into a failed Result, which fold maps
        // to Failure.
        resourceResolver.preloadMedia(listOf(result.tosKey))
        .mapCatching { resources ->
            val resource = resources.firstOrNull()
            val resourceUrl = resource?.resourceUrl
            if (resourceUrl.isNullOrBlank()) {
                throw ChatInputMediaException("image resource url is missing")
            }
            // The cache entry is cleared only once a URL is found; after a failed lookup it stays
            // for the next attempt.
            uploadedCache.remove(attachment.identifier)
            // Sizes from the upload win; otherwise the sizes decoded at pick time are kept.
            val width = result.width.takeIf { it > 0 } ?: attachment.imageWidth
            val height = result.height.takeIf { it > 0 } ?: attachment.imageHeight
            attachment.copy(
                state = AttachmentState.UPLOADED,
                tosKey = result.tosKey,
                resourceUrl = resourceUrl,
                resourceThumbnailUrl = resource?.thumbnailUrl,
                imageWidth = width,
                imageHeight = height,
            )
        }.fold(
            onSuccess = { uploadedAttachment ->
                return UploadOutcome.Success(uploadedAttachment)
            },
            onFailure = { throwable ->
                return UploadOutcome.Failure(throwable)
            },
        )
    }

    /**
     * Only keys with no stored URL are requested, once each; with none missing the resolver is not
     * called.
     */
    private suspend fun resolveMissingResources(
        attachments: List<ChatInputAttachment>,
    ): Result<Map<String, ImageResource>> {
        val missingKeys = attachments
            .filter { !it.tosKey.isNullOrBlank() && it.resourceUrl.isNullOrBlank() }
            .mapNotNull { it.tosKey }
            .distinct()
        if (missingKeys.isEmpty()) {
            return Result.success(emptyMap())
        }
        return resourceResolver.preloadMedia(missingKeys)
            .map { resources -> resources.associateBy { it.resourceUri } }
    }

    /**
     * Keeps list order; if no identifier matches, the list is returned unchanged.
     */
    private fun List<ChatInputAttachment>.replace(updatedAttachment: ChatInputAttachment): List<ChatInputAttachment> =
        map { attachment ->
            if (attachment.identifier == updatedAttachment.identifier) updatedAttachment else attachment
        }

    /**
     * Removes every entry sharing the target's identifier.
     */
    private fun List<ChatInputAttachment>.without(target: ChatInputAttachment): List<ChatInputAttachment> =
        filterNot { it.identifier == target.identifier }

    /**
     * Result of one upload and lookup; Success carries the attachment already in state UPLOADED.
     */
    private sealed class UploadOutcome {
        data class Success(val attachment: ChatInputAttachment) : UploadOutcome()
        data class Failure(val throwable: Throwable) : UploadOutcome()
    }

    /**
     * The list after merging plus the failure to report, which is null when the result was dropped
     * or succeeded.
     */
    private data class AttachmentMergeResult(
        val attachments: List<ChatInputAttachment>,
        val failure: Throwable?,
    )
}
