/*
 * Adds "sig_hash" to a header JSON object. The value is the MD5 digest, in hex, of the app's first
 * signing certificate. A failed package lookup or digest is swallowed, and the method still
 * returns true.
 */
package header.collect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.bytedance.bdinstall.r_2;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

import util.ByteUtils;

public final class SignatureHashCollector extends HeaderCollector {
    public final Context context;

    public SignatureHashCollector(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public final boolean collectInfo(JSONObject json) throws JSONException {
        final PackageManager pm = context.getPackageManager();

        PackageInfo info = null;
        try {
            // GET_SIGNATURES asks the package manager to fill info.signatures, which the checks
            // below read.
            info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Exception ex) {
            int level = r_2.a;
        }

        String hash = null;
        // Only the first signature is hashed, even when the package has several.
        if (info != null && info.signatures != null && info.signatures.length > 0) {
            Signature signature = info.signatures[0];
            if (signature != null) {
                byte[] bytes = signature.toByteArray();
                if (bytes != null) {
                    try {
                        // An empty certificate yields no hash instead of the digest of zero bytes.
                        if (bytes.length != 0) {
                            MessageDigest md5 = MessageDigest.getInstance("MD5");
                            md5.update(bytes);
                            hash = ByteUtils.toHexString(md5.digest());
                        }
                    } catch (Exception ex) {
                        // Ignore
                    }
                }
            }
        }

        // When any step above failed, the key is left out entirely rather than written as null.
        if (hash != null) {
            json.put("sig_hash", hash);
        }

        return true;
    }
}
