package com.calvimex.datacenter.algo;

/**
 * The callback that {@link AlgTaskManager#postTask} hands to the native task runner with a task.
 */
public interface AlgTaskCallback {
}
