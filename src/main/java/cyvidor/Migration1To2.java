/*
 * Room migration from schema version 1 to 2 that rebuilds the users table. It creates a new table
 * with the target columns, copies the old rows across, drops the old table and renames the new
 * one, then runs the post-migrate callback.
 */
package cyvidor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;

public class Migration1To2 extends Migration {
    public final AutoMigrationSpec callback;

    public Migration1To2() {
        super(1, 2);
        this.callback = new NoOpPostMigrateSpecA();
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // IF NOT EXISTS means an existing _new_users table is not recreated, and the rows are
        // inserted into it as it stands.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_users` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `region` TEXT"
                + " NOT NULL, `previousRegion` TEXT, `lastUpdateTime` INTEGER NOT NULL, `clientIdentifier` TEXT NOT NULL"
                + " DEFAULT '', `regionStatus` TEXT NOT NULL DEFAULT '', `exRegions` TEXT NOT NULL DEFAULT '',"
                + " `activated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`))"
        );
        // Only six columns are copied, so regionStatus, exRegions and activated take their
        // defaults of '', '' and 0 for every existing row.
        database.execSQL(
            "INSERT INTO `_new_users` (`clientIdentifier`,`previousRegion`,`region`,`userId`,`deviceId`,"
                + "`lastUpdateTime`) SELECT"
                + " `clientIdentifier`,`previousRegion`,`region`,`userId`,`deviceId`,`lastUpdateTime` FROM"
                + " `users`"
        );
        // The drop must come before the rename, since the new table takes over the name users.
        database.execSQL("DROP TABLE `users`");
        database.execSQL("ALTER TABLE `_new_users` RENAME TO `users`");
        this.callback.onPostMigrate(database);
    }
}
