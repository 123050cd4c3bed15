package cyvidor

import android.util.Base64
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoPackageType
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError

/**
 * A Gecko resource package is checked against its manifest: every file listed, with its size and
 * SHA-256 hash, and nothing else.
 */
@RunWith(RobolectricTestRunner::class)
class GeckoPackageValidationTest {
    private lateinit var dir: File

    @Before
    fun setUp() {
        dir = Files.createTempDirectory("gecko").toFile()
        File(dir, "index.html").writeText("<html></html>")
        File(dir, "js").mkdirs()
        File(dir, "js/app.js").writeText("run()")
    }

    private fun entry(path: String, content: String, size: Long = content.length.toLong()) =
        JSONObject().put("filePath", path).put("fileHash", content.hashString).put("fileSize", size)

    private fun manifest(version: Int = 1, packageType: String = "directory", vararg files: JSONObject): String {
        val json = JSONObject().put("version", version).put("packageType", packageType).put("files", JSONArray(files.toList()))
        return Base64.encodeToString(json.toString().toByteArray(), Base64.NO_WRAP)
    }

    private val both get() = arrayOf(entry("index.html", "<html></html>"), entry("js/app.js", "run()"))

    private fun validate(vararg files: JSONObject) = runBlocking {
        GeckoDirectoryValidator().applyLanroVan(dir.absolutePath, GeckoManifestParser().validate(manifest(files = files)))
    }

    private fun failure(block: () -> Unit) = assertThrows(FileValidator.GeckoFailure::class.java, block).validationError

    @Test
    fun aPackageMatchingItsManifestIsAccepted() {
        val parsed = runBlocking { GeckoManifestParser().validate(manifest(3, "directory", *both)) }
        assertEquals(3, parsed.getVersion())
        assertEquals(GeckoPackageType.Directory, parsed.getPackageType())
        assertEquals(setOf("index.html", "js/app.js"), parsed.getFileEntries().keys)
        validate(*both)
    }

    @Test
    fun aPackageThatDiffersFromItsManifestIsRefusedWithTheReason() {
        File(dir, "js/app.js").writeText("hack")
        assertEquals(GeckoValidationError.SizeDoesNotMatch, failure { validate(entry("index.html", "<html></html>"), entry("js/app.js", "run()")) })
        File(dir, "js/app.js").writeText("walk")
        assertEquals(GeckoValidationError.HashDoesNotMatch, failure { validate(entry("index.html", "<html></html>"), entry("js/app.js", "run()", 4)) })
        File(dir, "js/app.js").writeText("run()")
        assertEquals(GeckoValidationError.DirectoryContentsDoNotMatch, failure { validate(entry("index.html", "<html></html>")) })
        assertEquals(GeckoValidationError.DirectoryContentsDoNotMatch, failure { validate(*both, entry("missing.css", "")) })
        dir.deleteRecursively()
        assertEquals(GeckoValidationError.PathDoesNotExist, failure { validate(*both) })
    }

    @Test
    fun aBadManifestIsRefused() {
        fun reason(manifest: String) = assertThrows(ValidationService.ValidationResult::class.java) {
            runBlocking { GeckoManifestParser().validate(manifest) }
        }.error
        assertEquals(GeckoValidationError.InvalidManifest, reason(manifest(version = 0, files = both)))
        assertEquals(GeckoValidationError.UnableToBuildManifest, reason(manifest(packageType = "zip", files = both)))
        assertEquals(GeckoValidationError.DirectoryContentsDoNotMatch, reason(manifest(files = arrayOf(*both, entry("js/app.js", "run()")))))
        assertEquals(GeckoValidationError.UnableToBuildManifest, reason("not base64 json"))
    }
}
