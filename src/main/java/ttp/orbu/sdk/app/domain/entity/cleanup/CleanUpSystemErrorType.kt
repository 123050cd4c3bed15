package ttp.orbu.sdk.app.domain.entity.cleanup

/**
 * The clean-up step that failed.
 */
enum class CleanUpSystemErrorType {
    DeleteDatabase,
    ClearConfigPreferences,
    ClearCrashLogPreferences,
    ResetGeneralConfig,
    ResetOrbucodeConfig,
    ClearRuntime,
    CleanOldComponentInstance,
    CleanNewComponentInstance,
    CancelActiveCoroutines,
    Unknown,
}
