/*
 * Runs a self-rescheduling tick on its own HandlerThread. Each message with arg1 3 queues an
 * UpdateCheckTask for the cached models, then posts the next tick using the current
 * intervalSeconds as both what and delay. setInterval cancels the pending tick and posts a new one
 * for the new period, and a period of 0 ends the cycle. scheduled records whether a tick is
 * outstanding.
 */
package app.update;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.common.SharedState;

import com.bytedance.geckox.utils.n_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Per-loop-level timer that periodically triggers update checks for its cached channels. */
public final class TimerHandler {
    public final Handler handler;
    public LoopLevelConfig updater;
    public int intervalSeconds;
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    public final Map<String, com.bytedance.geckox.model.b_2> cachedModels = new ConcurrentHashMap<>();

    public void setInterval(int newInterval) {
        if (intervalSeconds == newInterval) {
            return;
        }
        // The pending tick is tagged with the old period, so it must be removed before
        // intervalSeconds is overwritten.
        if (scheduled.get()) {
            handler.removeMessages(intervalSeconds);
            scheduled.set(false);
        }
        intervalSeconds = newInterval;
        // Example: going from 600 to 1200 removes the tick tagged 600 and posts one tagged 1200,
        // delayed 1,200,000 ms; going to 0 posts nothing.
        if (newInterval == 0 || handler.hasMessages(newInterval) || scheduled.get()) {
            return;
        }
        List<Object> items = SharedState.items;
        scheduled.set(true);
        Message msg = handler.obtainMessage();
        msg.what = intervalSeconds;
        // arg1 3 marks a tick, and handleMessage ignores any message without it.
        msg.arg1 = 3;
        handler.sendMessageDelayed(msg, msg.what * 1000);
    }

    public TimerHandler(String channel, int initialInterval) {
        intervalSeconds = initialInterval;
        HandlerThread thread = new HandlerThread("combine", 3);
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.arg1 != 3) {
                    return;
                }
                int seconds = intervalSeconds;
                System.currentTimeMillis();
                List<Object> items = SharedState.items;
                // With no cached channels nothing is checked and no next tick is posted.
                if (cachedModels == null || cachedModels.isEmpty()) {
                    return;
                }
                if (updater != null) {
                    // The live map is handed over, so the task sees entries added or cleared after
                    // this point.
                    Map<String, com.bytedance.geckox.model.b_2> snapshot = cachedModels;
                    n_2.b_2.a.a().execute(new UpdateCheckTask(updater, snapshot));
                }
                // Re-read after the check is queued, so a period changed meanwhile applies to the
                // next tick.
                int nextSeconds = intervalSeconds;
                if (nextSeconds == 0) {
                    scheduled.set(false);
                    return;
                }
                scheduled.set(true);
                Message next = handler.obtainMessage();
                next.what = nextSeconds;
                next.arg1 = 3;
                handler.sendMessageDelayed(next, next.what * 1000);
            }
        };
    }
}
