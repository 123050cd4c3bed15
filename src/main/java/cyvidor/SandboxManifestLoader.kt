/*
 * Loads a fixed signed manifest file from a given directory and parses it into a SignedArtefact.
 * It accepts the result only when its type is GECKO. Every failure is logged and comes out as a
 * ValidationFailure.Invalid whose reason depends on the kind of error.
 */
package cyvidor

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

import org.json.JSONException

import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError

class SandboxManifestLoader : GeckoManifestValidator {

    private val tag = SandboxManifestLoader::class.simpleName

    override suspend fun validate(path: String): SignedArtefact = try {
        // For example, the path /data/x becomes /data/x/manifest-sandbox-signed.json, joined with
        // the platform separator.
        val signedArtefactPath = "$path${File.separator}manifest-sandbox-signed.json"
        // A directory with that name fails this check and is reported as PathDoesNotExist.
        if (File(signedArtefactPath).run { exists() && isFile }) {
            // Reads the whole file as UTF-8, and use closes the stream even if reading throws.
            val signedArtefact = SignedArtefact.DESERIALIZER.parse(
                FileInputStream(File(signedArtefactPath)).use { inputStream ->
                    inputStream.readBytes().toString(Charsets.UTF_8)
                }
            )
            // A parsed artefact of any other type is rejected as InvalidManifest.
            signedArtefact.takeIf { it.artefactType == SourceType.GECKO }
                ?: throw GeckoManifestValidator.ValidationFailure.Invalid(GeckoValidationError.InvalidManifest)
        } else {
            throw GeckoManifestValidator.ValidationFailure.Invalid(GeckoValidationError.PathDoesNotExist)
        }
    } catch (throwable: Throwable) {
        // A throwable without a message is logged with an empty suffix.
        val msg = throwable.message ?: ""
        SdkLogger.loge("Error while getting Manifest from path:$path $msg", tag, throwable)
        // ValidationFailure is rethrown unchanged so that reasons set in the try block survive. A
        // missing file or NullPointerException maps to PathDoesNotExist, and argument or JSON
        // errors map to UnableToBuildManifest. All other throwables map to InvalidManifest.
        when (throwable) {
            is GeckoManifestValidator.ValidationFailure -> throw throwable
            is FileNotFoundException, is NullPointerException -> throw GeckoManifestValidator.ValidationFailure.Invalid(
                GeckoValidationError.PathDoesNotExist
            )
            is IllegalArgumentException, is JSONException -> throw GeckoManifestValidator.ValidationFailure.Invalid(GeckoValidationError.UnableToBuildManifest)
            is IOException, is SecurityException, is UnsupportedOperationException -> throw GeckoManifestValidator.ValidationFailure.Invalid(
                GeckoValidationError.InvalidManifest
            )
            else -> throw GeckoManifestValidator.ValidationFailure.Invalid(GeckoValidationError.InvalidManifest)
        }
    }
}
