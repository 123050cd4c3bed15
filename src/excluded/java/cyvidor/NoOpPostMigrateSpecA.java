package cyvidor;

import androidx.annotation.NonNull;

/**
 * Its onPostMigrate ignores the given database and returns at once.
 */
public final class NoOpPostMigrateSpecA implements c3.a_2 {
    @Override
    public void onPostMigrate(@NonNull e3.b_2 db) {
        // No operation
    }
}
