/*
 * Loads the ttcrypto and ttboringssl native libraries under a lock and reports whether both are
 * now loaded.
 */
package nativelib;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class NativeLibLoader {
    public static volatile boolean boringsslLoaded;
    public static final Lock loadLock = new ReentrantLock();
    public static volatile boolean ttcryptoLoaded;

    public static boolean loadNativeLibs() {
        try {
            loadLock.lock();
            // Each flag is set only after its load returns, so a later call retries any library
            // that failed.
            if (!ttcryptoLoaded) {
                com.bytedance.librarian.Librarian.loadLibrary("ttcrypto");
                ttcryptoLoaded = true;
            }
            // If loading ttcrypto throws an Error, control jumps to the catch, so ttboringssl is
            // not tried in that call.
            if (!boringsslLoaded) {
                com.bytedance.librarian.Librarian.loadLibrary("ttboringssl");
                boringsslLoaded = true;
            }
        } catch (Error e) {
            // a library that fails to load leaves its flag unset
            e.toString();
        } catch (Throwable th) {
            loadLock.unlock();
            throw th;
        }
        loadLock.unlock();
        return boringsslLoaded && ttcryptoLoaded;
    }
}
