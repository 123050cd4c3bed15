/*
 * Callbacks for a task's lifecycle: start, pause, resume, finish, cancel, and errors reported with
 * a code and a non-null message.
 */
package app.callbacks2;

import org.jetbrains.annotations.NotNull;

public interface TaskCallback {

    void onStart();

    void onPause();

    void onResume();

    void onFinish();

    void onError(int error, @NotNull String msg);

    void onCancel();
}
