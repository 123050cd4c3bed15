/*
 * A static slot for the current UserInfo; it stays null until some code assigns it.
 */
package com.ss.common.ehiaccount.provider;

import com.ss.android.service.account.UserInfo;

public final class AccountHolder {
    public static UserInfo currentUser;
}
