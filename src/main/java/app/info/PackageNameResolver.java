/*
 * Chooses between two fixed app package names according to which ones PackageUtils reports as
 * installed.
 */
package app.info;

import android.content.Context;

import app.share2.PackageUtils;

public class PackageNameResolver {
    private Context mContext;

    public PackageNameResolver(Context context) {
        this.mContext = context;
    }

    /**
     * Prefers the first package when it is installed. Otherwise it returns the second name without
     * checking whether that package is present.
     */
    public String getPackageName() {
        if (!PackageUtils.isPackageInstalled("com.zhiliaoapp.musically")) {
            return "com.ss.android.ugc.trill";
        }
        return "com.zhiliaoapp.musically";
    }

    /**
     * Returns true only when neither of the two packages is installed.
     */
    public boolean needFiltered() {
        if (PackageUtils.isPackageInstalled("com.ss.android.ugc.trill") || PackageUtils.isPackageInstalled("com.zhiliaoapp.musically")) {
            return false;
        }
        return true;
    }
}
