/*
 * Checks a directory on disk against a gecko manifest, so that it holds exactly the manifest's
 * files with matching sizes and hashes. It walks the tree and matches each regular file to a
 * manifest entry by its path relative to the root. It then compares the number of files that
 * matched with the number of manifest entries. Any failure is logged and rethrown as a
 * GeckoFailure.
 */
package cyvidor

import java.io.File
import java.io.IOException
import java.nio.ReadOnlyBufferException
import java.nio.file.Files
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.Paths
import java.security.NoSuchAlgorithmException
import kotlin.io.path.name

import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError

/**
 * Validates the files of a gecko directory against the entries of its manifest
 *
 * @param sandbox A flag to also skip "manifest-sandbox.json" at the root of the directory;
 * "manifest-sandbox-signed.json" at the root is always skipped
 */
class GeckoDirectoryValidator(
    private val sandbox: Boolean = false,
) : FileValidator {
    private val logTag = GeckoDirectoryValidator::class.simpleName

    override suspend fun applyLanroVan(
        path: String,
        manifest: GeckoManifest
    ) {
        // runCatching also catches the GeckoFailure thrown inside, so onFailure has to pass those
        // through unchanged.
        runCatching {
            val fileCount: Int = run {
                var validFileCount = 0
                // use closes the walk stream even when a check throws partway through the tree.
                Files.walk(Paths.get(path)).use { walkStream ->
                val walkIterator = walkStream.iterator()
                while (walkIterator.hasNext()) {
                    val currentPath = walkIterator.next()
                    val isFile = Files.isRegularFile(currentPath)
                    val isManifest = isSandboxManifest(currentPath, path)
                    // Directories are skipped here, and so are the sandbox manifests that sit at
                    // the root.
                    if (!isFile || isManifest) { continue }
                    // Strips the root and one separator to get the manifest key, e.g. root
                    // "/data/gecko" and file "/data/gecko/js/a.js" give "js/a.js"; this relies on
                    // the absolute path starting with path.
                    val relativePath = currentPath.toAbsolutePath().toString()
                        .substring(path.length + File.separator.length)

                    val fileEntry = manifest.getFileEntries()[relativePath]

                    // A file on disk that has no entry in the manifest fails at once as an extra
                    // file.
                    if (fileEntry == null) {
                        throw FileValidator.GeckoFailure.InvalidGecko(
                            GeckoValidationError.DirectoryContentsDoNotMatch
                        )
                    }

                    if (Files.size(currentPath) != fileEntry.fileSize) {
                        throw FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.SizeDoesNotMatch)
                    }

                    // Runs only after the size matches, so no hash is computed for files whose
                    // size is already wrong.
                    if (currentPath.hashFile != fileEntry.fileHash) {
                        throw FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.HashDoesNotMatch)
                    }

                    validFileCount++
                }
                }
                validFileCount
            }

            // Each counted file matched a distinct key, so equal sizes mean every manifest entry
            // was found; a smaller count means files are missing.
            if (manifest.getFileEntries().size != fileCount) {
                throw FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.DirectoryContentsDoNotMatch)
            }

        }.onFailure { fail ->
            val exceptionMessage = fail.message ?: ""
            SdkLogger.loge("Error while validating file entries: $path $exceptionMessage", logTag, fail)
            // Maps I/O and access errors, and anything not listed, to PathDoesNotExist, and
            // NoSuchAlgorithmException to UnableToComputeHash, so callers only ever see
            // GeckoFailure.
            throw when (fail) {
                is FileValidator.GeckoFailure -> fail
                is NoSuchFileException, is IOException, is SecurityException, is UnsupportedOperationException,
                is ReadOnlyBufferException ->
                    FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.PathDoesNotExist)
                is NoSuchAlgorithmException ->
                    FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.UnableToComputeHash)
                else -> FileValidator.GeckoFailure.InvalidGecko(GeckoValidationError.PathDoesNotExist)
            }
        }
    }

    /**
     * Only direct children of subpath count. A manifest with the same name deeper in the tree is
     * validated like any other file.
     */
    private fun isSandboxManifest(path: Path, subpath: String): Boolean {
        val isSandboxManifest =
            sandbox && (path.name == "manifest-sandbox.json" ||
                    path.name == "manifest-sandbox-signed.json") &&
                    path.toAbsolutePath().toString() == "$subpath${File.separator}${path.name}"

        // The signed sandbox manifest is skipped even when sandbox is false.
        val isSignedSandboxManifest =
            path.name == "manifest-sandbox-signed.json" &&
                    path.toAbsolutePath().toString() == "$subpath${File.separator}${path.name}"

        return (isSandboxManifest || isSignedSandboxManifest)
    }
}
