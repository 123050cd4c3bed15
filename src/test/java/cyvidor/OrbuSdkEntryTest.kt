package cyvidor

import androidx.test.core.app.ApplicationProvider
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuNetworkRequestPayload
import ttp.orbu.sdk.TTPOrbuSdk
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationType
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.init.TTPOrbuActiveResult
import ttp.orbu.sdk.init.TTPOrbuContext
import ttp.orbu.sdk.init.TTPOrbusActiveCallback
import ttp.orbu.sdk.netnative.TTPOrbuNetworkCaller

/**
 * The SDK's entry: the host app activates it through TTPOrbuSdk, then asks a channel's
 * interceptors whether a request may go out.
 */
@RunWith(RobolectricTestRunner::class)
class OrbuSdkEntryTest {
    private val context = TTPOrbuContext("US", "user", "device", "launch", ApplicationProvider.getApplicationContext(), JSONObject())

    @Before
    @After
    fun freshSdk() {
        InitializerProvider.INSTANCE.reset()
        AppGraph.instance = AppGraph()
    }

    private fun request(dataflowId: Int) =
        TTPOrbuNetworkCaller.OrbuNetworkRequest("https://example.org/x", hashMapOf(), null, "GET", hashMapOf(), dataflowId)

    @Suppress("UNCHECKED_CAST")
    @Test
    fun activatedSdkPassesAndRefusesRequestsByItsRules() {
        var result: TTPOrbuActiveResult? = null
        TTPOrbuSdk.activateOrbu(TTPOrbuSdk.OrbuState.ENABLE, context, object : TTPOrbusActiveCallback {
            override fun response(result0: TTPOrbuActiveResult) {
                result = result0
            }
        })
        // The built-in rule program is loaded before the native validator; this JVM has no native
        // library, so activation reports failure while the Kotlin validator stays on.
        assertEquals(TTPOrbuActiveResult(false, false), result)
        assertTrue(AppGraph.instance.validator is OrbuCodeRuntime)

        val network = TTPOrbuSdk.interceptorsMap().getValue(Channel.NETWORK).single() as ITTPOrbuInterceptor<ITTPOrbuNetworkRequestPayload>
        // Flow 0x20000000 lets unlisted hosts through; flow 0x20000001 refuses them.
        assertEquals(0, network.shouldInterceptRequest(request(0x20000000))!!.statusCode)
        assertEquals(1, network.shouldInterceptRequest(request(0x20000001))!!.statusCode)
        // Dataflow ids below 1024 are refused before any rule runs.
        assertEquals(2, network.shouldInterceptRequest(request(900))!!.statusCode)
    }

    @Test
    fun useBeforeActivationAndFailedChecks() {
        // Use cases need the host's context, which only activation hands over.
        assertThrows(ConfigMessageException::class.java) { InitializerProvider.getInstance().eventRepository.createLogCollector() }
        assertFalse(AppGraph.instance.isComponentReady("databaseManager"))
        assertThrows(Exception::class.java) { AppGraph.instance.isComponentReady("validator") }

        // A Gecko package without its signed manifest is refused with the reason.
        val dir = Files.createTempDirectory("gecko").toString()
        val gecko = runBlocking {
            InitializerProvider.getInstance().eventRepository.createSignatureCheck().execute(GeckoPackageInputParams(GeckoValidationType.Structure, dir))
        }
        assertEquals(UseCaseResult.Failure(GeckoValidationError.PathDoesNotExist), gecko)
    }
}
