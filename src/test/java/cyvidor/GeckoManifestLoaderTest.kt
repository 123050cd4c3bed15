package cyvidor

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError

/**
 * A Gecko package carries its signed manifest as manifest-sandbox-signed.json; both loaders read
 * it and refuse what is not a Gecko manifest.
 */
@RunWith(RobolectricTestRunner::class)
class GeckoManifestLoaderTest {
    private val gecko = SignedArtefact("{\"files\":{}}", "c2ln", SourceType.GECKO, 1)

    private fun packageWith(manifest: String?): String = Files.createTempDirectory("gecko").toFile().also { dir ->
        manifest?.let { File(dir, "manifest-sandbox-signed.json").writeText(it) }
    }.path

    @Test
    fun theSignedManifestOfAPackageIsReadOrRefusedWithTheReason() {
        for (loader in listOf(GeckoManifestReader(), SandboxManifestLoader())) {
            assertEquals(gecko, runBlocking { loader.validate(packageWith(gecko.serialize())) })
            fun reason(manifest: String?) = assertThrows(GeckoManifestValidator.ValidationFailure.Invalid::class.java) {
                runBlocking { loader.validate(packageWith(manifest)) }
            }.validationError
            assertEquals(GeckoValidationError.PathDoesNotExist, reason(null))
            assertEquals(GeckoValidationError.InvalidManifest, reason(gecko.copy(artefactType = SourceType.CONFIG).serialize()))
            assertEquals(GeckoValidationError.UnableToBuildManifest, reason("{\"payload\":"))
        }
    }
}
