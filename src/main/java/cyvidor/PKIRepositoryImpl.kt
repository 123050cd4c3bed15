/*
 * Keeps certificates in the Android keystore under aliases built from a source type and version,
 * and fetches them through the optional api when they are absent. Network calls go through
 * networkManager. Successful results are parsed into SignatureData and stored. Failed results and
 * keystore exceptions are logged and enqueued as events by reportError. Public keys come only from
 * the fixed keyEntries list, not from the keystore. While api is null, network fetches are skipped
 * until addListener supplies one.
 */
package cyvidor

import java.security.PublicKey
import java.security.cert.Certificate
import ttp.orbu.sdk.app.domain.usecase.TTPResult

class PKIRepositoryImpl(
    private val eventHandler: EventHandler,
    private val networkManager: RequestExecutor,
    private var api: PkiApi?
) : CertificateStore {

    /**
     * The keystore loads on first access. That access happens inside the try blocks of saveKey,
     * deleteKey and loadCertificate, so a load failure is reported like any other keystore error.
     */
    private val keyStore by lazy(KeyStoreLoader)

    /**
     * Read only by getPublicKey. Lookup uses find, which returns the first entry matching both
     * type and version.
     */
    private val keyEntries: List<SignatureData> = listOf(
        SignatureData(
            SourceType.CONFIG, 1, KeyFormat.raw,
            "MIGbMBAGByqGSM49AgEGBSuBBAAjA4GGAAQAxFo1oyMNpbeq1yKBadHIp3309E+" +
                    "9WkMQ3c14uQ1f0VC1StQH2Km3LqW6BK8sZgp/e5Ma8VupVQZ744jp6GlTDJIBT6e7" +
                    "slgmmjN4SflA356JnbR4VJYxApgAOFWLD+kFdxAeL9QewGRN6oYYSoyxjrS8azw64" +
                    "W9TgpCe0B+Cfsx76Ns="
        ),
        SignatureData(
            SourceType.GECKO, 0, KeyFormat.raw,
            "MIGbMBAGByqGSM49AgEGBSuBBAAjA4GGAAQAU2veU1sitc/e+sceROCLk/d59m8" +
                    "YfdoQmV8JWk9FqBTC07D1x9na/aixaubPH5+qOVmi8dGl8gxixNLS/MAGQuwAUOD" +
                    "+XpU6TR3ODeU9zfER7VUiZhfzZPce33EPKVRy3e3JtsEsBOj/aJv8y6o7rcvRKv6" +
                    "uHHO+TtUqy0eSYkh/31M="
        ),
        SignatureData(
            SourceType.GECKO, 1, KeyFormat.raw,
            "MIGbMBAGByqGSM49AgEGBSuBBAAjA4GGAAQATO+2xEkp2dMaIVqUBGuhQ7wahmt" +
                    "/M3rFicARpiMqkBnjbWk6rju1qnv94SylUBpdrRt2mXpyMmLrOEhazmgG5k4BZoB" +
                    "relWOGADr77LGAq8zibOsRIANrYHI6WAI9FTy1h7N2xYM8eqgt2mdMt+xg1L5MU1" +
                    "mqkMaxMqOHDLlcLTcUIs="
        )
    )

    /**
     * Fetches the whole key list and saves each parsed entry under its alias. With no api, it
     * returns without doing anything.
     */
    override suspend fun clearAll() {
        val service = api ?: return
        when (val networkResponse = networkManager.executeRequest { service.fetchKeys() }) {
            is TTPResult.Success -> networkResponse.value.forEach {
                saveKey(SignatureData.parse(it))
            }
            is TTPResult.Error -> reportError("Could not fetch keys")
        }
    }

    /**
     * Tries the keystore first and goes to the network only on a miss. A miss still reports "PKI
     * Feature not available", even when the fetch then succeeds.
     */
    override suspend fun fetchCertificate(type: SourceType, version: Int): Certificate? {
        loadCertificate(type, version)?.let { return it }

        val service = api ?: return null
        return certFromResult(networkManager.executeRequest {
            service.fetchKey(type.name.lowercase(), version)
        })
    }

    /**
     * On success, returns the parsed certificate even if saveKey failed to store it.
     */
    private fun certFromResult(keyResult: TTPResult<String>): Certificate? {
        return when (keyResult) {
            is TTPResult.Success -> {
                val signatureData = SignatureData.parse(keyResult.value)
                saveKey(signatureData)
                signatureData.certificate
            }
            is TTPResult.Error -> {
                reportError("Could not fetch key")
                null
            }
        }
    }

    override fun getStoredCertificate(type: SourceType, version: Int): Certificate? =
        loadCertificate(type, version)

    private fun reportError(errorMessage: String) {
        SdkLogger.logd(message = errorMessage)
        eventHandler.enqueueEvent(
            EventRecord(
                payload = EventRecord.Metadata(errorMessage)
            )
        )
    }

    /**
     * Replaces the api, so later fetches use the new service.
     */
    override fun addListener(updatedAPI: PkiApi) {
        api = updatedAPI
    }

    private fun saveKey(signatureData: SignatureData) {
        try {
            keyStore.setCertificateEntry(
                keyAlias(signatureData.type, signatureData.version),
                signatureData.certificate
            )
        } catch (t: Throwable) {
            reportError("Could not save key to keystore")
        }
    }

    /**
     * For example, GECKO with version 1 yields the third entry's key, while CONFIG with version 0
     * yields null.
     */
    override fun getPublicKey(type: SourceType, version: Int): PublicKey? =
        keyEntries.find {
            it.type == type && it.version == version
        }?.publicKey

    /**
     * The result comes from deleteKey: true when removing the stored entry threw nothing. Calling
     * this method removes that entry.
     */
    override fun isTrusted(type: SourceType, version: Int): Boolean =
        deleteKey(type, version)

    private fun deleteKey(type: SourceType, version: Int): Boolean = try {
        keyStore.deleteEntry(keyAlias(type, version))
        true
    } catch (t: Throwable) {
        reportError("Could not delete key from keystore")
        false
    }

    private fun loadCertificate(type: SourceType, version: Int): Certificate? = try {
        keyStore.getCertificate(keyAlias(type, version)).also { cert ->
            if (cert == null) {
                reportError("PKI Feature not available")
            }
        }
    } catch (t: Throwable) {
        reportError("Could not get cert from keystore")
        null
    }

    /**
     * For example, GECKO with version 1 gives "ttp.orbu.gecko-1".
     */
    private fun keyAlias(type: SourceType, version: Int) =
        "ttp.orbu.${type.name.lowercase()}-$version"
}
