/*
 * Reads a signed manifest JSON file from a directory, parses it into a SignedArtefact and accepts
 * it only when its type is GECKO. validate builds the file path, checks that a regular file
 * exists, memory-maps the file read-only, decodes it as UTF-8 and hands the text to the
 * SignedArtefact deserializer. Each failure, including the validation errors thrown here, is
 * logged and then rethrown as a ValidationFailure.
 */
package cyvidor

import java.io.File
import java.io.IOException
import java.nio.CharBuffer
import java.nio.MappedByteBuffer
import java.nio.ReadOnlyBufferException
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardOpenOption

import org.json.JSONException

import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError

class GeckoManifestReader : GeckoManifestValidator {

    private val tag = GeckoManifestReader::class.simpleName

    override suspend fun validate(geckoPath: String): SignedArtefact {
        return try {
            // The manifest file name is fixed, so geckoPath must be the directory that holds it.
            val pathToFile = Paths.get(
                "$geckoPath${File.separator}manifest-sandbox-signed.json"
            )
            // A missing path and a directory both give PathDoesNotExist.
            if (!Files.exists(pathToFile) || !(Files.isRegularFile(pathToFile))) {
                throw GeckoManifestValidator.ValidationFailure.Invalid(GeckoValidationError.PathDoesNotExist)
            }
            // The whole file is mapped from offset 0 to its current size, and use closes the
            // channel once the text is decoded.
            val signedArtefact = FileChannel.open(
                pathToFile, StandardOpenOption.READ
            ).use { fileChannel: FileChannel ->
                val mappedByteBuffer: MappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size())
                val charBuffer: CharBuffer = StandardCharsets.UTF_8.decode(mappedByteBuffer)
                charBuffer.toString()
            }.let(SignedArtefact.DESERIALIZER::parse)

            if (signedArtefact.artefactType != SourceType.GECKO) {
                throw GeckoManifestValidator.ValidationFailure.Invalid(GeckoValidationError.InvalidManifest)
            }

            signedArtefact

        } catch (exception: Throwable) {
            val stringBuilder = StringBuilder()
                .append("Error while getting Manifest from path:")
                .append(geckoPath)
                .append(" ")
                .append(exception.message ?: "")
            SdkLogger.loge(stringBuilder.toString(), tag, exception)
            // A ValidationFailure thrown above is rethrown unchanged, IllegalArgumentException and
            // JSONException become UnableToBuildManifest, and any other throwable becomes
            // InvalidManifest.
            throw when (exception) {
                is GeckoManifestValidator.ValidationFailure -> exception
                is IllegalArgumentException,
                is JSONException -> GeckoManifestValidator.ValidationFailure.Invalid(GeckoValidationError.UnableToBuildManifest)
                is IOException,
                is SecurityException,
                is UnsupportedOperationException,
                is ReadOnlyBufferException -> GeckoManifestValidator.ValidationFailure.Invalid(GeckoValidationError.InvalidManifest)
                else -> GeckoManifestValidator.ValidationFailure.Invalid(GeckoValidationError.InvalidManifest)
            }
        }
    }

}
