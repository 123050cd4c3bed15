/*
 * Callbacks for the start, finish and cancellation of a preload task.
 */
package com.ss.android.ugc.aweme.video.preload;

public interface PreloadTaskListener {
    void onCancel();

    void onTaskFinish();

    void onTaskStart();
}
