/*
 * Repository of SentEvent values keyed by String that adds lookup by key.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public interface ValueLookup extends Repository<SentEvent, String> {
    SentEvent lookup(@NotNull String key);
}
