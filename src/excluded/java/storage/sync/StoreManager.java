/*
 * An interface that takes a Context through init and registers an ActionHandler2 under a task id.
 */
package storage.sync;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface StoreManager {

    void init(@NotNull Context apmContext);

    void register(@NotNull String taskId, ActionHandler2 action);

}
