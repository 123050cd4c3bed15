/*
 * Checks a SHA1withRSA signature over the bytes of a plain text. The key and the signature arrive
 * as Base64 strings decoded with default flags, and getPublicKey reads the key as an X.509-encoded
 * RSA public key. Empty input, undecodable signature Base64, a failed check or a listed crypto
 * exception return false. A bad key throws.
 */
package signature;

import android.text.TextUtils;
import android.util.Base64;

import logging.DebugLogger;
import logging.api.LogSink;
import app.services.AppServices;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Objects;

public final class RsaSignatureVerifier {
    public static boolean verifySignature(String publicKey, String plainText, String signatureBase64) {
        ((DebugLogger) ((AppServices) AppServices.getInstance()).getTrackingConfig()).getClass();
        // A null or empty argument returns false before anything is decoded.
        if (TextUtils.isEmpty(plainText) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signatureBase64)) {
            ((DebugLogger) ((AppServices) AppServices.getInstance()).getTrackingConfig()).getClass();
            return false;
        }
        ((DebugLogger) ((AppServices) AppServices.getInstance()).getTrackingConfig()).getClass();
        // getPublicKey wraps every failure in a RuntimeException that none of the catches below
        // handles, so a malformed key reaches the caller as an exception, not as false.
        PublicKey pubKey = getPublicKey(publicKey);
        LogSink logSink = ((AppServices) AppServices.getInstance()).getTrackingConfig();
        Objects.toString(pubKey);
        ((DebugLogger) logSink).getClass();
        byte[] signatureData = null;
        try {
            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which
            // becomes false.
            signatureData = Base64.decode(signatureBase64, 0);
        } catch (IllegalArgumentException e) {
            ((DebugLogger) ((AppServices) AppServices.getInstance()).getTrackingConfig()).getClass();
            return false;
        }
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(pubKey);
            // getBytes uses the platform default charset, so the signer must have encoded the text
            // the same way.
            signature.update(plainText.getBytes());
            if (!signature.verify(signatureData)) {
                ((DebugLogger) ((AppServices) AppServices.getInstance()).getTrackingConfig()).getClass();
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e2) {
            ((DebugLogger) ((AppServices) AppServices.getInstance()).getTrackingConfig()).getClass();
            return false;
        }
    }

    private static PublicKey getPublicKey(String publicKeyBase64) {
        try {
            // Any Throwable from decoding the Base64 or building the key is wrapped in a
            // RuntimeException.
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyBase64, 0)));
        } catch (Throwable e) {
            ((DebugLogger) ((AppServices) AppServices.getInstance()).getTrackingConfig()).getClass();
            throw new RuntimeException(e);
        }
    }
}
