/*
 * Runs TimedTasks on a dedicated HandlerThread named gecko-timer-task. ensureThread starts that
 * thread and binds a TimerHandler to its looper. It starts a fresh pair whenever there is no
 * handler or the thread's looper is gone. Each delivered message yields its task, which is
 * executed and posted again after delayMs when that value is positive.
 */
package app.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class TimerScheduler {
    public HandlerThread thread;
    public TimerHandler handler;

    public TimerScheduler() {
        ensureThread();
    }

    public final void ensureThread() {
        // getLooper returns null once the thread is no longer alive, so a stopped thread is
        // replaced instead of reused.
        if (handler == null || thread.getLooper() == null) {
            thread = new HandlerThread("gecko-timer-task", 3);
            thread.start();
            handler = new TimerHandler(thread.getLooper());
        }
    }

    public final class TimerHandler extends Handler {

        public TimerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // The message object is passed through HandlerHook.getMessageObj before being cast to
            // a task.
            final TimedTask<?> timedTask = (TimedTask<?>) HandlerHook.getMessageObj(msg.obj);
            timedTask.execute();
            // repeating tasks are posted again with their own delay
            if (timedTask.delayMs > 0) {
                // The repost keeps the original what, so a repeating task keeps its message code.
                final Message newMsg = handler.obtainMessage(msg.what);
                newMsg.obj = timedTask;
                handler.sendMessageDelayed(newMsg, timedTask.delayMs);
            }
        }
    }
}
