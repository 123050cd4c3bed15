package app.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background thread of the share code's downloads and file work. */
public final class ShareThreadPool {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "share-worker");
        thread.setDaemon(true);
        return thread;
    });

    private ShareThreadPool() {
    }
}
