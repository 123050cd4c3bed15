/*
 * The two modes the home page can take, NORMAL and PORTAL.
 */
package com.ss.android.service.homepage

enum class HomeMode {
    NORMAL,
    PORTAL
}
