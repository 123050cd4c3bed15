package cyvidor;

import androidx.annotation.NonNull;

public class Migration2To3 extends c3.b_2 {
    public final c3.a_2 callback;

    public Migration2To3() {
        super(2, 3);
        this.callback = new PostMigrateSpec2To3();
    }

    @Override
    public void migrate(@NonNull e3.b_2 database) {
        // The new table has no previousRegion column. Because the copy below omits it, its stored
        // values are discarded.
        database.m0(
            "CREATE TABLE IF NOT EXISTS `_new_users` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `region` TEXT"
                + " NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `clientIdentifier` TEXT NOT NULL DEFAULT '',"
                + " `regionStatus` TEXT NOT NULL DEFAULT '', `exRegions` TEXT NOT NULL DEFAULT '',"
                + " `activated` INTEGER NOT NULL DEFAULT 0,"
                + " PRIMARY KEY(`userId`))"
        );
        // The INSERT and SELECT lists use the same order, so each column copies into its namesake.
        // Reordering one list requires reordering the other.
        database.m0(
            "INSERT INTO `_new_users` (`regionStatus`,`clientIdentifier`,`region`,`userId`,`deviceId`,"
                + "`exRegions`,`lastUpdateTime`,`activated`)"
                + " SELECT"
                + " `regionStatus`,`clientIdentifier`,`region`,`userId`,`deviceId`,`exRegions`,`lastUpdateTime`,`activated`"
                + " FROM `users`"
        );
        database.m0("DROP TABLE `users`");
        database.m0("ALTER TABLE `_new_users` RENAME TO `users`");
        // This runs only after the rename, so the callback sees the final `users` table.
        this.callback.onPostMigrate(database);
    }
}
