/*
 * Holds the LoginStatus enum, whose two values are LOGIN and LOGOUT.
 */
package com.ss.commonbusiness.context

class Constants {
    enum class LoginStatus{
        LOGIN,LOGOUT
    }
}
