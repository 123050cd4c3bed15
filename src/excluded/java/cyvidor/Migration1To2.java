package cyvidor;

import androidx.annotation.NonNull;

public class Migration1To2 extends c3.b_2 {
    public final c3.a_2 callback;

    public Migration1To2() {
        super(1, 2);
        this.callback = new PostMigrateSpec1To2();
    }

    @Override
    public void migrate(@NonNull e3.b_2 database) {
        // The columns regionStatus, exRegions and activated are new. They are not copied below, so
        // old rows get '', '' and 0.
        database.m0(
            "CREATE TABLE IF NOT EXISTS `_new_users` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `region` TEXT"
                + " NOT NULL, `previousRegion` TEXT, `lastUpdateTime` INTEGER NOT NULL, `clientIdentifier` TEXT NOT NULL"
                + " DEFAULT '', `regionStatus` TEXT NOT NULL DEFAULT '', `exRegions` TEXT NOT NULL DEFAULT '',"
                + " `activated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`))"
        );
        // Columns are paired by position, and each name in the INSERT list matches the SELECT list
        // at the same place.
        database.m0(
            "INSERT INTO `_new_users` (`clientIdentifier`,`previousRegion`,`region`,`userId`,`deviceId`,"
                + "`lastUpdateTime`) SELECT"
                + " `clientIdentifier`,`previousRegion`,`region`,`userId`,`deviceId`,`lastUpdateTime` FROM"
                + " `users`"
        );
        // The old table must be dropped before the rename, or the name `users` would still be
        // taken.
        database.m0("DROP TABLE `users`");
        database.m0("ALTER TABLE `_new_users` RENAME TO `users`");
        // This runs only after the rename, so the callback sees the final `users` table.
        this.callback.onPostMigrate(database);
    }
}
