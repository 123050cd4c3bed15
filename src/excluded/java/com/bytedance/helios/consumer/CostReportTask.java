/*
 * Runnable that carries a begin and an end time and, when run, hands them to a CostReportJob on
 * the shared worker thread.
 */
package com.bytedance.helios.consumer;

import com.bytedance.helios.common.utils.TimeUtils;
import com.bytedance.helios.common.utils.WorkerThread;

public final class CostReportTask implements Runnable {

    public final long beginTime;
    public final long endTime;


    public CostReportTask(long beginTime, long endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        long begin = beginTime;
        long end = endTime;
        TimeUtils.format(begin);
        TimeUtils.format(end);

        // WorkerThread.handler stays null until the thread is started, so this call must come
        // before the post.
        WorkerThread.ensureStarted();
        WorkerThread.handler.post(new CostReportJob(begin, end));
    }

}
