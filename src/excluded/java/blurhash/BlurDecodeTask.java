/*
 * Decodes a blur hash into a bitmap on a shared fixed-size thread pool and passes the result to a
 * listener. The constructor does all the work. It creates the pool when none exists yet, stores
 * its arguments and submits one job. That job decodes with a new decoder and then calls the
 * listener on the pool thread, not on the caller's thread.
 */
package blurhash;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.facebook.imagepipeline.core.n_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tracing.Tracer;

public final class BlurDecodeTask {

    /**
     * One pool thread per processor available when the class loads.
     */
    public static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors();

    // Shared pool, created by the first task
    public static Executor EXECUTOR;

    public final String hash;

    public final BlurParams params;

    public final Listener listener;

    public interface Listener {

        void onBlurReady(Bitmap bitmap);
    }

    public BlurDecodeTask(String hash,
                          BlurParams params,
                          Listener listener) {
        if (EXECUTOR == null) {
            EXECUTOR = Executors.newFixedThreadPool(THREAD_COUNT, new n_2("BlurDecodeExecutor"));
        }

        this.hash = hash;
        this.params = params;
        this.listener = listener;

        // Each job builds its own BlurHashDecoder, so cosine tables are never reused between
        // tasks.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                SystemClock.uptimeMillis();
                // Without params the hash is decoded to a 200x120 bitmap
                Bitmap bitmap = new BlurHashDecoder().decode(hash,
                        params != null ? params.componentsX : 200,
                        params != null ? params.componentsY : 120,
                        params != null ? params.punch : 1.0f,
                        params == null || params.linear);
                SystemClock.uptimeMillis();
                Tracer.trace("SimpleDraweeView");
                // The bitmap can be null when the decoder rejects the hash.
                if (listener != null) {
                    listener.onBlurReady(bitmap);
                }
            }
        });
    }
}
