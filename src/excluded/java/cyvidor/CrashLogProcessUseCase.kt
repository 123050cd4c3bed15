package cyvidor

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.constants.TTPErrorCode

class CrashLogProcessUseCase(
    private val fileTrackerRepository: ProcessedFilesDataSource,
    private val featureRepository: FlagsReader,
    private val configurationRepository: ConfigurationRepository,
    private val getChallengeRepository: AppChallengeRequestRepository,
    private val resolveChallengeRepository: ChallengeResolvingRepository,
    private val crashLogRepository: CrashLogSenderRepository,
    private val fileRepository: FileRepository,
    private val targetFiles: List<String>
) : OptFlowUseCase<CrashLogBaseParams, UseCaseResult<FileSyncState, SdkError>> {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun execute(
        params: CrashLogBaseParams
    ): Flow<UseCaseResult<FileSyncState, SdkError>> {
        return flow {
            try {
                if (featureRepository.isFeatureEnabled("crashLogs")) {
                    // Files found in the base directory plus the tracked ones that are no longer there
                    val listAllFilesNames = fileRepository.listAllFilesNames(params.basePath)
                    val otherFiles =
                        fileTrackerRepository.fetchFileNamesAndMarkAsUnknown(listAllFilesNames)
                    val allFiles = otherFiles + listAllFilesNames

                    // This only presizes the list. For example, 3 files and 2 targets give a
                    // capacity of 6. The list still grows past that if needed.
                    val plainFiles = ArrayList<FileWithMetadata>(allFiles.size * targetFiles.size)

                    for (fileName in allFiles) {
                        // Base files, flagged true, are queued for sending only when DELETED.
                        // Target files, flagged false, are queued only when CREATED. Every other
                        // state emits at once.
                        val file = fileTrackerRepository.getFileStatus(fileName, true)
                        when (file.type) {
                            FileType.NOT_CREATED -> {
                                emit(UseCaseResult.Failure(SdkError.FileNotCreated(file.fileNameWithPath, true)))
                                delay(1)
                            }
                            FileType.UNCHANGED -> {
                                emit(UseCaseResult.Success(FileSyncState.Unchanged(file)))
                                delay(1)
                            }
                            FileType.MODIFIED,
                            FileType.CREATED -> {
                                // The tracker entry is removed before Changed is emitted. If the
                                // delete throws, Changed is never emitted and the flow ends in the
                                // catch below.
                                fileTrackerRepository.delete(file.fileNameWithPath, true)
                                emit(UseCaseResult.Success(FileSyncState.Changed(file)))
                                delay(1)
                            }
                            FileType.DELETED -> {
                                plainFiles.add(file)
                            }
                        }
                    }

                    // Target files and the tracked ones that are no longer there
                    val targetFileNames =
                        fileRepository.listTargetFilesNames(params.basePath, targetFiles)
                    val otherTargetFiles = fileTrackerRepository.fetchOtherFileNames(targetFileNames)
                    val allTargetFiles = otherTargetFiles + targetFileNames

                    for (fileName in allTargetFiles) {
                        val file = fileTrackerRepository.getFileStatus(fileName, false)
                        when (file.type) {
                            FileType.NOT_CREATED -> {
                                emit(UseCaseResult.Failure(SdkError.FileNotCreated(file.fileNameWithPath, false)))
                                delay(1)
                            }
                            FileType.UNCHANGED -> {
                                emit(UseCaseResult.Success(FileSyncState.Unchanged(file)))
                            }
                            FileType.MODIFIED,
                            FileType.DELETED -> {
                                fileTrackerRepository.delete(file.fileNameWithPath, false)
                                emit(UseCaseResult.Success(FileSyncState.Changed(file)))
                                delay(1)
                            }
                            FileType.CREATED -> {
                                plainFiles.add(file)
                            }
                        }
                    }

                    // NothingToSync is emitted only when both lists are empty. If there are files
                    // but none are queued, no final state is emitted.
                    if (allFiles.isEmpty() && allTargetFiles.isEmpty()) {
                        emit(UseCaseResult.Success(FileSyncState.NothingToSync))
                    } else if (plainFiles.isNotEmpty()) {
                        // The cast throws ClassCastException for any other config type, and
                        // mapError turns that into Unsupported.
                        val challengeType =
                            (configurationRepository.get() as GeneralConfig).requestValidation.challengeType
                        val challengeData = resolveChallenge(challengeType)

                        // Send the files to the server
                        crashLogRepository.sendCrashLogs(CrashLogRequest(challengeData, plainFiles))

                        // Tracker entries are removed only after sendCrashLogs returns. If sending
                        // throws, the queued files stay tracked.
                        plainFiles.forEach { file ->
                            fileTrackerRepository.delete(file.fileNameWithPath, file.isBaseFile)
                            emit(UseCaseResult.Success(FileSyncState.SendToBackend(file)))
                            delay(1)
                        }
                    }
                } else {
                    // With the feature disabled, only Initial is emitted and no files are read.
                    emit(UseCaseResult.Success(FileSyncState.Initial))
                }
            } catch (e: Throwable) {
                emit(UseCaseResult.Failure(e.mapError()))
            }
        }
    }

    /**
     * Types without a case here map to Unknown.
     */
    private suspend fun Throwable.mapError(): SdkError {
        return when (this) {
            is ClassCastException -> SdkError.Unsupported
            is FlagsReader.FlagError.CanNotReadFlagException ->
                SdkError.CannotReadFeatureAvailability("crashLogs")
            is ProcessedFilesDataSource.TrackerError.QueryError ->
                SdkError.FileTrackerQueryError(fileName, reason)
            is ProcessedFilesDataSource.TrackerError.AccessError -> SdkError.FileTrackerAccessError
            is ProcessedFilesDataSource.TrackerError.InitError -> SdkError.FileTrackerInitError
            is ProcessedFilesDataSource.TrackerError.DeleteError ->
                SdkError.FileTrackerDeleteError(fileName, reason)
            is FileRepository.FileError.ListFilesError -> SdkError.FileListingError(reason)
            is FileRepository.FileError.ReadFileError -> SdkError.FileReadingError(reason)
            is ConfigurationRepository.ConfigurationException.LoadError ->
                SdkError.ConfigurationLoadError(reason)
            is AppChallengeRequestRepository.ChallengeRequestException.RequestError ->
                SdkError.ChallengeRequestError(reason)
            is ChallengeResolvingRepository.ChallengeResolvingException.ResolveError ->
                SdkError.ChallengeResolveError(reason)
            is CrashLogSenderRepository.FileStatusResult.FileStatusFailure -> processSendCrashLogError(this)
            is ChallengeSolvingException -> SdkError.ChallengeSolvingFailed
            else -> SdkError.Unknown
        }
    }

    private suspend fun resolveChallenge(
        repositoryChallengeType: ChallengeApiType
    ): Map<String, String> {
        // Only HashCash needs a solved challenge. Any other type sends an empty map.
        if (repositoryChallengeType != ChallengeApiType.HashCash) {
            return emptyMap()
        }
        val challenge = getChallengeRepository.invoke(ChallengeSource.Sample)

        // If the server asks for no challenge, the request carries an empty map.
        if (challenge.challengeFormat == ChallengeApiType.None) {
            return emptyMap()
        }

        // A missing seed id fails before solving is attempted, and mapError reports it as
        // ChallengeSolvingFailed.
        if (challenge.seedId == null) {
            throw ChallengeSolvingException("seedId", "Seed Id cannot be null")
        }

        val solvedChallenge = resolveChallengeRepository.solve(challenge)

        // All three entries are always present when a HashCash challenge is solved.
        return mapOf(
            "challenge_id" to challenge.challengeFormat.uuid,
            "challenge_result" to solvedChallenge,
            "challenge_seed_id" to challenge.seedId.toString()
        )
    }

    private suspend fun processSendCrashLogError(
        crashLogError: CrashLogSenderRepository.FileStatusResult.FileStatusFailure
    ): SdkError {
        // This `when` is the function's return value and has no `else`, so every TTPErrorCode must
        // be listed in one of the two groups. A new code has to be placed in a group before this
        // compiles.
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
                // For these codes, the tracker entries of the files listed in the failure's
                // metaData are deleted. The result is CrashLogRejected. If a delete throws
                // DeleteError, the error becomes
                // UpdateFileChangesErrorAfterInvalidCrashlogService, and any other throwable
                // becomes Unknown. Entries deleted before the failure stay deleted.
                try {
                    crashLogError.metaData.forEach {
                        fileTrackerRepository.delete(it.fileNameWithPath, it.isBaseFile)
                    }
                    SdkError.CrashLogRejected(crashLogError.errorCode)
                } catch (e: Throwable) {
                    when (e) {
                        is ProcessedFilesDataSource.TrackerError.DeleteError -> {
                            SdkError.UpdateFileChangesErrorAfterInvalidCrashlogService(
                                crashLogError.errorCode
                            )
                        }
                        else -> {
                            SdkError.Unknown
                        }
                    }
                }
            }
            // For these codes the tracker entries are left untouched. Only the error is reported.
            TTPErrorCode.Unauthorized,
            TTPErrorCode.RequestThrottledInternally,
            TTPErrorCode.RateLimitExceeded,
            TTPErrorCode.InternalServer,
            TTPErrorCode.Unavailable -> {
                SdkError.ImpossibleToSendCrashLogEvent(
                    crashLogError.errorCode
                )
            }
        }
    }
}
