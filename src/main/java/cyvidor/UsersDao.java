/*
 * Contract for access to stored users. It can insert or update a DBUser, fetch the first, all, or
 * one by userId, and count users by region.
 */
package cyvidor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.repository.model.DBUser;

public interface UsersDao {
    long insert(@NotNull DBUser user);

    int update(@NotNull DBUser user);

    DBUser findFirst();

    @NotNull
    List<DBUser> getAll();

    DBUser findByUserId(String userId);

    int countByRegion(String region);
}
