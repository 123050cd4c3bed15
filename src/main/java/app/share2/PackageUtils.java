package app.share2;

import android.content.pm.PackageManager;

import com.ss.android.common.utility.context.BaseApplication;

public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * True when the package manager of the running application knows the package.
     */
    public static boolean isPackageInstalled(String packageName) {
        try {
            BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
