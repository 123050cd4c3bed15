/*
 * Reports a push channel as available only when the channel is non-null and both
 * com.android.vending and com.google.android.gms are installed, as seen through the stored
 * Context's PackageManager. The second package is queried only after the first is found, and any
 * failed lookup counts as not installed.
 */
package push.availability;

import android.content.Context;
import android.content.pm.PackageManager;

import app.push.PushChannel;

import com.bytedance.common.utility.StringUtils;

public final class GooglePlayPushChecker extends PushChecker {
    public final Context context;

    public GooglePlayPushChecker(Context context) {
        this.context = context;
    }

    @Override // push.availability.PushChecker
    public final boolean isAvailable(PushChannel pushChannel, int pushType) {
        boolean vendingInstalled;
        boolean gmsInstalled = false;
        if (pushChannel != null) {
            Context context = this.context;
            // A null Context sends control to the else branch, which treats the package as
            // missing.
            if (context != null && !StringUtils.isEmpty("com.android.vending")) {
                PackageManager packageManager = context.getPackageManager();
                vendingInstalled = false;
                try {
                    // getPackageInfo throws when the package is not installed; the empty catch
                    // then leaves the flag false.
                    if (packageManager.getPackageInfo("com.android.vending", 0) != null) {
                        vendingInstalled = true;
                    }
                } catch (Exception unused) {
                }
            } else {
                vendingInstalled = false;
            }
            if (vendingInstalled) {
                Context context2 = this.context;
                if (context2 != null && !StringUtils.isEmpty("com.google.android.gms")) {
                    PackageManager packageManager2 = context2.getPackageManager();
                    try {
                        gmsInstalled = packageManager2.getPackageInfo("com.google.android.gms", 0) != null;
                    } catch (Exception unused2) {
                    }
                }
                // For example, vending present but gms missing gives false, while both present
                // gives true.
                if (gmsInstalled) {
                    return true;
                }
            }
        }
        return false;
    }
}
