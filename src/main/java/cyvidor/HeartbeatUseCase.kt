/*
 * Builds and saves one heartbeat event, then rewrites the region of every migrated user. A probe
 * HeartbeatCheckEvent is shown to canSave first; a refusal ends the run early as success.
 * Otherwise the stored users are split by region status, both configs are loaded, and a report is
 * built from the latest user and the configured field mask. Any throwable is caught and mapped to
 * a failure state by the type of its cause.
 */
package cyvidor

import java.util.Date
import java.util.UUID

import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig

class HeartbeatUseCase(
    private val eventRepository: TtpApi,
    private val userRepository: DataStore,
    private val generalConfigRepository: StoredConfigRepository,
    private val orbuCodeConfigRepository: StoredConfigRepository,
) : NoParamUseCase<ConfigState, ConfigurationState> {

    override suspend fun execute(): UseCaseResult<ConfigState, ConfigurationState> {
        return try {
            val occurredAt = Date()

            // The probe shares occurredAt with the real event, and a false answer returns
            // ConfigIdle before any user or config is read.
            if (!eventRepository.canSave(createEvent(date = occurredAt))) {
                return UseCaseResult.Success(ConfigState.ConfigIdle)
            }

            val users = userRepository.listAll()

            // Matching is case-insensitive on the status name, so a user whose regionStatus is
            // null or has any other name lands in none of the three lists.
            val us = users.filter { it.regionStatus?.name?.lowercase() == "us" }
            val nonUs = users.filter { it.regionStatus?.name?.lowercase() == "nonus" }
            val migrated = users.filter { it.regionStatus?.name?.lowercase() == "migrated" }

            // A wrong stored type throws ClassCastException, whose cause does not match any branch
            // below, so the run ends as Failed.
            val generalConfig = generalConfigRepository.get() as GeneralConfig
            val orbuCodeConfig = orbuCodeConfigRepository.get() as OrbuCodeConfig

            val heartbeatGenericData = ReportField.fromMask(generalConfig.heartbeatGenericData)

            // This check runs after the lists and configs are loaded, so a missing latest user
            // still costs those reads.
            val user = userRepository.getLatest() ?: return UseCaseResult.Failure(
                ConfigurationState.Expired
            )

            // Null values are dropped first, which is what keeps the non-null assertion in
            // mapValues from throwing.
            val genericDataMap = ReportField.buildReport(
                heartbeatGenericData, user, generalConfig, orbuCodeConfig
            ).filterValues { it != null }.mapValues { it.value!! }

            val heartbeatMetadata = HeartbeatEvent.Metadata(
                userId = user.userId,
                deviceId = user.deviceId,
                region = user.region,
                usAccounts = us,
                nonUsAccounts = nonUs,
                migratedAccounts = migrated,
                heartbeatGenericDataMap = genericDataMap,
                clientIdentifier = user.clientIdentifier
            )
            val heartbeatEvent = HeartbeatEvent(
                UUID.randomUUID(),
                occurredAt,
                heartbeatMetadata
            )

            eventRepository.save(event = heartbeatEvent)

            // Migrated users are stored as US once the heartbeat has been sent
            migrated.forEach {
                it.regionStatus = Jurisdiction.us

                // Each user is saved separately, so a failure partway leaves the earlier users
                // already rewritten to US.
                userRepository.save(user = it)
            }

            UseCaseResult.Success(ConfigState.ConfigLoading)
        } catch (error: Throwable) {
            // Branching is on error.cause, not error, so one of these exceptions only matches when
            // it arrives wrapped inside another throwable.
            when (error.cause) {
                is TtpApi.TtpApiException.IoApiException,
                is TtpApi.TtpApiException.UnknownApiException -> {
                    UseCaseResult.Failure(ConfigurationState.Idle)
                }

                is DataStore.DataStoreException.ListException -> {
                    UseCaseResult.Failure(ConfigurationState.Ready)
                }

                is DataStore.DataStoreException.WriteException -> {
                    UseCaseResult.Failure(ConfigurationState.Loading)
                }

                is StoredConfigRepository.ConfigError.LoadError -> {
                    // The cast repeats the type check because cause is an open property and cannot
                    // be smart-cast.
                    UseCaseResult.Failure(
                        ConfigurationState.InvalidConfiguration(
                            (error.cause as StoredConfigRepository.ConfigError.LoadError).type
                        )
                    )
                }

                else -> {
                    UseCaseResult.Failure(ConfigurationState.Failed)
                }
            }
        }
    }

    fun createEvent(date: Date): HeartbeatCheckEvent {
        return HeartbeatCheckEvent(date = date)
    }

    class HeartbeatCheckEvent(
        private val date: Date,
    ) : EventEnvelope<Payload> {

        override val id: UUID = UUID.randomUUID()
        private val type: String = "heartbeat"
        /**
         * Retention is one week in milliseconds: 3,600,000 × 24 × 7 = 604,800,000.
         */
        private val retention: SamplingStrategy = SamplingStrategy.Timed(3600_000L * 24 * 7)
        private val origin = EmptyHeartbeatLabel()
        /**
         * The label's id getter returns its type, so category and appVersion carry the same
         * string.
         */
        override val category = origin.id
        override val metadata: SamplingStrategy = retention
        override val sessionId: String = type
        override val payload = origin
        override val deviceId = "android"
        override val appVersion = origin.type
        override val createdAt: Date = date

        class EmptyHeartbeatLabel : Payload {
            override val id: String
                get() = type
            override val type: String = ""
        }

    }
}
