/*
 * Runs a crash-log sync as a cold flow. When the "crashLogs" feature is on, it checks the folders
 * under a base path and the named target files against a tracker, and it emits one result per
 * entry. Folder entries reported as DELETED and target-file entries reported as CREATED are
 * gathered into one batch. That batch is sent with optional proof-of-work challenge data and then
 * cleared from the tracker. Any exception raised along the way ends the flow with a single
 * Failure, and the outcome in it is chosen by mapError, which may itself clear tracker entries for
 * some send errors.
 */
package cyvidor

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.constants.TTPErrorCode

/**
 * Holds no mutable state of its own: each collection of the flow returned by execute runs the
 * whole sync again.
 */
class CrashLogProcessUseCase(
    private val fileTrackerRepository: SdkRemoteDataSource,
    private val featureRepository: FeatureFlags,
    private val configurationRepository: StoredConfigRepository,
    private val getChallengeRepository: ChallengeRepository,
    private val resolveChallengeRepository: SuspendStringSource,
    private val crashLogRepository: FileStatusHandler,
    private val fileRepository: FileRepository,
    private val targetFiles: List<String>
) : UseCaseFlow<CrashLogBaseParams, FileSyncState, CrashLogOutcome> {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun execute(
        params: CrashLogBaseParams
    ): Flow<UseCaseResult<FileSyncState, CrashLogOutcome>> {
        return flow {
            try {
                // With the feature off, nothing is listed or tracked and the flow emits only
                // Initial.
                if (featureRepository.isFeatureEnabled("crashLogs")) {
                    // Files found in the base directory plus the tracked ones that are no longer there
                    val listAllFilesNames = fileRepository.listAllFolders(params.basePath)
                    // The tracker's extra names come first in the combined list, ahead of the
                    // names found by the listing.
                    val otherFiles =
                        fileTrackerRepository.deleteEvents(listAllFilesNames)
                    val allFiles = otherFiles + listAllFilesNames

                    // This is only an initial capacity: with 3 folders and 2 target names the list
                    // starts with room for 6 and still grows if more entries are added.
                    val plainFiles = ArrayList<FileStatus>(allFiles.size * targetFiles.size)

                    // In this folder pass downloadFile is called with true, and in the target pass
                    // with false. The same flag goes to InvalidLocationState and deleteFile, so
                    // each outcome records which pass produced it.
                    for (fileName in allFiles) {
                        val file = fileTrackerRepository.downloadFile(fileName, true)
                        when (file.type) {
                            // A NOT_CREATED entry is reported as a Failure but does not stop the
                            // loop, so later entries are still processed.
                            ItemState.NOT_CREATED -> {
                                emit(UseCaseResult.Failure(CrashLogOutcome.InvalidLocationState(file.path, true)))
                                delay(1)
                            }
                            ItemState.UNCHANGED -> {
                                emit(UseCaseResult.Success(FileSyncState.NoChange(file)))
                                delay(1)
                            }
                            // Created or modified folders are cleared from the tracker before
                            // NotReportedChange is emitted, so they never join the batch that is
                            // sent.
                            ItemState.MODIFIED,
                            ItemState.CREATED -> {
                                fileTrackerRepository.deleteFile(file.path, true)
                                emit(UseCaseResult.Success(FileSyncState.NotReportedChange(file)))
                                delay(1)
                            }
                            // In this pass only DELETED entries go into the batch, and they are
                            // emitted later as StatusSent, after dispatch.
                            ItemState.DELETED -> {
                                plainFiles.add(file)
                            }
                        }
                    }

                    // Target files and the tracked ones that are no longer there
                    val targetFileNames =
                        fileRepository.listAllFiles(params.basePath, targetFiles)
                    // sendEvents plays the same role as deleteEvents above: it adds tracked target
                    // names that the listing no longer returns.
                    val otherTargetFiles = fileTrackerRepository.sendEvents(targetFileNames)
                    val allTargetFiles = otherTargetFiles + targetFileNames

                    for (fileName in allTargetFiles) {
                        val file = fileTrackerRepository.downloadFile(fileName, false)
                        when (file.type) {
                            ItemState.NOT_CREATED -> {
                                emit(UseCaseResult.Failure(CrashLogOutcome.InvalidLocationState(file.path, false)))
                                delay(1)
                            }
                            // Unlike every other emitting branch in both passes, NoChange here is
                            // not followed by a one-millisecond delay.
                            ItemState.UNCHANGED -> {
                                emit(UseCaseResult.Success(FileSyncState.NoChange(file)))
                            }
                            // For target files the roles swap relative to the folder pass: DELETED
                            // is cleared and reported, while CREATED is batched for sending.
                            ItemState.MODIFIED,
                            ItemState.DELETED -> {
                                fileTrackerRepository.deleteFile(file.path, false)
                                emit(UseCaseResult.Success(FileSyncState.NotReportedChange(file)))
                                delay(1)
                            }
                            ItemState.CREATED -> {
                                plainFiles.add(file)
                            }
                        }
                    }

                    // Unknown is emitted only when both passes found nothing at all. When entries
                    // exist but none were batched, the flow completes after the per-entry results
                    // with no closing item.
                    if (allFiles.isEmpty() && allTargetFiles.isEmpty()) {
                        emit(UseCaseResult.Success(FileSyncState.Unknown))
                    } else if (plainFiles.isNotEmpty()) {
                        // The cast throws ClassCastException when the stored config is not a
                        // GeneralConfig, and mapError reports that as Unsupported.
                        val challengeType =
                            (configurationRepository.get() as GeneralConfig).requestValidation.challengeType
                        val challengeData = resolveChallenge(challengeType)

                        // Send the files to the server
                        crashLogRepository.dispatch(CrashlogData(challengeData, plainFiles))

                        // Tracker entries are cleared only after dispatch returns. If dispatch
                        // throws, nothing is cleared and no StatusSent is emitted. If deleteFile
                        // fails partway, the StatusSent items already emitted stay and one
                        // UpdateFileChangesError follows.
                        plainFiles.forEach { file ->
                            fileTrackerRepository.deleteFile(file.path, file.isFolder)
                            emit(UseCaseResult.Success(FileSyncState.StatusSent(file)))
                            delay(1)
                        }
                    }
                } else {
                    emit(UseCaseResult.Success(FileSyncState.Initial))
                }
            } catch (e: Throwable) {
                // Catches whatever was thrown inside the try, including from emit, and ends the
                // flow with one Failure. Results emitted before the throw are not withdrawn.
                emit(UseCaseResult.Failure(e.mapError()))
            }
        }
    }

    /**
     * The when picks the first matching type, and any throwable that matches none of them becomes
     * Unknown. Several branches copy the exception's own fields, such as filePath, path, type,
     * errorCode or source, into the outcome. The function is suspend because a send failure may
     * clear tracker entries.
     */
    private suspend fun Throwable.mapError(): CrashLogOutcome {
        return when (this) {
            is ClassCastException -> CrashLogOutcome.Unsupported
            is FeatureFlags.FeatureFlagBase.DefaultFeatureFlags ->
                CrashLogOutcome.CannotReadFeatureAvailability("crashLogs")
            is SdkRemoteDataSource.RemoteException.DownloadFailure ->
                CrashLogOutcome.CantDetectLocationChanges(filePath, isConfig)
            is SdkRemoteDataSource.RemoteException.SendEventsFailure -> CrashLogOutcome.NotInitialized
            is SdkRemoteDataSource.RemoteException.DeleteEventsFailure -> CrashLogOutcome.NotInitialized
            is SdkRemoteDataSource.RemoteException.DeleteFileFailure ->
                CrashLogOutcome.UpdateFileChangesError(filePath, fileExtension)
            is FileRepository.ListingException.FileError -> CrashLogOutcome.CannotListAllFiles(path)
            is FileRepository.ListingException.FolderError -> CrashLogOutcome.CannotListAllFolder(path)
            is StoredConfigRepository.ConfigError.LoadError ->
                CrashLogOutcome.ConfigNotAvailable(type)
            is ChallengeRepository.ProcessorError.ProcessorErrorCode ->
                CrashLogOutcome.GetChallengeError(errorCode)
            is SuspendStringSource.SourceError.UnknownSourceError ->
                CrashLogOutcome.ChallengeResolveError(source)
            is FileStatusHandler.FileStatusResult.FileStatusFailure -> processSendCrashLogError(this)
            is InvalidArgumentException -> CrashLogOutcome.ChallengeResolveError(ChallengeFailure.ChallengeDataCannotBeNull)
            else -> CrashLogOutcome.Unknown
        }
    }

    private suspend fun resolveChallenge(
        repositoryChallengeType: ProofOfWorkType
    ): Map<String, String> {
        // Only a configured HashCash type asks for a challenge. Any other type yields an empty
        // map, and dispatch still goes ahead with it.
        if (repositoryChallengeType != ProofOfWorkType.HashCash) {
            return emptyMap()
        }
        val challenge = getChallengeRepository.process(ChallengeSource.Sample)

        // The returned challenge can still be None, which also yields an empty map rather than an
        // error.
        if (challenge.challengeType == ProofOfWorkType.None) {
            return emptyMap()
        }

        // A missing seed id fails before solving is attempted, and mapError reports it as
        // ChallengeResolveError(ChallengeDataCannotBeNull).
        if (challenge.seedId == null) {
            throw InvalidArgumentException("seedId", "Seed Id cannot be null")
        }

        // Solving is delegated to fetch. Its failures surface through mapError, where
        // UnknownSourceError becomes ChallengeResolveError.
        val solvedChallenge = resolveChallengeRepository.fetch(challenge)

        // The id sent is the uuid of the returned challenge's type, not of the configured one, and
        // the seed id is sent as text.
        return mapOf(
            "challenge_id" to challenge.challengeType.uuid,
            "challenge_result" to solvedChallenge,
            "challenge_seed_id" to challenge.seedId.toString()
        )
    }

    /**
     * Splits send failures by error code. For the first group, the entries carried in the failure
     * are cleared from the tracker before reporting. For the second group, they are left as they
     * are and the outcome is ImpossibleToSendCrashLogEvent.
     */
    private suspend fun processSendCrashLogError(
        crashLogError: FileStatusHandler.FileStatusResult.FileStatusFailure
    ): CrashLogOutcome {
        return when (crashLogError.errorCode) {
            TTPErrorCode.BadRequest,
            TTPErrorCode.RequestSizeLargerThanAllowed,
            TTPErrorCode.Exception,
            TTPErrorCode.IOException,
            TTPErrorCode.InterceptorException,
            TTPErrorCode.Unknown,
            TTPErrorCode.UnknownHostException,
            TTPErrorCode.NotModified,
            TTPErrorCode.Forbidden,
            TTPErrorCode.NotFound -> {
                // Entries are deleted in order, and the first failing delete stops the rest, so
                // later entries stay tracked. A DeleteFileFailure keeps the original error code in
                // its outcome, while any other throwable collapses to Unknown.
                try {
                    crashLogError.fileStatuses.forEach {
                        fileTrackerRepository.deleteFile(it.path, it.isFolder)
                    }
                    CrashLogOutcome.InvalidCrashlogService(crashLogError.errorCode)
                } catch (e: Throwable) {
                    when (e) {
                        is SdkRemoteDataSource.RemoteException.DeleteFileFailure -> {
                            CrashLogOutcome.UpdateFileChangesErrorAfterInvalidCrashlogService(
                                crashLogError.errorCode
                            )
                        }
                        else -> {
                            CrashLogOutcome.Unknown
                        }
                    }
                }
            }
            TTPErrorCode.Unauthorized,
            TTPErrorCode.RequestThrottledInternally,
            TTPErrorCode.RateLimitExceeded,
            TTPErrorCode.InternalServer,
            TTPErrorCode.Unavailable -> {
                CrashLogOutcome.ImpossibleToSendCrashLogEvent(
                    crashLogError.errorCode
                )
            }
        }
    }
}
