/*
 * Declares a source for a user id as a long.
 */
package com.ss.android.common.utility.kv;

public interface UserIdProvider {
    long getUserId();
}
