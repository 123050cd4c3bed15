/*
 * Runs when an Activity is destroyed: it flushes pending events, queues every session that has
 * events, then reports them through BelnoTia.SimEventHelper.
 */
package renmezo;

import android.text.TextUtils;

import app.renmezo.BelnoTia;

import com.ss.android.ugc.aweme.simreporterdt.service.SimConvergeHolder;
import com.ss.android.ugc.aweme.simreporterdt.service.SimConvergeImpl;

public final class ReportEnqueueTask implements Runnable {
    @Override
    public final void run() {
        SimConvergeHolder.flushPendingEvents();
        SimConvergeImpl service = (SimConvergeImpl) SimConvergeHolder.getService();
        // Empty session keys are skipped, and each remaining key is appended to the tail of
        // pendingSessions.
        for (String session : service.sessionEvents.keySet()) {
            if (!TextUtils.isEmpty(session)) {
                service.pendingSessions.addLast(session);
            }
        }
        BelnoTia.SimEventHelper.reportEvents(true);
    }
}
