package app.util;

import java.io.Closeable;
import java.io.File;

public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Lets every user read and run the file, as an extracted native library needs.
     */
    public static void makeExecutable(String path) {
        File file = new File(path);
        file.setReadable(true, false);
        file.setExecutable(true, false);
    }

    /**
     * Closes the stream if there is one; a failure to close is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}
