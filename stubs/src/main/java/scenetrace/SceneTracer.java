// Stand-in for the APM SDK's scene frame-rate tracer scenetrace.SceneTracer (outside SDK, not
// served by any registry). Between start() and stop() it counts the frames the main thread's
// Choreographer draws and, on stop, writes the scene's frame rate to the log; there is no APM
// server to report to.
package scenetrace;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;

public class SceneTracer implements Choreographer.FrameCallback {
    private final String scene;
    private boolean running;
    private long startMillis;
    private int frames;

    public SceneTracer(String scene, boolean option) {
        this.scene = scene;
    }

    public void start() {
        if (running || Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        running = true;
        frames = 0;
        startMillis = SystemClock.uptimeMillis();
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
        long elapsed = SystemClock.uptimeMillis() - startMillis;
        if (elapsed > 0) {
            Log.i("SceneTracer", scene + " fps=" + (frames * 1000f / elapsed));
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (running) {
            frames++;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
