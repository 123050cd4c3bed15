package cyvidor

import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.ConfigType

/**
 * Applies the config of [configType] kept on the device before any remote fetch: the artefact
 * saved from the last fetch, else the one the host app ships. Its signature is checked, then the
 * payload is parsed and saved to [configurationRepository]. Without a verified local artefact the
 * store keeps its default config and the result is a Failure.
 */
class SetLocalConfigUseCase(
    private val configType: ConfigType,
    private val builtInConfigStore: ConfigStore,
    private val localConfigStore: ConfigStore,
    private val publicKeyRepository: KeyProvider,
    private val publicKeySignatureRepository: PublicKeySignatureVerifier,
    private val configurationRepository: StoredConfigRepository,
    private val configParserRepository: ConfigRepository,
) : NoParamUseCase<ConfigEvent, Throwable> {

    override suspend fun execute(): UseCaseResult<ConfigEvent, Throwable> = try {
        val store = if (localConfigStore.isEnabled(configType)) localConfigStore else builtInConfigStore
        val artefact = store.loadConfig(configType)
        val publicKey = publicKeyRepository.fetchPublicKey(SourceType.CONFIG, artefact.version)
        if (!publicKeySignatureRepository.verify(artefact.payload, artefact.signature, publicKey)) {
            UseCaseResult.Failure(PublicKeySignatureVerifier.VerifierException.VerificationFailedException(SecurityException("Invalid signature of local $configType config")))
        } else {
            val config = configParserRepository.fetchConfig(artefact.payload) ?: throw IllegalStateException("Empty local $configType config")
            configurationRepository.save(config)
            UseCaseResult.Success(ConfigEvent.ConfigUpdated(config))
        }
    } catch (e: Throwable) {
        UseCaseResult.Failure(e)
    }
}
