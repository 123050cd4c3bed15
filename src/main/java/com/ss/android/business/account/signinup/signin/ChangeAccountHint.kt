/*
 * Enumeration with one constant, SOLVING_PAGE, for account-change hints.
 */
package com.ss.android.business.account.signinup.signin

enum class ChangeAccountHint {
    SOLVING_PAGE;
}
