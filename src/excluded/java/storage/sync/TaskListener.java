/*
 * An interface with methods to add and remove an AbTestSetting listener.
 */
package storage.sync;

import org.jetbrains.annotations.NotNull;

public interface TaskListener {
    void addListener(@NotNull AbTestSetting setting);

    void removeListener(AbTestSetting setting);
}
