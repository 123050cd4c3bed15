/*
 * Holds a Base64 key or certificate with its source type, version and format, and converts it to
 * and from JSON. parse reads the four JSON keys, and json writes the same keys back, with id
 * reusing that text. decodedData decodes data on each access, and certificate and publicKey each
 * parse those bytes afresh, as an X.509 certificate or an EC public key. Parsing throws when the
 * bytes do not fit the expected form.
 */
package cyvidor

import android.util.Base64

import java.io.ByteArrayInputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.spec.X509EncodedKeySpec

import org.json.JSONObject

data class SignatureData(
    val type: SourceType,
    val version: Int,
    val dataType: KeyFormat,
    val data: String
) {
    /**
     * Since id is the JSON text, two instances with equal fields get the same id; it is rebuilt on
     * each read.
     */
    val id: String
        get() = this.json

    val json: String
        get() = JSONObject().also {
            it.put("data", data)
            // parse reads the enums back with valueOf, so the text written here must be the
            // constant's name.
            it.put("datatype", dataType)
            it.put("type", type)
            it.put("version", version)
        }.toString()

    val decodedData: ByteArray get() {
        // Base64.decode throws IllegalArgumentException on malformed input, and that error reaches
        // certificate and publicKey too.
        return Base64.decode(data, Base64.NO_WRAP)
    }

    val certificate: Certificate
        get() {
            return CertificateFactory
                .getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(decodedData))
        }

    val publicKey: PublicKey
        get() {
            val publicKeyBytes: ByteArray = decodedData

            // The bytes must be a DER-encoded SubjectPublicKeyInfo, or generatePublic throws
            // InvalidKeySpecException.
            val keySpec = X509EncodedKeySpec(publicKeyBytes)
            val keyFactory = KeyFactory.getInstance("EC")

            return keyFactory.generatePublic(keySpec)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignatureData

        if (type != other.type) return false
        if (version != other.version) return false
        if (dataType != other.dataType) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal instances get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + version
        result = 31 * result + dataType.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    companion object Companion {
        /**
         * A missing key throws JSONException, and an unknown enum name throws
         * IllegalArgumentException.
         */
        fun parse(source: String): SignatureData {
            val obj = JSONObject(source)

            return SignatureData(
                data = obj.getString("data"),
                dataType = KeyFormat.valueOf(obj.getString("datatype")),
                type = SourceType.valueOf(obj.getString("type")),
                version = obj.getInt("version"),
            )
        }
    }
}
