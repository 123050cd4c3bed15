/*
 * Wraps two runnables into NamedTask objects with fixed names.
 */
package app.sr.report

import com.ss.android.ugc.aweme.video.preload.enginepreloader.CacheProtectionTask
import com.ss.android.ugc.aweme.video.preload.enginepreloader.CountDownStartTask

fun createMdlStartTask(runnable: CountDownStartTask): NamedTask {
    // TaskBuilder.create takes the runnable first and the name second.
    return NamedTask.TaskBuilder.create(runnable, "TASK_MDL_START")
}

fun createInitCacheDirTask(runnable: CacheProtectionTask): NamedTask {
    return NamedTask.TaskBuilder.create(runnable, "TASK_INIT_CACHE_DIR")
}
