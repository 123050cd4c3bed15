/*
 * A serializable description of a startup task: its id, module, main-thread requirement and
 * priority, with aliased field names. The task object itself is transient, so it is lost in
 * serialization and must be set again. Natural ordering puts higher priority first.
 */
package com.bytedance.lego.init.model;

import java.io.Serializable;

import app.binding3.NameAlias;

import app.startup.BaseInitTask;

/*
 * 任务信息描述
 **/
public class FeedShowTaskInfo implements Serializable, Comparable<FeedShowTaskInfo> {

    @NameAlias("taskId")
    public String taskId;

    @NameAlias("moduleName")
    public String moduleName;

    @NameAlias("mustRunInMainThread")
    public boolean mustRunInMainThread;

    @NameAlias("priority")
    public int priority;

    /**
     * Marked transient, so this field is null after deserialization and after the no-arg
     * constructor.
     */
    public transient BaseInitTask task;

    public FeedShowTaskInfo() {
    }

    public FeedShowTaskInfo(String taskId, String moduleName, BaseInitTask task, boolean mustRunInMainThread, int priority) {
        this.taskId = taskId;
        this.moduleName = moduleName;
        this.task = task;
        this.mustRunInMainThread = mustRunInMainThread;
        this.priority = priority;
    }

    @Override
    public int compareTo(FeedShowTaskInfo another) {
        if (this.priority < another.priority) {
            return 1;
        } else if (this.priority > another.priority) {
            return -1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return priority + "," + taskId + "," + mustRunInMainThread + "," + moduleName;
    }
}
