package cyvidor

import android.util.Base64
import org.json.JSONObject
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoPackageType
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError

/**
 * Parses and builds a manifest for a `Gecko` bundle
 */
class GeckoManifestParser : ValidationService {
    /**
     * General tag to be used with the logger
     */
    @JvmField val tag = GeckoManifestParser::class.simpleName
    /**
     * Input is Base64 of a JSON manifest. Any failure that is not already a ValidationResult,
     * including bad Base64 or malformed JSON, ends as UnableToBuildManifest.
     */
    override suspend fun validate(input: String): GeckoManifest = try {
        // parse base json
        val bundleJson = JSONObject(String(Base64.decode(input, Base64.NO_WRAP)))

        // parse manifest contents
        val packageType = parsePackageType(bundleJson)
        // The package type is read before the version, so a manifest with both fields invalid
        // reports the package-type error.
        GeckoManifest(
            version = parseVersion(bundleJson),
            packageType = packageType,
            fileEntries = parseFiles(bundleJson, packageType)
        )
    } catch (error: Throwable) {
        SdkLogger.loge(error.message, tag, error)

        // if the error provided is already a ValidationResult, just pass along it
        if (error is ValidationService.ValidationResult) throw error

        // otherwise, just return a generic non-specific error
        throw ValidationService.ValidationResult.ValidationFailure(
            GeckoValidationError.UnableToBuildManifest
        )
    }

    /**
     * Extracts the `version` number
     * @param json The JSON root
     * @return The version
     */
    internal fun parseVersion(json: JSONObject): Int {
        val version = json.requireInt(FIELD_VERSION)

        // we are expecting a positive number
        if (version <= 0) throw ValidationService.ValidationResult.ValidationFailure(
            GeckoValidationError.InvalidManifest
        )

        return version
    }

    /**
     * Extracts the `packageType` string
     * @param json The JSON root
     * @return The package type
     */
    internal fun parsePackageType(json: JSONObject): GeckoPackageType {
        val packageType = json.requireString(FIELD_PACKAGE_TYPE)

        // validate the package type is a known type
        GeckoPackageType.from(packageType)?.let {
            return it
        }

        // unknown package type
        throw encodingError(FIELD_PACKAGE_TYPE, packageType)
    }

    /**
     * Builds and returns a Map of [GeckoFileEntry], with each entry representing a single
     * file within a Gecko package, using the file's path as key
     * @param json The JSON root
     * @param packageType The package type
     * @return A Map with the file information
     */
    internal fun parseFiles(json: JSONObject, packageType: GeckoPackageType): MutableMap<String, GeckoFileEntry> {
        // Entries are keyed by filePath and kept in array order. An empty files array yields an
        // empty map.
        val files = mutableMapOf<String, GeckoFileEntry>()
        val array = json.requireJSONArray(FIELD_FILES)

        // An array element that is not an object throws JSONException, which validate turns into
        // UnableToBuildManifest.
        repeat(array.length()) { index ->
            // grab file parts
            val item = array.getJSONObject(index)
            val filePath = item.requireString(FILE_PATH)
            val fileHash = item.requireString(FILE_HASH)
            val fileSize = item.requireLong(FILE_SIZE)

            // check if file was already added, then insert value
            val entry = GeckoFileEntry(filePath, fileHash, fileSize)
            // A repeated filePath fails the whole manifest instead of letting the later entry
            // overwrite the earlier one.
            if (files.containsKey(entry.filePath))
                throw ValidationService.ValidationResult.ValidationFailure(
                    GeckoValidationError.DirectoryContentsDoNotMatch
                )
            files[entry.filePath] = entry
        }

        return files
    }

    companion object {
        /**
         * The package's version
         */
        internal const val FIELD_VERSION = "version"

        /**
         * Package's type
         */
        internal const val FIELD_PACKAGE_TYPE = "packageType"

        /**
         * An array containing files in the package
         */
        internal const val FIELD_FILES = "files"

        /**
         * The file's path, within the package
         */
        internal const val FILE_PATH = "filePath"

        /**
         * The file's hash
         */
        internal const val FILE_HASH = "fileHash"

        /**
         * The file's size
         */
        internal const val FILE_SIZE = "fileSize"
    }
}
