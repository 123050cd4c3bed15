package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.TTPOrbuSdk
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.ConfigType

/**
 * A rule-code config from the config server is kept only when its signature checks out with the
 * key of its version.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalConfigUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)
    private val server = LocalHttpServer()
    private val signer = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
    private val store = LocalConfigStore(preferences) { "A" }
    private val useCase = GetExternalOrbucodeConfigUseCase(
        store,
        OrbucodeConfigRepository(retrofitFor(server).create(ConfigService::class.java), "com.app", RetrofitNetworkManager()),
        object : KeyProvider {
            override fun fetchPublicKey(type: SourceType, keyVersion: Int) = signer.public
        },
        EcSignatureVerifier("SHA256withECDSA"),
        OrbuCodeConfigRepository(OrbuCodeHolder()),
        GeneralConfigStore(GeneralConfigManager()),
        OrbuCodeConfigParser(),
        ActivationStateProvider(TTPOrbuSdk.OrbuState.ENABLE),
        SharedPreferenceConfigListener({ "A" }, preferences),
    )
    private val payload =
        """{"version": 3, "type": "OrbuCode", "content": "T3JidUNvZGU=", "orbuHash": "abcd", "strategy": {"result": "ALLOW", "report": true}, "samplingBufferSize": 5}"""

    @After
    fun tearDown() {
        server.close()
        OrbuCodeHolder().clear()
    }

    private fun artefact(key: PrivateKey = signer.private) = JSONObject()
        .put("payload", payload).put("type", "CONFIG").put("version", 1)
        .put("signature", Base64.getEncoder().encodeToString(Signature.getInstance("SHA256withECDSA").run {
            initSign(key)
            update(payload.toByteArray())
            sign()
        })).toString()

    private fun update() = runBlocking { useCase.execute() }

    @Test
    fun aSignedNewConfigIsKept() = runBlocking<Unit> {
        preferences.edit().putString("sandbox_rules_experiment_group", "A").commit()
        server.enqueue(200, artefact())
        val updated = (update() as UseCaseResult.Success).data as ConfigEvent.ConfigUpdated
        assertEquals(3, updated.config.version)
        assertEquals(updated.config, OrbuCodeHolder().get())
        assertEquals(payload, store.loadConfig(ConfigType.OrbuCode).payload)
        // The same version again changes nothing.
        server.enqueue(200, artefact())
        assertEquals(UseCaseResult.Success(ConfigEvent.ConfigReset), update())
    }

    @Test
    fun anUnverifiedOrUnavailableConfigIsRefused() {
        server.enqueue(200, artefact(KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().private))
        assertEquals(UseCaseResult.Failure(SdkConfigState.Failed), update())
        server.enqueue(404)
        assertEquals(UseCaseResult.Failure(SdkConfigState.Loading), update())
    }
}
