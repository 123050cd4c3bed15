/*
 * A runnable init step that must also report a non-null TaskInfo.
 */
package init;

import org.jetbrains.annotations.NotNull;

import startup.TaskInfo;

public interface InitTask extends Runnable {

    @NotNull
    TaskInfo getTaskInfo();
}
