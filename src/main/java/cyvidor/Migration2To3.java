/*
 * Room migration from version 2 to 3 that rebuilds users without the previousRegion column. It
 * creates the new table, copies the rows, drops the old table, renames the new one, then runs the
 * post-migrate callback.
 */
package cyvidor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;

public class Migration2To3 extends Migration {
    public final AutoMigrationSpec callback;

    public Migration2To3() {
        super(2, 3);
        this.callback = new NoOpPostMigrateSpecB();
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Matches the version 2 layout except that previousRegion is absent.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_users` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `region` TEXT"
                + " NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `clientIdentifier` TEXT NOT NULL DEFAULT '',"
                + " `regionStatus` TEXT NOT NULL DEFAULT '', `exRegions` TEXT NOT NULL DEFAULT '',"
                + " `activated` INTEGER NOT NULL DEFAULT 0,"
                + " PRIMARY KEY(`userId`))"
        );
        // Every kept column is copied, so no default fills in data; the values in previousRegion
        // are not carried over.
        database.execSQL(
            "INSERT INTO `_new_users` (`regionStatus`,`clientIdentifier`,`region`,`userId`,`deviceId`,"
                + "`exRegions`,`lastUpdateTime`,`activated`)"
                + " SELECT"
                + " `regionStatus`,`clientIdentifier`,`region`,`userId`,`deviceId`,`exRegions`,`lastUpdateTime`,`activated`"
                + " FROM `users`"
        );
        // This order must stay: the rename needs the name users to be free first.
        database.execSQL("DROP TABLE `users`");
        database.execSQL("ALTER TABLE `_new_users` RENAME TO `users`");
        // Runs after the rename, so the callback sees the finished users table.
        this.callback.onPostMigrate(database);
    }
}
