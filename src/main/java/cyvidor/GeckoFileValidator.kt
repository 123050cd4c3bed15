/*
 * Checks a directory against a manifest of expected files. It walks every file under the root and
 * skips top-level sandbox manifests. Each remaining file's root-relative path is looked up in the
 * manifest's entries, and its size and hash are compared in that order. A final count check
 * catches manifest entries whose files are absent. Every failure is logged, then surfaced as an
 * InvalidGecko error.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.NoSuchAlgorithmException

/**
 * allowSandbox also lets the unsigned top-level sandbox manifest be skipped during the walk.
 */
class GeckoFileValidator(private val allowSandbox: Boolean = false) : FileValidator {
    private val tag = GeckoFileValidator::class.simpleName

    override suspend fun applyLanroVan(path: String, manifest: GeckoManifest) {
        runCatching {
            // Counts files that matched an entry, so entries with no file on disk can be detected
            // after the walk.
            var validEntries = 0

            File(path)
                .walk()
                .forEach {
                    if (it.isFile && !it.isSandboxManifest(path)) {
                        val fileEntry =
                            manifest.getFileEntries()[it.absolutePath.substring("$path${File.separator}".length)]

                        // Any file not listed in the manifest fails the whole check; the size is
                        // tested before the hash.
                        if (fileEntry == null)
                            throw FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.DirectoryContentsDoNotMatch)
                        else if (it.length() != fileEntry.fileSize)
                            throw FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.SizeDoesNotMatch)
                        else if (it.hashFile != fileEntry.fileHash)
                            throw FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.HashDoesNotMatch)

                        validEntries++
                    }
                }

            // Example: a manifest with 3 entries and 2 matching files on disk gives 2 != 3, so a
            // listed file is missing.
            if (manifest.getFileEntries().size != validEntries)
                throw FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.DirectoryContentsDoNotMatch)
        }.onFailure {
            SdkLogger.loge("Error while validating file entries: $path ${it.message ?: ""}", tag, it)

            // GeckoFailure from the checks above passes through; I/O and access errors during the
            // walk map to PathDoesNotExist.
            when(it) {
                is FileValidator.GeckoFailure -> throw it
                is FileNotFoundException,
                is NullPointerException,
                is IOException,
                is SecurityException,
                is UnsupportedOperationException -> {
                    throw FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.PathDoesNotExist)
                }
                else -> throw when(it) {
                    is NoSuchAlgorithmException -> FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.UnableToComputeHash)
                    else -> FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.PathDoesNotExist)
                }
            }
        }
    }

    // Top-level sandbox manifests are skipped only when allowed; the signed one is always skipped.
    private fun File.isSandboxManifest(gameName: String) =
        allowSandbox && (name == "manifest-sandbox.json" || name == "manifest-sandbox-signed.json")
                && absolutePath == "$gameName${File.separator}$name"
                || (name == "manifest-sandbox-signed.json" && absolutePath == "$gameName${File.separator}$name")
}
