/*
 * Refreshes the stored general configuration from a fetched, signed artifact. execute reads the
 * current GeneralConfig and the activation state, fetches the artifact, gets a key for its
 * version, verifies the payload against its signature, parses it and saves it only when its
 * version differs. The current config must be read first, since its refresh flag and version steer
 * the later branches. Each listed exception type thrown along the way maps to its own
 * SdkConfigState inside a Failure.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.GeneralConfig

class GetExternalGeneralConfigUseCase(
    private val configArtefactRepository: ConfigStore,
    private val getConfigArtefactRepository: ConfigFetcher,
    private val publicKeyRepository: KeyProvider,
    private val publicKeySignatureRepository: PublicKeySignatureVerifier,
    private val configurationRepository: StoredConfigRepository,
    private val configParserRepository: ConfigRepository,
    private val activationStateRepository: AsyncRunner,
    private val sharedPreferenceConfigListener: SharedPreferenceConfigListener
) : NoParamUseCase<ConfigEvent, SdkConfigState> {
    /**
     * Never throws. Every Throwable becomes a Failure carrying a SdkConfigState.
     */
    override suspend fun execute(): UseCaseResult<ConfigEvent, SdkConfigState> {
        return try {
            // A stored config that is not a GeneralConfig throws ClassCastException, which ends in
            // SdkConfigState.Unavailable.
            val generalConfig = configurationRepository.get() as GeneralConfig
            val activationState = activationStateRepository.run()

            // While inactive, only refresh when the current config allows it
            if (activationState == OrbuStatus.InActive &&
                !generalConfig.refreshConfigOnInactiveState) {
                // Nothing is fetched here, and the result is a Success carrying ConfigFailed
                // rather than a Failure.
                return UseCaseResult.Success(ConfigEvent.ConfigFailed)
            }

            val configArtifact = getConfigArtefactRepository.fetch()
            // The key is looked up per artifact version, so the artifact must be fetched before
            // it.
            val keyHash = publicKeyRepository
                .fetchPublicKey(SourceType.CONFIG, configArtifact.version)
            val shouldUpdateToNewConfig = publicKeySignatureRepository.verify(
                configArtifact.payload,
                configArtifact.signature,
                keyHash
            )

            // A false verification result ends here with Failed before any parsing; an exception
            // thrown by verify instead lands in the catch block.
            if (!shouldUpdateToNewConfig) {
                return UseCaseResult.Failure(SdkConfigState.Failed)
            }

            // A null parse result throws NullPointerException through !!, which the catch turns
            // into Unavailable.
            val newConfig = configParserRepository.fetchConfig(configArtifact.payload)!!

            // Equal versions, for example 3 and 3, give ConfigReset and write nothing; 3 and 4
            // take the save branch.
            val configNeedsReset = generalConfig.version == newConfig.version

            if (configNeedsReset) {
                UseCaseResult.Success(ConfigEvent.ConfigReset)
            } else {
                // Artifact storage, listener notice and config storage run in this order, so a
                // SaveError at the last step leaves the artifact already saved and yields
                // Updating.
                configArtefactRepository.saveConfig(configArtifact, ConfigType.General)
                sharedPreferenceConfigListener.onConfigSaved(ConfigType.General)
                configurationRepository.save(newConfig)
                UseCaseResult.Success(ConfigEvent.ConfigUpdated(newConfig))
            }
        } catch (e: Throwable) {
            val errorState = when (e) {
                is StoredConfigRepository.ConfigError.LoadError -> SdkConfigState
                    .CannotRetrieveCurrentConfig(e.type)

                is AsyncRunner.AsyncRunnerException -> SdkConfigState.Idle
                is ConfigStore.ConfigStoreException.ConfigSaveException -> SdkConfigState.Empty
                is ConfigFetcher.ConfigFailure.InvalidConfigFailure -> SdkConfigState.Loading
                is KeyProvider.ThrowableWrapper.GenericThrowableWrapper -> SdkConfigState.Offline
                is PublicKeySignatureVerifier.VerifierException.VerificationFailedException ->
                    SdkConfigState.Timeout

                is ConfigRepository.ConfigFailureException.ConfigTypeException ->
                    SdkConfigState.Disabled
                is StoredConfigRepository.ConfigError.SaveError -> SdkConfigState.Updating
                else -> SdkConfigState.Unavailable
            }
            UseCaseResult.Failure(errorState)
        }
    }
}
