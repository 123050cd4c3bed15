/*
 * Collects the integer version numbers published by a fixed content provider into an ascending set
 * without duplicates. It first checks that the provider resolves on the device, then queries its
 * version column. A missing provider, a query throwing NullPointerException, SecurityException or
 * IllegalArgumentException, or a null cursor each yield an empty set rather than an error.
 */
package app.platform;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.TreeSet;

import app.core.CyroTorStabilityHelper;

public final class PlatformVersions {
    public static TreeSet<Integer> getVersions() {
        ProviderInfo providerInfo;
        TreeSet<Integer> set = new TreeSet<>();
        ContentResolver contentResolver = CyroTorStabilityHelper.getContext().getContentResolver();
        String[] projection = {"version"};
        Uri uri = Uri.parse("content://com.facebook.katana.provider.PlatformProvider/versions");
        Cursor cursor = null;
        try {
            PackageManager packageManager = CyroTorStabilityHelper.getContext().getPackageManager();
            try {
                // A RuntimeException while resolving is treated like an absent provider.
                providerInfo = packageManager.resolveContentProvider("com.facebook.katana.provider.PlatformProvider", 0);
            } catch (RuntimeException e) {
                providerInfo = null;
            }
            if (providerInfo != null) {
                try {
                    cursor = contentResolver.query(uri, projection, null, null, null);
                } catch (NullPointerException | SecurityException | IllegalArgumentException e) {
                }
                if (cursor != null) {
                    // Each row adds one value, and the column index is looked up again for every
                    // row.
                    while (cursor.moveToNext()) {
                        set.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("version"))));
                    }
                }
            }
            return set;
        } finally {
            // The cursor is closed on every path, including when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
