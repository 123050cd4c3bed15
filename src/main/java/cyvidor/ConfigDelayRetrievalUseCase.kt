/*
 * Suspends for a delay taken from the stored general configuration, then reports an overlap-time
 * result. The initial path waits an adaptive delay and reports no overlap. The other path waits
 * the refresh interval and reports it as remaining overlap. Errors become failure outcomes, except
 * cancellation, which is rethrown.
 */
package cyvidor

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.init.TTPOrbuContext

class ConfigDelayRetrievalUseCase(
    private val generalConfigRepository: StoredConfigRepository,
    private val ttpOrbuContext: TTPOrbuContext,
    private val featureProviderRepository: FeatureFlags
) : ParamUseCase<ConfigDelayParams, OverlapTime, Outcome> {

    /**
     * Uses the defer interval of the first server config named CONFIGURATION, or 0 when none
     * matches.
     */
    private fun GeneralConfig.getServiceDeferInterval(): Int {
        return (serverConfigs.firstOrNull { it.name == ServerAPIType.CONFIGURATION })?.serviceDeferIntervalInSeconds ?: 0
    }

    override suspend fun execute(parameters: ConfigDelayParams): UseCaseResult<OverlapTime, Outcome> {
        return runCatching<UseCaseResult<OverlapTime, Outcome>> {
            // A non-GeneralConfig result makes this cast throw, which lands in getOrElse and maps
            // to Pending.
            val configuration = generalConfigRepository.get() as GeneralConfig

            if (parameters.useInitialDelay) {
                val perfScore = ttpOrbuContext.extraInfo.optAny("perfScore")
                val delayInMillis = getAdaptiveConfigDelay(
                    invalidRequestCount = perfScore,
                    serviceDeferInSeconds = configuration.getServiceDeferInterval(),
                    featureProviderRepository = featureProviderRepository
                )
                // delay is cancellable, and a cancellation here arrives as CancellationException,
                // which the error handler rethrows so the coroutine actually stops.
                delay(delayInMillis)
                UseCaseResult.Success(OverlapTime.NoOverlapTime)
            } else {
                val refreshIntervalMillis = configuration.configRefreshIntervalMillis
                delay(refreshIntervalMillis)
                // The interval just waited is reported back: for example, a 60000 ms refresh
                // yields RemainingOverlapTime(60000).
                UseCaseResult.Success(OverlapTime.RemainingOverlapTime(refreshIntervalMillis))
            }

        }.getOrElse { error ->
            if (error is CancellationException) throw error
            // Only a repository load error counts as a hard Failure; any other error, such as a
            // bad cast, maps to Pending.
            if (error is StoredConfigRepository.ConfigError.LoadError) {
                UseCaseResult.Failure(Outcome.Failure)
            } else {
                UseCaseResult.Failure(Outcome.Pending)
            }
        }
    }
}
