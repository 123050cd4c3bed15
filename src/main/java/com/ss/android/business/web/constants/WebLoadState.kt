/*
 * Names the three states a web page load can be in.
 */
package com.ss.android.business.web.constants

enum class WebLoadState {
    LOADING,
    ERROR,
    SUCCESS
}
