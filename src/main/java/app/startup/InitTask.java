/*
 * Holds one startup task's metadata and orders tasks by descending priority, breaking ties by
 * name.
 */
package app.startup;

import com.bytedance.lego.init.model.InitPeriod;

import java.util.List;

public final class InitTask implements Comparable {
    public String tag;
    public boolean delayed;
    public List<String> dependencies;
    public float priority;
    /**
     * Volatile, like lastUpdateTime and period, so a write from one thread is seen by other
     * threads without locking.
     */
    public volatile boolean loaded;
    public volatile long lastUpdateTime;
    public List<String> tasks;
    public List<String> afterTasks;
    public List<String> beforeTasks;
    public String name;
    public volatile InitPeriod period;

    public InitTask() {
    }

    public InitTask(String tag, boolean delayed, float priority, List<String> dependencies,
                    List<String> tasks, List<String> afterTasks, List<String> beforeTasks,
                    String name, InitPeriod period) {
        this.tag = tag;
        this.delayed = delayed;
        this.dependencies = dependencies;
        this.priority = priority;
        this.tasks = tasks;
        this.afterTasks = afterTasks;
        this.beforeTasks = beforeTasks;
        this.name = name;
        this.period = period;
    }

    @Override
    public final int compareTo(Object o) {

        InitTask other = (InitTask) o;

        // 动态权重不同的，则按照权重由高到低排序（权重值大的在前小的在后）
        float diff = other.priority - priority;
        if (diff > 0.0F) {
            return 1;
        }
        // When either priority is NaN, diff is NaN and neither test passes, so the name decides. A
        // null name on this task throws NullPointerException.
        if (diff < 0.0F) {
            return -1;
        }

        // 动态权重相等则按名称排序
        return this.name.compareTo(other.name);
    }

    @Override
    public final String toString() {
        // Gives the form "priority,tag,delayed", for example "1.5,net,true".
        return priority + "," + tag + "," + delayed;
    }
}
