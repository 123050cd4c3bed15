package cyvidor

import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig

/**
 * Use case for getting external orbucode configuration.
 *
 * @property configArtefactRepository Repository for storing configuration artefacts.
 * @property getConfigArtefactRepository Repository for fetching configuration artefacts.
 * @property publicKeyRepository Repository for fetching public keys.
 * @property publicKeySignatureRepository Repository for verifying the signature of configuration payloads.
 * @property orbucodeConfigurationRepository Repository for storing and retrieving the Orbu code configuration.
 * @property generalConfigRepository Repository for retrieving general configuration.
 * @property configParserRepository Repository for parsing configuration payloads.
 * @property activationStateRepository Repository for reading the activation state.
 * @property sharedPreferenceConfigListener Listener notified when a configuration is saved.
 */
class GetExternalOrbucodeConfigUseCase(
	private val configArtefactRepository: ConfigStore,
	private val getConfigArtefactRepository: ConfigFetcher,
	private val publicKeyRepository: KeyProvider,
	private val publicKeySignatureRepository: PublicKeySignatureVerifier,
	private val orbucodeConfigurationRepository: StoredConfigRepository,
	private val generalConfigRepository: StoredConfigRepository,
	private val configParserRepository: ConfigRepository,
	private val activationStateRepository: AsyncRunner,
	private val sharedPreferenceConfigListener: SharedPreferenceConfigListener,
) : NoParamUseCase<ConfigEvent, SdkConfigState> {
	@Suppress("TooGenericExceptionCaught", "SwallowedException")
	override suspend fun execute(): UseCaseResult<ConfigEvent, SdkConfigState> {
		return try {
			// A stored config of another type throws ClassCastException, which the catch maps to
			// Unavailable.
			val configState = orbucodeConfigurationRepository.get() as OrbuCodeConfig
			val oldVersion = configState.version
			val generalConfig = generalConfigRepository.get() as GeneralConfig
			val activationState = activationStateRepository.run()

			// While inactive, fetching is skipped unless general config allows refresh; that skip
			// returns Success with ConfigFailed, not a Failure.
			if (activationState != OrbuStatus.InActive || generalConfig.refreshConfigOnInactiveState) {
				val remoteConfigArtefact = getConfigArtefactRepository.fetch()
				val publicKey =
					publicKeyRepository
						.fetchPublicKey(
							SourceType.CONFIG,
							remoteConfigArtefact.version,
						)
				val isConfigAuthentic =
					publicKeySignatureRepository.verify(
							remoteConfigArtefact.payload,
							remoteConfigArtefact.signature,
							publicKey,
						)

				// The payload reaches the parser only after its signature verifies against the key
				// for its version number, so unverified content is never parsed or stored.
				if (isConfigAuthentic) {
					val orbucodeConfigurationState =
						configParserRepository.fetchConfig(
							remoteConfigArtefact.payload,
						)!!

					val newVersion = orbucodeConfigurationState.version

					// Only a changed version is persisted; an equal version leaves the stored
					// artefact and configuration untouched, even if the payload differs.
					if (oldVersion != newVersion) {
						// The order is raw artefact, listener, then parsed config; a throw in a
						// later step leaves earlier steps done.
						configArtefactRepository.saveConfig(
							remoteConfigArtefact,
							ConfigType.OrbuCode,
						)
						sharedPreferenceConfigListener.onConfigSaved(
							ConfigType.OrbuCode,
						)

						orbucodeConfigurationRepository.save(
							orbucodeConfigurationState,
						)

						UseCaseResult.Success(
							ConfigEvent.ConfigUpdated(
								config = orbucodeConfigurationState
							),
						)
					} else {
						UseCaseResult.Success(
							ConfigEvent.ConfigReset,
						)
					}
				} else {
					UseCaseResult.Failure(
						error = SdkConfigState.Failed,
					)
				}
			} else {
				UseCaseResult.Success(
					ConfigEvent.ConfigFailed,
				)
			}
		} catch (exception: Throwable) {
			// A ConfigTypeException is reported as success, not failure: the currently stored
			// configuration comes back as ConfigUpdated, so callers still receive a config.
			if (exception is ConfigRepository.ConfigFailureException.ConfigTypeException) {
				// Fall back to the currently stored configuration
				val configState =
					orbucodeConfigurationRepository.get() as OrbuCodeConfig

				UseCaseResult.Success(
					ConfigEvent.ConfigUpdated(
						config = configState
					),
				)
			} else {
				UseCaseResult.Failure(
					error = exception.mapToConfigState(),
				)
			}
		}
	}

	/**
	 * Unlisted exceptions map to Unavailable.
	 */
	private fun Throwable.mapToConfigState(): SdkConfigState {
		return when (this) {
			is AsyncRunner.AsyncRunnerException.AsyncRunnerFailure -> {
				SdkConfigState.Idle
			}
			is PublicKeySignatureVerifier.VerifierException.VerificationFailedException -> {
				SdkConfigState.Timeout
			}
			is ConfigFetcher.ConfigFailure.InvalidConfigFailure -> {
				SdkConfigState.Loading
			}
			is KeyProvider.ThrowableWrapper.GenericThrowableWrapper -> {
				SdkConfigState.Offline
			}
			is ConfigStore.ConfigStoreException.ConfigSaveException -> {
				SdkConfigState.Empty
			}
			is StoredConfigRepository.ConfigError.SaveError -> {
				SdkConfigState.Updating
			}
			is StoredConfigRepository.ConfigError.LoadError -> {
				SdkConfigState.CannotRetrieveCurrentConfig(this.type)
			}
			else -> SdkConfigState.Unavailable
		}
	}
}
