package cyvidor

import java.security.KeyFactory
import java.security.KeyStore
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signed artefacts are checked against the certificate the SDK keeps in its key store.
 */
@RunWith(RobolectricTestRunner::class)
class PkiSignatureTest {
    /** A self-signed P-256 certificate made for this test, and its private key. */
    private val certificate = "MIIBdTCCARugAwIBAgIUYCT9gGCDf52SRbzPfkhE17LNESAwCgYIKoZIzj0EAwIwDzENMAsGA1UEAwwEdGVzdDAgFw0yNjEyMTQxODMwMDhaGA8yMTI2MTEyMDE4MzAwOFowDzENMAsGA1UEAwwEdGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABCziiNZEgQfsX4UprI9mGFC73oh7qP1AZDfX6JR/LUvKqAnviYhFBMZ9rLmKNtDNqj85FYE2EH0kPKweQK0Fx2WjUzBRMB0GA1UdDgQWBBTw8vMgtp4/f9mFeIb1euod83yJozAfBgNVHSMEGDAWgBTw8vMgtp4/f9mFeIb1euod83yJozAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIFwVrmqNoiq6jy8JWWGu0/Go3Dp3WwD6FU9rrQD4/I+iAiEA3YOArqOPbyioZ6PtAdJpewQyQqq4Kqxgkzl1v6msYe8="
    private val privateKey = KeyFactory.getInstance("EC")
        .generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode("MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQgqSbWZP9d88aYxFB3MzLavIkV7haQPAXoRaLoD5E9A96hRANCAAQs4ojWRIEH7F+FKayPZhhQu96Ie6j9QGQ31+iUfy1LyqgJ74mIRQTGfay5ijbQzao/ORWBNhB9JDysHkCtBcdl")))

    private fun signed(payload: String) = SignedArtefact(
        payload,
        Base64.getEncoder().encodeToString(Signature.getInstance("SHA256withECDSA").run {
            initSign(privateKey)
            update(payload.toByteArray())
            sign()
        }),
        SourceType.CONFIG,
        1,
    )

    private fun store() = KeyStoreCertificateStore(KeyStore.getInstance("PKCS12").apply { load(null) })

    @Test
    fun anArtefactSignedForTheStoredCertificatePassesAndAnAlteredOneIsRefused() = runBlocking {
        val store = store()
        store.loadCertificate(certificate, KeyType.CONFIG, 1)
        val verifier = SignatureVerifier("SHA256withECDSA")
        val artefact = SignedArtefact.parse(signed("{\"version\":1}").serialize())
        assertTrue(verifier.verify(artefact.payload, artefact.signature, store.getCertificate(KeyType.CONFIG, 1)))
        val altered = artefact.copy(payload = "{\"version\":2}")
        assertFalse(verifier.verify(altered.payload, altered.signature, store.getCertificate(KeyType.CONFIG, 1)))
        // The same certificate also travels as a signature-data record.
        val record = SignatureData.parse(SignatureData(SourceType.CONFIG, 1, KeyFormat.cert, certificate).json)
        assertEquals(store.getCertificate(KeyType.CONFIG, 1), record.certificate)
    }

    @Test
    fun missingOrBrokenCertificatesAndKeysAreErrors() {
        val store = store()
        assertThrows(CertificateSourceException.CertificateLoadException::class.java) { store.loadCertificate("bm90IGEgY2VydA==", KeyType.GECKO, 1) }
        assertThrows(CertificateSourceException.CertificateSaveException::class.java) { store.getCertificate(KeyType.GECKO, 1) }
        store.loadCertificate(certificate, KeyType.GECKO, 1)
        // Asking whether it is trusted removes it.
        assertTrue(store.isTrusted(KeyType.GECKO, 1))
        assertFalse(store.isTrusted(KeyType.GECKO, 1))

        val keys = PublicKeyProvider()
        assertEquals("EC", keys.fetchPublicKey(SourceType.CONFIG, 1).algorithm)
        assertThrows(KeyProvider.ThrowableWrapper.GenericThrowableWrapper::class.java) { keys.fetchPublicKey(SourceType.CONFIG, 7) }
    }

    @Test
    fun theRepositoryFetchesAMissingCertificateFromThePkiServer() = runBlocking {
        LocalHttpServer().use { server ->
            val repository = PKIRepositoryImpl(EventHandler(), RetrofitNetworkManager(), retrofitFor(server).create(PkiApi::class.java))
            server.enqueue(200, JSONObject.quote(SignatureData(SourceType.CONFIG, 1, KeyFormat.cert, certificate).json))
            val fetched = repository.fetchCertificate(SourceType.CONFIG, 1)
            assertEquals("GET /pki/config/1/key.json HTTP/1.1", server.requests.take().requestLine)
            assertEquals(SignatureData(SourceType.CONFIG, 1, KeyFormat.cert, certificate).certificate, fetched)
            server.enqueue(404)
            assertNull(repository.fetchCertificate(SourceType.GECKO, 1))
            assertEquals("EC", repository.getPublicKey(SourceType.GECKO, 0)!!.algorithm)
            assertNull(repository.getPublicKey(SourceType.GECKO, 7))
        }
    }
}
