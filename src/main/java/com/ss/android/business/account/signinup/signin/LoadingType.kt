/*
 * Loading kinds for showLoading; the social sign-in listeners pass Third.
 */
package com.ss.android.business.account.signinup.signin

enum class LoadingType{
    Email,
    Third
}
