/*
 * Wipes the SDK's local state in a fixed order: database, config and crash-log preferences, the
 * general and orbucode config managers, the runtime validator, the AppGraph and
 * InitializerProvider singletons, and finally active coroutines. Each step runs in its own
 * runCatching, and its failure is rethrown as a SystemErrorFailure naming that step. The throw
 * leaves the outer block, so later steps are skipped. The outer handler logs once and makes sure
 * callers only ever receive SystemErrorFailure.
 */
package cyvidor

import android.annotation.SuppressLint
import android.content.SharedPreferences
import ttp.orbu.sdk.app.domain.entity.cleanup.CleanUpSystemErrorType

class DefaultSystemCleaner(
    private val databaseManager: TtpDatabaseManager,
    private val configSharedPreferences: SharedPreferences,
    private val crashlogSharedPreferences: SharedPreferences,
    private val generalConfigHandler: ConfigManager,
    private val orbucodeConfigHandler: ConfigManager
) : CleanUpCallback {
    /**
     * Used as the log tag when reporting a failed cleanup.
     */
    private val tag = DefaultSystemCleaner::class.simpleName

    @SuppressLint("VisibleForTests")
    override fun cleanUp() {
        runCatching {
            // Each step is wrapped separately so the error type reported identifies exactly which
            // step failed, rather than one generic failure for the whole sequence.
            runCatching {
                databaseManager.deleteDatabase()
            }.onFailure {
                throw CleanUpCallback.CleanUpFailure.SystemErrorFailure(
                    CleanUpSystemErrorType.DeleteDatabase,
                    it
                )
            }

            runCatching {
                // commit() writes the cleared preferences synchronously, so they are already empty
                // when the later config resets run.
                configSharedPreferences.edit().clear().commit()
            }.onFailure {
                throw CleanUpCallback.CleanUpFailure.SystemErrorFailure(
                    CleanUpSystemErrorType.ClearConfigPreferences,
                    it
                )
            }

            runCatching {
                crashlogSharedPreferences.edit().clear().commit()
            }.onFailure {
                throw CleanUpCallback.CleanUpFailure.SystemErrorFailure(
                    CleanUpSystemErrorType.ClearCrashLogPreferences,
                    it
                )
            }

            runCatching {
                generalConfigHandler.clear()
            }.onFailure {
                throw CleanUpCallback.CleanUpFailure.SystemErrorFailure(
                    CleanUpSystemErrorType.ResetGeneralConfig,
                    it
                )
            }

            runCatching {
                orbucodeConfigHandler.clear()
            }.onFailure {
                throw CleanUpCallback.CleanUpFailure.SystemErrorFailure(
                    CleanUpSystemErrorType.ResetOrbucodeConfig,
                    it
                )
            }

            runCatching {
                // Runs before AppGraph.instance is replaced below; after that, this assignment
                // would reach the fresh graph instead of the old one.
                AppGraph.instance.validator = null
            }.onFailure {
                throw CleanUpCallback.CleanUpFailure.SystemErrorFailure(
                    CleanUpSystemErrorType.ClearRuntime,
                    it
                )
            }

            runCatching {
                AppGraph.instance = AppGraph()
            }.onFailure {
                throw CleanUpCallback.CleanUpFailure.SystemErrorFailure(
                    CleanUpSystemErrorType.CleanOldComponentInstance,
                    it
                )
            }

            runCatching {
                InitializerProvider.INSTANCE.reset()
            }.onFailure {
                throw CleanUpCallback.CleanUpFailure.SystemErrorFailure(
                    CleanUpSystemErrorType.CleanNewComponentInstance,
                    it
                )
            }

            runCatching {
                // Runs last, after all stored and in-memory state has been reset.
                CoroutinesManager.cancelAllJobs()
            }.onFailure {
                throw CleanUpCallback.CleanUpFailure.SystemErrorFailure(
                    CleanUpSystemErrorType.CancelActiveCoroutines,
                    it
                )
            }
        }.onFailure {
            // Errors reaching this handler come either from a step's onFailure, already typed, or
            // from anything thrown outside those wrappers.
            when (it) {
                is CleanUpCallback.CleanUpFailure.SystemErrorFailure -> {
                    SdkLogger.loge(
                        "Error while trying to clean up the system with code: ${it.errorType}",
                        tag,
                        it
                    )

                    // Rethrown as is so the step-specific error type reaches the caller.
                    throw it
                }
                else -> {
                    val errorType = CleanUpSystemErrorType.Unknown
                    SdkLogger.loge(
                        "Error while trying to clean up the system with code: $errorType",
                        tag,
                        it
                    )
                    // Any other throwable is wrapped with the Unknown type, keeping the original
                    // as the cause.
                    throw CleanUpCallback.CleanUpFailure.SystemErrorFailure(errorType, it)
                }
            }
        }
    }
}
