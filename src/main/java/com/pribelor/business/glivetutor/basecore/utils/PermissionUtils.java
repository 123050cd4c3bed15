/*
 * Returns true only when every listed runtime permission is already granted. Otherwise it returns
 * false, and when a callback is given and the activity is a PermissionHandlerHost, it asks that
 * host to request just the denied permissions.
 */
package com.pribelor.business.glivetutor.basecore.utils;

import android.app.Activity;

import androidx.core.content.PermissionChecker;

import com.ss.android.common.utility.context.PermissionHandlerHost;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PermissionUtils {
    public static boolean checkOrRequestPermissions(Activity activity, String[] permissions, Function1 callback) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        int length = permissions.length;
        boolean anyDenied = false;
        for (int i = 0; i < length; i++) {
            String permission = permissions[i];
            // Any result other than PERMISSION_GRANTED (0) counts as denied, including the
            // denied-by-app-op result.
            boolean denied = PermissionChecker.checkSelfPermission(activity, permission) != 0;
            if (denied) {
                deniedPermissions.add(permission);
            }
            anyDenied |= denied;
        }
        // An empty permissions array leaves anyDenied false, so the method returns true.
        if (anyDenied) {
            if (callback != null && (activity instanceof PermissionHandlerHost)) {
                ((PermissionHandlerHost) activity).getPermissionRequester().requestPermissions(deniedPermissions, callback);
            }
            return false;
        }
        return true;
    }
}
