/*
 * Runs repeating watchdog tasks on one shared DownloadWatchDog thread. schedule posts a task after
 * a delay, and handleMessage calls getDelay and reposts the task for that delay, so a task repeats
 * until it returns zero or less.
 */
package download.worker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class WatchDogHandler implements Handler.Callback {

    public interface DelayedTask {
        long getDelay();
    }

    public volatile Handler handler = new Handler(LooperHolder.looper, this);

    public final void schedule(DelayedTask task, long delay) {
        Handler handler = this.handler;
        // With no handler, the task is dropped without notice.
        if (handler == null) return;

        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = task;
        handler.sendMessageDelayed(msg, delay);
    }

    // runs the task and schedules it again while it asks for a positive delay
    @Override
    public final boolean handleMessage(@NonNull Message message) {
        if (message.what == 0) {
            try {
                WatchDogHandler.DelayedTask task = (WatchDogHandler.DelayedTask) HandlerHook.getMessageObj(message.obj);
                long delay = task.getDelay();
                if (delay > 0L) {
                    schedule(task, delay);
                }

            } catch (Throwable th) {
                // A task that throws is printed and not rescheduled.
                th.printStackTrace();
            }
        }
        return true;
    }

    /**
     * The thread starts the first time this holder is loaded, which is when a WatchDogHandler is
     * first created. Every instance shares it.
     */
    public static final class LooperHolder {

        public static final Looper looper;

        static {
            HandlerThread handlerThread = new HandlerThread("DownloadWatchDog");
            handlerThread.start();
            looper = handlerThread.getLooper();
        }
    }
}
