/*
 * Two page states, Regular and Fail, with no other logic here.
 */
package com.ss.android.business.account.utils

enum class PageStatus {
    Regular,
    Fail
}
