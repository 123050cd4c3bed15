/*
 * Closed set of crash-log results. Cases without details are singleton objects. The other cases
 * are data classes that carry the config type, feature, path, error code or challenge failure
 * involved. Because the class is sealed, a when over it can be exhaustive without an else branch.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.constants.TTPErrorCode

sealed class CrashLogOutcome {
    data class ConfigNotAvailable(val configType: ConfigType) : CrashLogOutcome()
    object Unsupported : CrashLogOutcome() {}
    data class CannotReadFeatureAvailability(val feature: String) : CrashLogOutcome()
    /**
     * isFolder tells whether path names a folder or a file; the next two cases carry the same
     * pair.
     */
    data class InvalidLocationState(val path: String, val isFolder: Boolean) : CrashLogOutcome()
    data class CantDetectLocationChanges(val path: String, val isFolder: Boolean) : CrashLogOutcome()
    data class UpdateFileChangesError(val path: String, val isFolder: Boolean) : CrashLogOutcome()
    data class CannotListAllFolder(val path: String) : CrashLogOutcome()
    data class CannotListAllFiles(val path: String) : CrashLogOutcome()
    object NotInitialized : CrashLogOutcome()
    object Unknown : CrashLogOutcome()
    data class UpdateFileChangesErrorAfterInvalidCrashlogService(val ttpErrorCode: TTPErrorCode) :
        CrashLogOutcome()

    /**
     * Data classes compare by value, so two results with equal error codes are equal.
     */
    data class GetChallengeError(val ttpErrorCode: TTPErrorCode) : CrashLogOutcome()
    data class ChallengeResolveError(val error: ChallengeFailure) : CrashLogOutcome()
    object Timeout : CrashLogOutcome()
    data class ImpossibleToSendCrashLogEvent(val ttpErrorCode: TTPErrorCode) : CrashLogOutcome()
    object Cancelled : CrashLogOutcome()
    data class InvalidCrashlogService(val ttpErrorCode: TTPErrorCode) : CrashLogOutcome()
}
