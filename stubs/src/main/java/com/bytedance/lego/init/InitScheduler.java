// Stand-in for the start-up scheduler SDK's entry (com.bytedance.lego.init.InitScheduler, served by
// no registry). It reads the app's task table (app.init2.TaskRegistry): each task names its class,
// its period, the processes it runs in ("all", "main" for the main process, or a process name) and
// the tasks it waits for. A task of another process counts as done there without running.
// When a period starts or ends, every task of that period whose awaited tasks are done runs on the
// caller's thread, heavier weight first (InitTask's order), until none is left ready. A task class
// that is not in the build is skipped with a log line. An exception from a task goes to the caller,
// and the task stays undone, so the tasks that wait for it do not run.
package com.bytedance.lego.init;

import android.app.Activity;
import android.util.Log;

import com.bytedance.lego.init.config.TaskConfig;
import com.bytedance.lego.init.model.InitPeriod;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.init2.TaskRegistry;
import app.startup.InitTask;

public final class InitScheduler {
    private static final String TAG = "InitScheduler";

    private static TaskConfig config;
    private static WeakReference<Activity> mainActivity = new WeakReference<>(null);
    /** Task and period marker names done so far, in the order they were done. */
    private static final Set<String> done = new LinkedHashSet<>();

    private InitScheduler() {
    }

    public static synchronized void config(TaskConfig taskConfig) {
        config = taskConfig;
    }

    /** Loads the task table; every task and marker is pending again. */
    public static synchronized void initTasks() {
        TaskRegistry.registerTasks();
        done.clear();
    }

    public static synchronized void registerMainActivity(Activity activity) {
        mainActivity = new WeakReference<>(activity);
    }

    public static synchronized void onPeriodStart(InitPeriod period) {
        done.add(period.name() + "_START");
        runReadyTasks(period);
    }

    public static synchronized void onPeriodEnd(InitPeriod period) {
        runReadyTasks(period);
        done.add(period.name() + "_END");
    }

    /** The names of the tasks and markers done so far, in order. */
    public static synchronized List<String> getFinishedTasks() {
        return new ArrayList<>(done);
    }

    private static void runReadyTasks(InitPeriod period) {
        while (true) {
            List<InitTask> ready = new ArrayList<>();
            for (InitTask task : TaskRegistry.tasks.values()) {
                if (task.period == period && !done.contains(task.tag)
                        && done.containsAll(task.afterTasks)) {
                    ready.add(task);
                }
            }
            if (ready.isEmpty()) {
                return;
            }
            Collections.sort(ready);
            InitTask next = ready.get(0);
            if (runsInThisProcess(next)) {
                run(next);
            }
            done.add(next.tag);
        }
    }

    private static boolean runsInThisProcess(InitTask task) {
        if (config == null) {
            return true;
        }
        return task.dependencies.contains("all")
                || (config.isMainProcess && task.dependencies.contains("main"))
                || task.dependencies.contains(config.processName);
    }

    private static void run(InitTask task) {
        Class<?> taskClass;
        try {
            taskClass = Class.forName(task.name);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "task " + task.tag + ": " + task.name + " is not in the build");
            return;
        }
        Runnable runnable;
        try {
            runnable = (Runnable) taskClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("task " + task.tag + " cannot be made", e);
        }
        runnable.run();
    }
}
