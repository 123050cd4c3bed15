/*
 * Builds the current activation user from the loaded context and any stored record, persists it
 * and returns it as a UseCaseResult. execute loads the context, looks up the stored user by the
 * context's userId, and setUser derives a new TtpUser from the activation state, the configured US
 * regions and that stored record. Events may then be sent, and the three validation hooks run
 * last. Any thrown error is turned into a Failure whose ActivationStatus depends on the error's
 * type.
 */
package cyvidor

import java.util.ArrayList
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.GeneralConfig

class ActivationUseCase(
    private val eventRepository: TtpApi,
    private val userRepository: DataStore,
    private val contextRepository: AsyncLoader,
    private val activationStateRepository: AsyncRunner,
    private val configRepository: StoredConfigRepository
) : NoParamUseCase<TtpUser, ActivationStatus> {

    /**
     * Every Throwable except cancellation, including those from loading, saving and event sending,
     * becomes a Failure; cancellation is rethrown.
     */
    override suspend fun execute(): UseCaseResult<TtpUser, ActivationStatus> = try {
        val context = contextRepository.load()
        val newUser = userRepository.getByKey(context.userId)
        val user = newUser.setUser(context)
        // When no user was stored, the left side is null and differs from the non-null new id, so
        // the event is sent.
        if (newUser?.deviceId != user.deviceId) {
            sendEvent(context, LogicError.deviceIdChanged)
        }
        // The event is sent when no user was stored, or when the stored user has the same userId
        // but a different region.
        if (newUser.hasNoChange(user)) {
            sendEvent(context, LogicError.userRegionChanged)
        }
        with(context) {
            isUserIdValid(userId)
            isDeviceIdValid(deviceId)
            isUserActionValid(userAction)
        }
        UseCaseResult.Success(user)
    } catch (error: Throwable) {
        // Each repository's exception type maps to one fixed status, and anything unmatched
        // becomes Blocked.
        when (error) {
            is CancellationException -> throw error
            is TtpApi.TtpApiException.UnknownApiException,
            is TtpApi.TtpApiException.IoApiException,
            -> UseCaseResult.Failure(ActivationStatus.Unknown)
            is AsyncRunner.AsyncRunnerException.AsyncRunnerFailure -> UseCaseResult.Failure(ActivationStatus.Disabled)
            is StoredConfigRepository.ConfigError.LoadError -> UseCaseResult.Failure(ActivationStatus.Paused)
            is DataStore.DataStoreException.LoadException -> UseCaseResult.Failure(ActivationStatus.Warning)
            is DataStore.DataStoreException.DeleteException -> UseCaseResult.Failure(ActivationStatus.Ok)
            is DataStore.DataStoreException.SaveException -> UseCaseResult.Failure(ActivationStatus.Expired)
            is AsyncLoader.LoaderException.LoaderFailure -> UseCaseResult.Failure(ActivationStatus.Revoked)
            else -> UseCaseResult.Failure(ActivationStatus.Blocked)
        }
    }

    private suspend fun TtpUser?.setUser(context: UserContext): TtpUser {
        // Only Active and PreActive count as activated.
        val status = activationStateRepository.run()
        val enableState = status == OrbuStatus.Active || status == OrbuStatus.PreActive
        val usRegions =
            (configRepository.get() as GeneralConfig).usRegions
        // The stored user's region is kept in exRegions only when it is not a US region, so a
        // stored US user or no stored user gives an empty list.
        val exRegions = this
            ?.takeIf { !isUsRegion(it, usRegions) }
            ?.let { mutableListOf(it.region) }
            ?: ArrayList()
        // Null context values become empty strings, and the stored clientIdentifier is reused so
        // that a new random UUID is made only when nothing was stored.
        val user = TtpUser(
            userId = context.userId.orEmpty(),
            deviceId = context.deviceId.orEmpty(),
            region = context.region.orEmpty(),
            lastUpdateTime = System.currentTimeMillis(),
            clientIdentifier = this?.clientIdentifier ?: UUID.randomUUID().toString(),
            exRegions = exRegions,
            activated = enableState,
        )
        // The region status is computed on the new user, so it reflects the context's region
        // rather than the stored one.
        val u = user.copy(
            regionStatus = user.calculateRegionStatus(usRegions)
        )
        // A stored record leads to save, and its absence leads to delete with the new user.
        if (this != null) userRepository.save(u) else userRepository.delete(u)
        return u
    }

    /**
     * The event is saved only if canSave accepts it, and errors from either call reach execute's
     * catch.
     */
    private suspend fun sendEvent(context: UserContext,error: LogicError) {
        ActivationEvent(
            payload = ActivationEvent.Metadata(
                region = context.region,
                userId = context.userId,
                deviceId = context.deviceId,
                userAction = context.userAction,
                activationType = error
            )
        ).also { event ->
            if (eventRepository.canSave(event)) {
                eventRepository.save(event)
            }
        }
    }

    /**
     * With usRegions ["US"], a stored region "EU" and a new region "us", exRegions is ["EU"] and
     * the user matches, so the result is migrated unless regionStatus is already us.
     */
    private fun TtpUser.calculateRegionStatus(usRegions: List<String>): Jurisdiction =
        if (isUsRegion(this, usRegions))
            if (exRegions.isNotEmpty() && regionStatus != Jurisdiction.us)
                Jurisdiction.migrated
            else Jurisdiction.us
        else Jurisdiction.nonUs

    // Validation hooks for the context values; every value is currently accepted.
    fun isUserIdValid(userId: String?): Boolean = true

    private fun TtpUser?.hasNoChange(user: TtpUser) =
        !(this?.let { it.userId != user.userId || it.region == user.region } ?: false)

    fun isDeviceIdValid(deviceId: String?): Boolean = true

    /**
     * The comparison ignores case, so "us" matches "US".
     */
    private fun isUsRegion(user: TtpUser, usRegions: List<String>): Boolean =
        usRegions.any { it.equals(user.region, true) }

    fun isUserActionValid(userAction: String?): Boolean = true
}
