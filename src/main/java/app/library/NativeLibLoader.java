/*
 * Loads the native library "monitorcollector-lib" once per process and records each success in a
 * shared list, so later calls return early. loadMonitorCollector first tries
 * Librarian.loadLibrary. On UnsatisfiedLinkError it uses extractLibrary to copy the matching
 * shared object from the APK into a "libso" folder under the app's files directory, then loads
 * that copy with System.load by absolute path. Both methods report failure through their return
 * values instead of throwing.
 */
package app.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import app.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibLoader {

    /**
     * Names of loaded libraries; loadMonitorCollector checks this list and appends to it while
     * holding the class lock.
     */
    public static final List<String> loadedLibraries = new ArrayList<>();

    @SuppressLint({"UnsafeDynamicallyLoadedCode"})
    public static synchronized boolean loadMonitorCollector(Context context) {
        // The library is already loaded in this process, so a second load is skipped.
        if (loadedLibraries.contains("monitorcollector-lib")) return true;
        try {
            com.bytedance.librarian.Librarian.loadLibrary("monitorcollector-lib");
            loadedLibraries.add("monitorcollector-lib");
        } catch (UnsatisfiedLinkError e) {
            // Regular loading failed: extract the library from the APK and load it from there.
            String n = System.mapLibraryName("monitorcollector-lib");
            // dir stays null when there is no context or no files directory, and the method then
            // returns false.
            File dir = null;
            if (context != null && context.getFilesDir() != null) {
                File f = new File(context.getFilesDir(), "libso");
                if (!f.exists()) { new File(f.getAbsolutePath()).mkdirs(); }
                dir = f;
            }
            File out = dir != null ? new File(dir, n) : null;
            if (out == null) return false;
            // Removes any earlier copy so the extraction writes a fresh file.
            if (out.exists()) out.delete();
            String err = extractLibrary(context, out);
            // A non-null message from extractLibrary means the copy failed, so the load is
            // abandoned with false.
            if (err != null) { e.getMessage(); return false; }
            try {
                System.load(out.getAbsolutePath());
                loadedLibraries.add("monitorcollector-lib");
            } catch (Throwable t) { return false; }
        } catch (Throwable t) { return false; }
        return true;
    }

    /** Copies the library out of the APK into the given file; returns an error message, or null on success. */
    public static String extractLibrary(Context context, File out) {
        ZipFile zip = null; InputStream in = null; FileOutputStream os = null;
        try {
            zip = new ZipFile(new File(context.getApplicationInfo().sourceDir), ZipFile.OPEN_READ);
            String cpu = Build.CPU_ABI;
            String name = System.mapLibraryName("monitorcollector-lib");
            // Entry path inside the APK, for example lib/arm64-v8a/libmonitorcollector-lib.so on
            // an arm64-v8a device.
            String full = "lib/" + cpu + "/" + name;
            ZipEntry entry = zip.getEntry(full);
            if (entry == null) {
                // The fallback cuts the ABI at its first hyphen, so "armeabi-v7a" becomes
                // "armeabi"; an ABI with no hyphen, or with one at index 0, is used whole.
                int idx = cpu.indexOf('-');
                String fallback = "lib/" + cpu.substring(0, idx > 0 ? idx : cpu.length()) + "/" + name;
                entry = zip.getEntry(fallback);
                if (entry == null) return "Library entry not found:" + fallback;
            }
            out.createNewFile();
            in = zip.getInputStream(entry);
            os = new FileOutputStream(out);
            byte[] buf = new byte[4096]; int r;
            while ((r = in.read(buf)) > 0) os.write(buf, 0, r);
            IoUtils.makeExecutable(out.getAbsolutePath());
            return null;
        } catch (Throwable t) { return t.getMessage(); }
        finally {
            // Both streams and the zip are closed on every path, including the missing-entry
            // return and caught exceptions.
            IoUtils.closeQuietly(os); IoUtils.closeQuietly(in);
            try { if (zip != null) zip.close(); } catch (Throwable t) {}
        }
    }
}
