/*
 * Wraps a key pair in a TEE event and, when its public key is an elliptic-curve key, derives a
 * Base64 string of that key's uncompressed point; execute does nothing.
 */
package evbeza

import android.util.Base64
import com.bytedance.android.sdk.syviria.z_2
import net.bytedance.zdplib.Delta
import java.security.KeyPair
import java.security.interfaces.ECPublicKey

/**
 * If the public key is not an ECPublicKey, publicKeyBase64 is the empty string.
 */
class TeePublicKeyEvent(disablePersonalizedRec: Boolean, val keyPair: KeyPair) :
    TeeEvent(disablePersonalizedRec) {

    // Uncompressed EC point "04" + X + Y, with BigInteger sign bytes stripped
    val publicKeyBase64 = (keyPair.public as? ECPublicKey)?.let {
        val w = it.w
        var x = w.affineX.toByteArray()
        var y = w.affineY.toByteArray()
        if (x[0].toInt() == 0) {
            x = x.copyOfRange(1, x.size)
        }
        if (y[0].toInt() == 0) {
            y = y.copyOfRange(1, y.size)
        }
        // Each coordinate is left-padded with zeros to the field length.
        val size = (it.params.curve.field.fieldSize + 7) / 8
        // For a 256-bit field, size is (256 + 7) / 8 = 32, so a 31-byte x gets one zero byte in
        // front.
        x = ByteArray(size - x.size) + x
        y = ByteArray(size - y.size) + y
        val xHex = Delta.a(x)
        val yHex = Delta.a(y)
        val publicKeyHex = "04$xHex$yHex"
        val publicKey = Delta.b(publicKeyHex)
        Base64.encodeToString(publicKey, Base64.DEFAULT)
    } ?: ""

    init {
        val syviRiaManager = z_2.a
    }

    override fun execute() {
    }
}
