/*
 * Returns a PrefStore by name, with optional multi-process and async flags.
 */
package abtest;

import androidx.annotation.NonNull;

public interface PrefStoreProvider {
    PrefStore getStore(@NonNull String name);

    PrefStore getStore(@NonNull String name, boolean multiProcess, boolean async);
}
