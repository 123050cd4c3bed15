/*
 * Room auto-migration spec with an empty post-migration hook; nothing runs on the database after
 * the automatic migration step.
 */
package cyvidor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;

public final class NoOpPostMigrateSpecB implements AutoMigrationSpec {
    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        // No operation
    }
}
