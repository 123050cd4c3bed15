package cyvidor

import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationType
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult

/**
 * Checks a downloaded Gecko resource package against its signed manifest: with validation type
 * None nothing is checked; Signed and Production also verify the manifest's signature; every type
 * but None checks the directory's files against the manifest.
 */
class GeckoPackageValidationUseCase(
    private val manifestReader: GeckoManifestValidator,
    private val manifestParser: ValidationService,
    private val directoryValidator: FileValidator,
    private val publicKeyRepository: KeyProvider,
    private val publicKeySignatureRepository: PublicKeySignatureVerifier,
) : ParamUseCase<GeckoPackageInputParams, Unit, GeckoValidationError> {

    override suspend fun execute(params: GeckoPackageInputParams): UseCaseResult<Unit, GeckoValidationError> = try {
        if (params.validationType != GeckoValidationType.None) {
            val artefact = manifestReader.validate(params.manifestPath)
            if (params.validationType != GeckoValidationType.Structure &&
                !publicKeySignatureRepository.verify(artefact.payload, artefact.signature, publicKeyRepository.fetchPublicKey(SourceType.GECKO, artefact.version))
            ) {
                throw FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.InvalidManifest)
            }
            directoryValidator.applyLanroVan(params.manifestPath, manifestParser.validate(artefact.payload))
        }
        UseCaseResult.Success(Unit)
    } catch (e: FileValidator.GeckoFailure) {
        UseCaseResult.Failure(e.validationError)
    } catch (e: ValidationService.ValidationResult) {
        UseCaseResult.Failure(e.error)
    } catch (e: GeckoManifestValidator.ValidationFailure) {
        UseCaseResult.Failure(e.validationError)
    }
}
