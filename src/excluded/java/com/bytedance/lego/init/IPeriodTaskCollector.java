/*
 * Implementations add their periodic tasks to the list the caller passes in.
 */
package com.bytedance.lego.init;

import lib.common.init.task.period.PeriodTask;

import java.util.List;

public interface IPeriodTaskCollector {
    void collectPeriodTask(List<PeriodTask> taskList);
}
